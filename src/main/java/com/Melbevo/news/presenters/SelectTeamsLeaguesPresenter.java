/*
 * Loads the league list for a team and league picker and saves the chosen favorites through
 * ApiRepository. The league request shows progress, and when the repository answers it hides
 * progress and then delivers either the list or the error message. Saving favorites is forwarded
 * with no callback. Each view call first checks the view reference for null.
 */
package com.Melbevo.news.presenters;

import android.content.Context;

import com.Melbevo.news.interfaces.responses.SelectTeamsLeaguesResponseEvents;
import com.Melbevo.news.models.requests.LeaguesTeamsFavRequest;
import com.Melbevo.news.models.responses.League;
import com.Melbevo.news.network.ApiRepository;
import com.Melbevo.news.network.MyCallbackResponse;

import java.util.List;

public class SelectTeamsLeaguesPresenter {
    private SelectTeamsLeaguesResponseEvents selectTeamsLeaguesResponseEvents;
    private ApiRepository apiRepository;

    public SelectTeamsLeaguesPresenter(SelectTeamsLeaguesResponseEvents selectTeamsLeaguesResponseEvents, Context context) {
        this.selectTeamsLeaguesResponseEvents = selectTeamsLeaguesResponseEvents;
        apiRepository = new ApiRepository(context);
    }

    /**
     * The refresh flag is passed to the repository unchanged, and the list goes to the view's
     * getLeagueList, which shares this method's name.
     */
    public void getLeagueList(boolean refresh) {
        if (selectTeamsLeaguesResponseEvents != null) {
            selectTeamsLeaguesResponseEvents.showProgress();
        }
        apiRepository.getLeagueList(refresh, new MyCallbackResponse<List<League>>() {
            @Override
            public void onSuccess(List<League> listResult) {
                if (selectTeamsLeaguesResponseEvents != null) {
                    selectTeamsLeaguesResponseEvents.hideProgress();
                    selectTeamsLeaguesResponseEvents.getLeagueList(listResult);
                }
            }

            @Override
            public void onFailed(String errorMessage) {
                if (selectTeamsLeaguesResponseEvents != null) {
                    selectTeamsLeaguesResponseEvents.hideProgress();
                    selectTeamsLeaguesResponseEvents.showErrorMessage(errorMessage);
                }
            }
        });
    }

    /**
     * No progress is shown and no callback is passed, so the view is never told whether the
     * favorites were stored.
     */
    public void insertFavourites(LeaguesTeamsFavRequest request) {
        apiRepository.insertFavourites(request);
    }
}
