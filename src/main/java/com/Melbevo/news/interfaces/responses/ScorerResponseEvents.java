/*
 * Declares one method that receives a Player list. TopScorersResponseEvents declares the same
 * method plus one more.
 */
package com.Melbevo.news.interfaces.responses;

import com.Melbevo.news.interfaces.events.BaseEvents;
import com.Melbevo.news.models.responses.Player;

import java.util.List;

public interface ScorerResponseEvents extends BaseEvents {
    void getTopScorers(List<Player> playerList);

}
