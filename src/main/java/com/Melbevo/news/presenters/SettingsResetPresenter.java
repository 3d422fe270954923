/*
 * Sends a settings-reset request through ApiRepository. It shows progress first, and when the
 * repository answers it hides progress and then delivers either the Boolean result or the error
 * message. Each view call is guarded by a null check on the view reference.
 */
package com.Melbevo.news.presenters;

import android.content.Context;

import com.Melbevo.news.interfaces.responses.SettingsResetResponseEvents;
import com.Melbevo.news.models.requests.SettingsResetRequest;
import com.Melbevo.news.network.ApiRepository;
import com.Melbevo.news.network.MyCallbackResponse;

public class SettingsResetPresenter {
    private SettingsResetResponseEvents resetEvents;
    private ApiRepository apiRepository;

    public SettingsResetPresenter(SettingsResetResponseEvents resetEvents, Context context) {
        this.resetEvents = resetEvents;
        apiRepository = new ApiRepository(context);
    }

    /**
     * The request object is forwarded as given; nothing here reads or changes it.
     */
    public void resetSettings(SettingsResetRequest request) {
        if (resetEvents != null) {
            resetEvents.showProgress();
        }
        apiRepository.resetSettings(request, new MyCallbackResponse<Boolean>() {
            @Override
            public void onSuccess(Boolean listResult) {
                if (resetEvents != null) {
                    resetEvents.hideProgress();
                    resetEvents.resetResponse(listResult);
                }
            }

            @Override
            public void onFailed(String errorMessage) {
                if (resetEvents != null) {
                    resetEvents.hideProgress();
                    resetEvents.showErrorMessage(errorMessage);
                }
            }
        });
    }
}
