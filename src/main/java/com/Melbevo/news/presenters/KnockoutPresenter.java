/*
 * Loads knockout-stage match data for one league and reports it to KnockoutResponseEvents.
 * getKnockoutMatches shows progress and asks ApiRepository using the league id. In either outcome
 * it hides progress before handing over the match list or the failure message.
 */
package com.Melbevo.news.presenters;

import android.content.Context;

import com.Melbevo.news.interfaces.responses.KnockoutResponseEvents;
import com.Melbevo.news.models.responses.Knockout;
import com.Melbevo.news.network.ApiRepository;
import com.Melbevo.news.network.MyCallbackResponse;

import java.util.List;

public class KnockoutPresenter {

    /**
     * May be null. Every use is guarded, so the request still runs without a view but its result
     * is discarded.
     */
    private KnockoutResponseEvents knockoutResponseEvents;
    private ApiRepository apiRepository;

    public KnockoutPresenter(KnockoutResponseEvents knockoutResponseEvents, Context context) {
        this.knockoutResponseEvents = knockoutResponseEvents;
        apiRepository = new ApiRepository(context);
    }

    public void getKnockoutMatches(int leagueId) {
        if (knockoutResponseEvents != null) {
            knockoutResponseEvents.showProgress();
        }
        // The receiver is the view's method of the same name, not a recursive call back into this
        // presenter.
        apiRepository.getKnockoutMatches(leagueId,new MyCallbackResponse<List<Knockout>>() {

            @Override
            public void onSuccess(List<Knockout> knockoutData) {
                if (knockoutResponseEvents != null) {
                    knockoutResponseEvents.hideProgress();
                    knockoutResponseEvents.getKnockoutMatches(knockoutData);
                }
            }

            @Override
            public void onFailed(String message) {
                // The failure path also hides progress first, so the indicator never stays on
                // after an error reaches the view.
                if (knockoutResponseEvents != null) {
                    knockoutResponseEvents.hideProgress();
                    knockoutResponseEvents.showErrorMessage(message);
                }
            }
        });
    }
}
