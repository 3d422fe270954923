/*
 * Single callback receiving the League object that was chosen.
 */
package com.Melbevo.news.interfaces.events;

import com.Melbevo.news.models.responses.League;

public interface LeagueGridEvent {
    void selectLeague(League myLeague);
}
