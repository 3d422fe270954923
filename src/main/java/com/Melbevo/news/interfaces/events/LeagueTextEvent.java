/*
 * Single callback receiving only the clicked league's int id.
 */
package com.Melbevo.news.interfaces.events;

public interface LeagueTextEvent {
    void clickLeague(int id);
}
