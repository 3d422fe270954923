/*
 * Forwards adding and removing a favourite league to ApiRepository, which is built from the given
 * Context. No view is held, and neither call reports a result.
 */
package com.Melbevo.news.presenters;

import android.content.Context;

import com.Melbevo.news.network.ApiRepository;

public class LeagueDetailsPresenter  {

    private ApiRepository apiRepository;

    public LeagueDetailsPresenter(Context context) {
        apiRepository = new ApiRepository(context);
    }

    public void insertFavouriteLeague(int leagueId) {
        apiRepository.insertFavouriteLeague(leagueId);
    }

    public void deleteFavouriteLeague(int leagueId) {
        apiRepository.deleteFavouriteLeague(leagueId);
    }
}
