/*
 * Declares three list-receiving methods, two for Match lists and one for League.TeamListBean
 * items, alongside what BaseEvents requires.
 */
package com.Melbevo.news.interfaces.responses;

import com.Melbevo.news.interfaces.events.BaseEvents;
import com.Melbevo.news.models.responses.League;
import com.Melbevo.news.models.responses.Match;

import java.util.List;

public interface MatchesResponseEvents extends BaseEvents {
    void getMatches(List<Match> matchList);
    void getFavouriteMatches(List<Match> matchList);
    /**
     * Despite the parameter name, this list holds League.TeamListBean entries, not Match objects.
     */
    void getFavouriteTeams(List<League.TeamListBean> matchList);
}
