package com.Melbevo.news.presenters;

import android.content.Context;

import com.Melbevo.news.R;
import com.Melbevo.news.interfaces.responses.SanawyaResultResponseEvents;
import com.Melbevo.news.models.responses.SanawyaResult;
import com.Melbevo.news.models.responses.ThanwyaToken;
import com.Melbevo.news.network.ApiRepository;
import com.Melbevo.news.network.MyCallbackResponse;

/**
 * Fetches an exam result by serial number. On an authorization failure it renews the token and
 * repeats the same request once.
 */
public class SanawyaResultPresenter {
    private SanawyaResultResponseEvents sanawyaResponseEvents;
    /**
     * The context is kept so onFailed can read the authorization message string it compares
     * against.
     */
    private Context context;
    private ApiRepository apiRepository;

    public SanawyaResultPresenter(SanawyaResultResponseEvents sanawyaResponseEvents, Context context) {
        this.sanawyaResponseEvents = sanawyaResponseEvents;
        this.context = context;
        apiRepository = new ApiRepository(context);
    }

    public void getResult(String serialNumber) {
        getResult(serialNumber, true);
    }

    private void getResult(String serialNumber, boolean retryOnAuthError) {
        sanawyaResponseEvents.showProgress();
        apiRepository.getSanawyaResult(serialNumber, new MyCallbackResponse<SanawyaResult>() {
            @Override
            public void onSuccess(SanawyaResult data) {
                if (sanawyaResponseEvents != null) {
                    sanawyaResponseEvents.hideProgress();
                    sanawyaResponseEvents.thanawyaResultResponse(data);
                }
            }

            @Override
            public void onFailed(String message) {
                // An authorization failure means the token expired: fetch a new one and retry once
                if (retryOnAuthError && message.equals(context.getString(R.string.connectionAuthorizationMessage))) {
                    // The check is exact equality with the localized string resource. Any other
                    // wording, or an authorization failure on the retry, goes to the error branch
                    // instead of renewing the token.
                    apiRepository.getThanwyaToken(new MyCallbackResponse<ThanwyaToken>() {
                        @Override
                        public void onSuccess(ThanwyaToken data) {
                            // The token must be stored before the retry, or the repeated request
                            // would carry the old one.
                            apiRepository.setToken(data.getData());
                            // The retry runs through getResult again, so showProgress is called a
                            // second time while the indicator is already visible.
                            getResult(serialNumber, false);
                        }

                        @Override
                        public void onFailed(String message) {
                            if (sanawyaResponseEvents != null) {
                                sanawyaResponseEvents.hideProgress();
                                sanawyaResponseEvents.showErrorMessage(message);
                            }
                        }
                    });
                } else if (sanawyaResponseEvents != null) {
                    sanawyaResponseEvents.hideProgress();
                    sanawyaResponseEvents.showErrorMessage(message);
                }
            }
        });
    }
}
