/*
 * Loads the player line-up for one match through ApiRepository and hands the list, or an error
 * message, to a MatchLineUpResponseEvents view. Progress is shown before the request and hidden in
 * whichever callback runs, before the result is delivered.
 */
package com.Melbevo.news.presenters;

import android.content.Context;

import com.Melbevo.news.interfaces.responses.MatchLineUpResponseEvents;
import com.Melbevo.news.models.responses.Player;
import com.Melbevo.news.network.ApiRepository;
import com.Melbevo.news.network.MyCallbackResponse;

import java.util.List;

public class MatchLineUpPresenter {
    /**
     * Null is tolerated because each call on it is checked, so requests still run without a view.
     */
    private MatchLineUpResponseEvents matchLineUpResponseEvents;
    private ApiRepository apiRepository;

    public MatchLineUpPresenter(MatchLineUpResponseEvents matchLineUpResponseEvents, Context context) {
        this.matchLineUpResponseEvents = matchLineUpResponseEvents;
        apiRepository = new ApiRepository(context);
    }

    public void getMatchLineup(int matchID) {
        if (matchLineUpResponseEvents != null)
            matchLineUpResponseEvents.showProgress();
        apiRepository.getMatchLineup(matchID, new MyCallbackResponse<List<Player>>() {
            @Override
            public void onSuccess(List<Player> data) {
                if (matchLineUpResponseEvents != null) {
                    // hideProgress comes first, so the view leaves its loading state before it
                    // renders the players.
                    matchLineUpResponseEvents.hideProgress();
                    matchLineUpResponseEvents.getMatchLineup(data);
                }
            }

            @Override
            public void onFailed(String message) {
                if (matchLineUpResponseEvents != null) {
                    matchLineUpResponseEvents.hideProgress();
                    matchLineUpResponseEvents.showErrorMessage(message);
                }
            }


        });
    }

}
