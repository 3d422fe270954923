/*
 * Fetches the top scorers for one season and delivers the Player list to a ScorerResponseEvents
 * listener, through an ApiRepository built from the Context. Progress is shown before the call and
 * hidden in both callback branches. A failure passes the repository's message to showErrorMessage.
 */
package com.Melbevo.news.presenters;

import android.content.Context;

import com.Melbevo.news.interfaces.responses.ScorerResponseEvents;
import com.Melbevo.news.models.responses.Player;
import com.Melbevo.news.network.ApiRepository;
import com.Melbevo.news.network.MyCallbackResponse;

import java.util.List;

public class ScorerPresenter {
    private ScorerResponseEvents scorerResponseEvents;
    private ApiRepository apiRepository;

    public ScorerPresenter(ScorerResponseEvents scorerResponseEvents, Context context) {
        this.scorerResponseEvents = scorerResponseEvents;
        apiRepository = new ApiRepository(context);
    }

    /**
     * seasonId is forwarded unchecked. With a null listener the request still runs, but its result
     * is dropped.
     */
    public void getTopScorers(int seasonId) {
        if (scorerResponseEvents != null)
            scorerResponseEvents.showProgress();
        apiRepository.getTopScorers(seasonId, new MyCallbackResponse<List<Player>>() {
            @Override
            public void onSuccess(List<Player> data) {
                if (scorerResponseEvents != null) {
                    scorerResponseEvents.hideProgress();
                    scorerResponseEvents.getTopScorers(data);
                }
            }

            @Override
            public void onFailed(String message) {
                if (scorerResponseEvents != null) {
                    scorerResponseEvents.hideProgress();
                    scorerResponseEvents.showErrorMessage(message);
                }
            }
        });
    }
}
