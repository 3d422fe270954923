/*
 * Declares one method that receives a single MatchStats object, on top of what BaseEvents
 * requires.
 */
package com.Melbevo.news.interfaces.responses;

import com.Melbevo.news.interfaces.events.BaseEvents;
import com.Melbevo.news.models.responses.MatchStats;

public interface MatchStatsResponseEvents extends BaseEvents {
    void getMatchStatsResponse(MatchStats stats);

}
