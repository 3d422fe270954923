/*
 * Declares one method that receives a list of Match objects, on top of what BaseEvents requires.
 */
package com.Melbevo.news.interfaces.responses;

import com.Melbevo.news.interfaces.events.BaseEvents;
import com.Melbevo.news.models.responses.Match;

import java.util.List;

public interface MatchesLeaguesResponseEvents extends BaseEvents {
    void getMatches(List<Match> matchList);
}
