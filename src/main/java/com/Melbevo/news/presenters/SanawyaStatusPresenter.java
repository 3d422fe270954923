/*
 * Gets the status data in two chained requests. A token request comes first, and its result is
 * stored on the ApiRepository with setToken. The status request follows. Both calls go through the
 * one repository instance created in the constructor, so the token stored in the first step is on
 * that instance when the second step runs.
 */
package com.Melbevo.news.presenters;

import android.content.Context;

import com.Melbevo.news.interfaces.responses.SanawyaStatusResponseEvents;
import com.Melbevo.news.models.responses.SanawyaStatus;
import com.Melbevo.news.models.responses.ThanwyaToken;
import com.Melbevo.news.network.ApiRepository;
import com.Melbevo.news.network.MyCallbackResponse;

/**
 * Always fetches a fresh token before requesting the status. Progress is shown at the start and
 * hidden once the status request ends or the token request fails.
 */
public class SanawyaStatusPresenter {
    private SanawyaStatusResponseEvents sanawyaStatusResponseEvents;
    private ApiRepository apiRepository;

    public SanawyaStatusPresenter(SanawyaStatusResponseEvents sanawyaStatusResponseEvents, Context context) {
        this.sanawyaStatusResponseEvents = sanawyaStatusResponseEvents;
        apiRepository = new ApiRepository(context);
    }

    /**
     * The token fetch has no retry. If it fails, the flow ends with the token error message and
     * the status is never requested.
     */
    public void getSanawyaStatus() {
        if (sanawyaStatusResponseEvents != null)
            sanawyaStatusResponseEvents.showProgress();
        apiRepository.getThanwyaToken(new MyCallbackResponse<ThanwyaToken>() {
            @Override
            public void onSuccess(ThanwyaToken data) {
                // setToken must run before getSanawyaStatusData, because the status request goes
                // out right after it on the same repository.
                apiRepository.setToken(data.getData());
                getSanawyaStatusData();
            }

            @Override
            public void onFailed(String message) {
                if (sanawyaStatusResponseEvents != null) {
                    sanawyaStatusResponseEvents.hideProgress();
                    sanawyaStatusResponseEvents.showErrorMessage(message);
                }
            }
        });
    }

    /**
     * Private because it depends on getSanawyaStatus having just stored a token; calling it
     * directly would skip that step. Both of its branches end the progress that getSanawyaStatus
     * began.
     */
    private void getSanawyaStatusData() {
        apiRepository.getSanawyaStatus(new MyCallbackResponse<SanawyaStatus>() {
            @Override
            public void onSuccess(SanawyaStatus data) {
                if (sanawyaStatusResponseEvents != null) {
                    sanawyaStatusResponseEvents.hideProgress();
                    sanawyaStatusResponseEvents.SanaywaStatusResultResponse(data);
                }
            }

            @Override
            public void onFailed(String message) {
                if (sanawyaStatusResponseEvents != null) {
                    sanawyaStatusResponseEvents.hideProgress();
                    sanawyaStatusResponseEvents.showErrorMessage(message);
                }
            }
        });

    }
}
