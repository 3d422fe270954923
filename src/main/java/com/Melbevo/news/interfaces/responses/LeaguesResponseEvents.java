/*
 * Declares one method that receives a list of League objects. It has the same signature as
 * ChooseTeamsResponseEvents but is a distinct type.
 */
package com.Melbevo.news.interfaces.responses;

import com.Melbevo.news.interfaces.events.BaseEvents;
import com.Melbevo.news.models.responses.League;

import java.util.List;

public interface LeaguesResponseEvents extends BaseEvents {
    void getLeagueList(List<League> leagueList);
}
