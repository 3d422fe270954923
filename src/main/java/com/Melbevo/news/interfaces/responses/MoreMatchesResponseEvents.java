/*
 * Declares one method that receives a list of MatchToDay entries, on top of what BaseEvents
 * requires.
 */
package com.Melbevo.news.interfaces.responses;

import com.Melbevo.news.interfaces.events.BaseEvents;
import com.Melbevo.news.models.responses.MatchToDay;

import java.util.List;

public interface MoreMatchesResponseEvents extends BaseEvents {
    void getMatchToDayResponse(List<MatchToDay> matches);
}
