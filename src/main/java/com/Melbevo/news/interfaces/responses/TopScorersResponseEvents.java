/*
 * Declares two methods, each receiving a Player list, on top of what BaseEvents requires.
 */
package com.Melbevo.news.interfaces.responses;

import com.Melbevo.news.interfaces.events.BaseEvents;
import com.Melbevo.news.models.responses.Player;

import java.util.List;

public interface TopScorersResponseEvents extends BaseEvents {
    void getTopScorers(List<Player> playerList);
    void getTopAssisters(List<Player> playerList);

}
