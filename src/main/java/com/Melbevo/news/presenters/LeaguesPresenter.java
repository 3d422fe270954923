/*
 * Fetches league lists through ApiRepository and passes the result to a LeaguesResponseEvents
 * view. Each fetch shows progress before the request. In either callback it hides progress and
 * then delivers the list or the error message. Both fetches report success through the same
 * getLeagueList view callback, so the view cannot tell which request a list came from. Saving
 * favourites passes no callback and gives the view no feedback.
 */
package com.Melbevo.news.presenters;

import android.content.Context;

import com.Melbevo.news.interfaces.responses.LeaguesResponseEvents;
import com.Melbevo.news.models.requests.LeaguesTeamsFavRequest;
import com.Melbevo.news.models.responses.League;
import com.Melbevo.news.network.ApiRepository;
import com.Melbevo.news.network.MyCallbackResponse;

import java.util.List;

public class LeaguesPresenter {
    /**
     * May be null, and every use is guarded. A presenter built without a view still sends its
     * requests but reports nothing.
     */
    private LeaguesResponseEvents leaguesResponseEvents;
    private ApiRepository apiRepository;

    public LeaguesPresenter(LeaguesResponseEvents leaguesResponseEvents, Context context) {
        this.leaguesResponseEvents = leaguesResponseEvents;
        // Each presenter builds its own repository from the given context instead of receiving a
        // shared one.
        apiRepository = new ApiRepository(context);
    }

    public void getLeagueList(boolean refresh) {
        if (leaguesResponseEvents != null)
            leaguesResponseEvents.showProgress();
        // refresh is passed to the repository unchanged; this class gives it no meaning of its
        // own.
        apiRepository.getLeagueList(refresh, new MyCallbackResponse<List<League>>() {
            @Override
            public void onSuccess(List<League> data) {
                if (leaguesResponseEvents != null) {
                    leaguesResponseEvents.hideProgress();
                    leaguesResponseEvents.getLeagueList(data);
                }
            }

            @Override
            public void onFailed(String message) {
                if (leaguesResponseEvents != null) {
                    leaguesResponseEvents.hideProgress();
                    leaguesResponseEvents.showErrorMessage(message);
                }
            }


        });
    }

    public void getTeamLeagueList(int teamId) {
        if (leaguesResponseEvents != null)
            leaguesResponseEvents.showProgress();
        apiRepository.getTeamLeagueList(teamId, new MyCallbackResponse<List<League>>() {
            @Override
            public void onSuccess(List<League> data) {
                if (leaguesResponseEvents != null) {
                    leaguesResponseEvents.hideProgress();
                    leaguesResponseEvents.getLeagueList(data);
                }
            }

            @Override
            public void onFailed(String message) {
                if (leaguesResponseEvents != null) {
                    leaguesResponseEvents.hideProgress();
                    leaguesResponseEvents.showErrorMessage(message);
                }
            }


        });
    }

    /**
     * No progress is shown and no callback is passed, so the view never learns whether the save
     * succeeded or failed.
     */
    public void insertFavourites(LeaguesTeamsFavRequest listTeamLeague) {
        apiRepository.insertFavourites(listTeamLeague);
    }
}
