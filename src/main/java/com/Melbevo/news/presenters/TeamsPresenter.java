/*
 * Adds or removes a favourite by id through ApiRepository, with no listener and no result passed
 * back.
 */
package com.Melbevo.news.presenters;

import android.content.Context;

import com.Melbevo.news.network.ApiRepository;

public class TeamsPresenter {

    private ApiRepository apiRepository;

    public TeamsPresenter(Context context) {
        apiRepository = new ApiRepository(context);
    }

    public void insertFavourites(int id) {
        apiRepository.insertFavourite(id);
    }
    public void deleteFavourite(int id) {
        apiRepository.deleteFavourite(id);
    }
}
