/*
 * Fetches one page of matches for a league through ApiRepository and passes the list or the error
 * message to a MatchesLeaguesResponseEvents view, with showProgress and hideProgress around the
 * request. No paging state is kept here, so the caller supplies the page number and size on every
 * call.
 */
package com.Melbevo.news.presenters;

import android.content.Context;

import com.Melbevo.news.interfaces.responses.MatchesLeaguesResponseEvents;
import com.Melbevo.news.models.responses.Match;
import com.Melbevo.news.network.ApiRepository;
import com.Melbevo.news.network.MyCallbackResponse;

import java.util.List;

public class MatchesLeaguesPresenter {
    private MatchesLeaguesResponseEvents matchesLeaguesResponseEvents;
    private ApiRepository apiRepository;

    public MatchesLeaguesPresenter(MatchesLeaguesResponseEvents matchesLeaguesResponseEvents, Context context) {
        this.matchesLeaguesResponseEvents = matchesLeaguesResponseEvents;
        apiRepository = new ApiRepository(context);
    }

    /**
     * All five arguments are forwarded unchanged and in this order. Nothing is validated here, so
     * a zero Take or a negative PageNo goes to the repository as given.
     */
    public void getMatches(long LeaguesId, int PageNo, int Take, int ChkLangs, int IsFavs) {
        if (matchesLeaguesResponseEvents != null)
            matchesLeaguesResponseEvents.showProgress();
        apiRepository.getMatches(LeaguesId, PageNo, Take, ChkLangs, IsFavs, new MyCallbackResponse<List<Match>>() {
            @Override
            public void onSuccess(List<Match> data) {
                if (matchesLeaguesResponseEvents != null) {
                    matchesLeaguesResponseEvents.hideProgress();
                    matchesLeaguesResponseEvents.getMatches(data);
                }
            }

            @Override
            public void onFailed(String message) {
                if (matchesLeaguesResponseEvents != null) {
                    matchesLeaguesResponseEvents.hideProgress();
                    matchesLeaguesResponseEvents.showErrorMessage(message);
                }
            }


        });
    }
}
