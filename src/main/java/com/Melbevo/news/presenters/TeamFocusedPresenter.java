/*
 * Loads a team's players for the listener. Progress is shown before the request and hidden before
 * the player list or error message is delivered. Every listener call is skipped when the listener
 * is null.
 */
package com.Melbevo.news.presenters;

import android.content.Context;

import com.Melbevo.news.interfaces.responses.TeamFocusedResponseEvents;
import com.Melbevo.news.models.responses.Player;
import com.Melbevo.news.network.ApiRepository;
import com.Melbevo.news.network.MyCallbackResponse;

import java.util.List;

public class TeamFocusedPresenter {
    private TeamFocusedResponseEvents teamFocusedResponseEvents;
    private ApiRepository apiRepository;

    public TeamFocusedPresenter(TeamFocusedResponseEvents teamFocusedResponseEvents, Context context) {
        this.teamFocusedResponseEvents = teamFocusedResponseEvents;
        apiRepository = new ApiRepository(context);

    }

    /**
     * id is passed straight to the repository, and players arrive later through the callback, so
     * this method returns before any result is known.
     */
    public void getTeamPlayerList(int id) {
        if (teamFocusedResponseEvents != null)
            teamFocusedResponseEvents.showProgress();
        apiRepository.getTeamPlayerList(id, new MyCallbackResponse<List<Player>>() {
            @Override
            public void onSuccess(List<Player> players) {
                if (teamFocusedResponseEvents != null) {
                    teamFocusedResponseEvents.hideProgress();
                    teamFocusedResponseEvents.getTeamPlayerList(players);
                }

            }

            @Override
            public void onFailed(String message) {
                if (teamFocusedResponseEvents != null) {
                    teamFocusedResponseEvents.hideProgress();
                    teamFocusedResponseEvents.showErrorMessage(message);
                }

            }
        });

    }
}
