/*
 * Asks ApiRepository to delete the current user and reports the Boolean result, or the error
 * message, to the settings view. The request is sent only when a view is attached, and no progress
 * indicator is shown.
 */
package com.Melbevo.news.presenters;

import android.content.Context;
import android.util.Log;

import com.Melbevo.news.interfaces.events.SettingResponseEvents;
import com.Melbevo.news.network.ApiRepository;
import com.Melbevo.news.network.MyCallbackResponse;

public class SettingPresenter {
    private SettingResponseEvents settingEvents;
    private ApiRepository apiRepository;

    public SettingPresenter(SettingResponseEvents settingEvents, Context context) {
        this.settingEvents = settingEvents;
        this.apiRepository = new ApiRepository(context);
    }

    public void deleteUser() {
        // When no view is attached, the request is skipped entirely and calling deleteUser does
        // nothing.
        if (settingEvents != null) {
            apiRepository.deleteUser(new MyCallbackResponse<Boolean>() {
                @Override
                public void onSuccess(Boolean listResult) {
                    // The view is checked again here because the callback may run after the view
                    // has been set to null.
                    if (settingEvents != null) {
                        settingEvents.deleteUserResponse(listResult);
                    }
                }

                // A failure is logged under the tag "@@fail" and shown to the view as an error.
                @Override
                public void onFailed(String errorMessage) {
                    Log.i("@@fail", errorMessage);
                    if (settingEvents != null) {
                        settingEvents.showErrorMessage(errorMessage);
                    }
                }
            });

        }
    }
}
