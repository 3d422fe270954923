/*
 * Loads a league season's top scorers or top assisters. Both methods show progress, request the
 * list from ApiRepository, then hide progress and pass on the players or the error message. They
 * share one listener, so a screen calling both sees two progress cycles and tells results apart by
 * which callback fires.
 */
package com.Melbevo.news.presenters;

import android.content.Context;

import com.Melbevo.news.interfaces.responses.TopScorersResponseEvents;
import com.Melbevo.news.models.responses.Player;
import com.Melbevo.news.network.ApiRepository;
import com.Melbevo.news.network.MyCallbackResponse;

import java.util.List;

public class TopScorersPresenter {

    private TopScorersResponseEvents topScorersResponseEvents;
    private com.Melbevo.news.network.ApiRepository apiRepository;


    public TopScorersPresenter(TopScorersResponseEvents topScorersResponseEvents, Context context) {
        this.topScorersResponseEvents = topScorersResponseEvents;
        apiRepository = new ApiRepository(context);
    }

    /**
     * leagueId and seasonId go to the repository unchanged, and the list is forwarded as received,
     * so an empty list reaches getTopScorers like any other.
     */
    public void getTopScorers(int leagueId,int seasonId) {
        if (topScorersResponseEvents != null)
            topScorersResponseEvents.showProgress();
        apiRepository.getTopScorers(leagueId,seasonId, new MyCallbackResponse<List<Player>>() {
            @Override
            public void onSuccess(List<Player> players) {
                if (topScorersResponseEvents != null) {
                    topScorersResponseEvents.hideProgress();
                    topScorersResponseEvents.getTopScorers(players);
                }
            }

            @Override
            public void onFailed(String message) {
                // A failure in either request goes to the same showErrorMessage, so this call
                // alone does not show whether scorers or assisters failed.
                if (topScorersResponseEvents != null) {
                    topScorersResponseEvents.hideProgress();
                    topScorersResponseEvents.showErrorMessage(message);
                }
            }
        });
    }

    public void getTopAssisters(int leagueId,int seasonId) {
        if (topScorersResponseEvents != null)
            topScorersResponseEvents.showProgress();
        apiRepository.getTopAssisters(leagueId,seasonId, new MyCallbackResponse<List<Player>>() {
            @Override
            public void onSuccess(List<Player> players) {
                if (topScorersResponseEvents != null) {
                    topScorersResponseEvents.hideProgress();
                    topScorersResponseEvents.getTopAssisters(players);
                }
            }

            @Override
            public void onFailed(String message) {
                if (topScorersResponseEvents != null) {
                    topScorersResponseEvents.hideProgress();
                    topScorersResponseEvents.showErrorMessage(message);
                }
            }
        });
    }


}
