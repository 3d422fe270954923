/*
 * Forwards a radio favorite request to an ApiRepository built from the given Context. There is no
 * listener, so the caller gets no result or error from it.
 */
package com.Melbevo.news.presenters;

import android.content.Context;

import com.Melbevo.news.models.requests.RadioFavoriteRequest;
import com.Melbevo.news.network.ApiRepository;

public class RadioDetailsPresenter {
    private ApiRepository apiRepository;

    public RadioDetailsPresenter(Context context) {
        apiRepository = new ApiRepository(context);
    }

    public void setFavoriteRadioByUser(RadioFavoriteRequest radioFavoriteRequest) {
        apiRepository.setFavoriteRadioByUser(radioFavoriteRequest);
    }
}
