/*
 * Loads the league list for a team-picking screen and forwards favourite changes for single teams
 * to ApiRepository. getLeagueList shows progress, then hides it and passes either the leagues or
 * the failure message to ChooseTeamsResponseEvents. The favourite methods send only the team id
 * and report nothing back.
 */
package com.Melbevo.news.presenters;

import android.content.Context;

import com.Melbevo.news.interfaces.responses.ChooseTeamsResponseEvents;
import com.Melbevo.news.models.responses.League;
import com.Melbevo.news.network.ApiRepository;
import com.Melbevo.news.network.MyCallbackResponse;

import java.util.List;

public class ChooseTeamsPresenter {

    private ChooseTeamsResponseEvents chooseTeamsResponseEvents;
    private ApiRepository apiRepository;

    public ChooseTeamsPresenter(ChooseTeamsResponseEvents chooseTeamsResponseEvents, Context context) {
        this.chooseTeamsResponseEvents = chooseTeamsResponseEvents;
        apiRepository = new ApiRepository(context);
    }

    /**
     * The flag goes to the repository unchanged. The result arrives on the view's getLeagueList,
     * which shares this method's name but is a separate method on the events object.
     */
    public void getLeagueList(boolean isOnBoardLeagues) {
        if (chooseTeamsResponseEvents != null) {
            chooseTeamsResponseEvents.showProgress();
        }
        apiRepository.getLeagueList(isOnBoardLeagues,new MyCallbackResponse<List<League>>() {
            @Override
            public void onSuccess(List<League> leagues) {
                if (chooseTeamsResponseEvents != null) {
                    chooseTeamsResponseEvents.hideProgress();
                    chooseTeamsResponseEvents.getLeagueList(leagues);
                }
            }

            @Override
            public void onFailed(String message) {
                if (chooseTeamsResponseEvents != null) {
                    chooseTeamsResponseEvents.hideProgress();
                    chooseTeamsResponseEvents.showErrorMessage(message);
                }
            }
        });
    }

    /**
     * insertFavourites calls the singular insertFavourite. Neither it nor deleteFavourite confirms
     * the outcome to the view.
     */
    public void insertFavourites(int teamId) {
        apiRepository.insertFavourite(teamId);
    }

    public void deleteFavourite(int teamId) {
        apiRepository.deleteFavourite(teamId);
    }
}
