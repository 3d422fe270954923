/*
 * Single callback receiving the clicked Match object.
 */
package com.Melbevo.news.interfaces.events;

import com.Melbevo.news.models.responses.Match;

public interface MatchesEvent {
    void onClick(Match match);
}
