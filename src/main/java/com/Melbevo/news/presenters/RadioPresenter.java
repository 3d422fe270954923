/*
 * Loads the radio list for a RadioResponseEvents listener and marks radio favorites, both through
 * one ApiRepository made from the Context. getRadio shows progress, then in either callback hides
 * it and passes on the list or the failure message. A null listener silences all of this.
 * setFavoriteRadioByUser has no callback.
 */
package com.Melbevo.news.presenters;

import android.content.Context;

import com.Melbevo.news.interfaces.responses.RadioResponseEvents;
import com.Melbevo.news.models.requests.RadioFavoriteRequest;
import com.Melbevo.news.models.responses.RadioModel;
import com.Melbevo.news.network.ApiRepository;
import com.Melbevo.news.network.MyCallbackResponse;

import java.util.List;

public class RadioPresenter {
    private ApiRepository apiRepository;
    private RadioResponseEvents radioResponseEvents;

    public RadioPresenter(Context context, RadioResponseEvents radioResponseEvents) {
        this.apiRepository = new ApiRepository(context);
        this.radioResponseEvents = radioResponseEvents;
    }

    public void getRadio() {
        if (radioResponseEvents != null)
            radioResponseEvents.showProgress();
        apiRepository.getRadio(new MyCallbackResponse<List<RadioModel>>() {
            @Override
            public void onSuccess(List<RadioModel> radioModels) {

                if (radioResponseEvents != null) {
                    radioResponseEvents.hideProgress();
                    radioResponseEvents.getRadioResponse(radioModels);
                }
            }

            @Override
            public void onFailed(String message) {
                if (radioResponseEvents != null) {
                    radioResponseEvents.hideProgress();
                    radioResponseEvents.showErrorMessage(message);
                }
            }
        });
    }

    /**
     * As in RadioDetailsPresenter, the listener is not told whether saving the favorite worked.
     */
    public void setFavoriteRadioByUser(RadioFavoriteRequest radioFavoriteRequest) {
        apiRepository.setFavoriteRadioByUser(radioFavoriteRequest);
    }
}
