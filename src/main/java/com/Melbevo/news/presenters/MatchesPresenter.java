/*
 * Backs a matches view with three independent requests to ApiRepository: the user's favourite
 * teams, a page of favourite matches, and a page of matches for a league. Each request shows
 * progress first. Then, in the success or failure callback, it hides progress before handing the
 * data or the message to the matching MatchesResponseEvents method. The requests are not
 * coordinated, so each callback hides progress on its own. No results are cached, and every call
 * goes to the repository.
 */
package com.Melbevo.news.presenters;

import android.content.Context;

import com.Melbevo.news.interfaces.responses.MatchesResponseEvents;
import com.Melbevo.news.models.responses.League;
import com.Melbevo.news.models.responses.Match;
import com.Melbevo.news.network.ApiRepository;
import com.Melbevo.news.network.MyCallbackResponse;

import java.util.List;

public class MatchesPresenter {
    private MatchesResponseEvents matchesResponseEvents;
    private ApiRepository apiRepository;

    public MatchesPresenter(MatchesResponseEvents matchesResponseEvents, Context context) {
        this.matchesResponseEvents = matchesResponseEvents;
        apiRepository = new ApiRepository(context);
    }

    public void getFavouriteTeams() {
        if (matchesResponseEvents != null)
            matchesResponseEvents.showProgress();
        // Favourite teams arrive as League.TeamListBean items, the team type nested in the league
        // model.
        apiRepository.getFavouriteTeams(new MyCallbackResponse<List<League.TeamListBean>>() {
            @Override
            public void onSuccess(List<League.TeamListBean> data) {
                if (matchesResponseEvents != null) {
                    matchesResponseEvents.hideProgress();
                    matchesResponseEvents.getFavouriteTeams(data);
                }
            }

            @Override
            public void onFailed(String message) {
                if (matchesResponseEvents != null) {
                    matchesResponseEvents.hideProgress();
                    matchesResponseEvents.showErrorMessage(message);
                }
            }


        });
    }

    /**
     * Takes no IsFav flag, unlike getMatches, because it uses the repository's separate
     * favourite-matches request.
     */
    public void getFavouriteMatches(long LeaguesId, int PageNo, int Take, int ChkLangs) {
        if (matchesResponseEvents != null)
            matchesResponseEvents.showProgress();
        apiRepository.getFavouriteMatches(LeaguesId, PageNo, Take, ChkLangs, new MyCallbackResponse<List<Match>>() {
            @Override
            public void onSuccess(List<Match> data) {
                if (matchesResponseEvents != null) {
                    matchesResponseEvents.hideProgress();
                    // Favourite matches have their own view callback, so the view can keep them
                    // apart from the lists delivered by getMatches.
                    matchesResponseEvents.getFavouriteMatches(data);
                }
            }

            @Override
            public void onFailed(String message) {
                if (matchesResponseEvents != null) {
                    matchesResponseEvents.hideProgress();
                    matchesResponseEvents.showErrorMessage(message);
                }
            }


        });
    }

    /**
     * Sends the same repository request as MatchesLeaguesPresenter.getMatches, but delivers the
     * list to this presenter's view through getMatches.
     */
    public void getMatches(long LeaguesId, int PageNo, int Take, int ChkLangs, int IsFav) {
        if (matchesResponseEvents != null)
            matchesResponseEvents.showProgress();
        apiRepository.getMatches(LeaguesId, PageNo, Take, ChkLangs, IsFav, new MyCallbackResponse<List<Match>>() {
            @Override
            public void onSuccess(List<Match> data) {
                if (matchesResponseEvents != null) {
                    matchesResponseEvents.hideProgress();
                    matchesResponseEvents.getMatches(data);
                }
            }

            @Override
            public void onFailed(String message) {
                if (matchesResponseEvents != null) {
                    matchesResponseEvents.hideProgress();
                    matchesResponseEvents.showErrorMessage(message);
                }
            }


        });
    }

}
