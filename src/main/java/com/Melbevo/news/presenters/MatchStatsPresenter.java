/*
 * Requests the statistics of a single match by id from ApiRepository. It passes the MatchStats
 * object, or the failure message, to a MatchStatsResponseEvents view and shows progress while the
 * request runs. The view is optional; when it is null the request is still made and its result is
 * dropped.
 */
package com.Melbevo.news.presenters;

import android.content.Context;

import com.Melbevo.news.interfaces.responses.MatchStatsResponseEvents;
import com.Melbevo.news.models.responses.MatchStats;
import com.Melbevo.news.network.ApiRepository;
import com.Melbevo.news.network.MyCallbackResponse;

public class MatchStatsPresenter {
    private MatchStatsResponseEvents matchStatsResponseEvents;
    private ApiRepository apiRepository;

    public MatchStatsPresenter(MatchStatsResponseEvents matchStatsResponseEvents, Context context) {
        this.matchStatsResponseEvents = matchStatsResponseEvents;
        apiRepository = new ApiRepository(context);
    }

    public void getMatchStats(int matchId) {
        if (matchStatsResponseEvents != null)
            matchStatsResponseEvents.showProgress();
        apiRepository.getMatchStats(matchId, new MyCallbackResponse<MatchStats>() {
            @Override
            public void onSuccess(MatchStats data) {
                if (matchStatsResponseEvents != null) {
                    matchStatsResponseEvents.hideProgress();
                    // Unlike the list presenters, success here carries one MatchStats object
                    // instead of a list.
                    matchStatsResponseEvents.getMatchStatsResponse(data);
                }
            }

            @Override
            public void onFailed(String message) {
                if (matchStatsResponseEvents != null) {
                    matchStatsResponseEvents.hideProgress();
                    matchStatsResponseEvents.showErrorMessage(message);
                }
            }


        });
    }


}
