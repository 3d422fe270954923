/*
 * Registers a student through ApiRepository and reports the response, or an error, to a
 * NewSanawyaResponseEvents view. If registration fails with the app's authorization message, it
 * asks the repository for a new token, stores it with setToken and repeats the registration once.
 * Progress stays shown through the token fetch and the retry, and is hidden only when a final
 * success or error is delivered.
 */
package com.Melbevo.news.presenters;

import android.content.Context;

import com.Melbevo.news.R;
import com.Melbevo.news.interfaces.responses.NewSanawyaResponseEvents;
import com.Melbevo.news.models.responses.RegisterSanawyaStudentResponse;
import com.Melbevo.news.models.responses.RegisterThanawyaStudentRequest;
import com.Melbevo.news.models.responses.ThanwyaToken;
import com.Melbevo.news.network.ApiRepository;
import com.Melbevo.news.network.MyCallbackResponse;

public class NewSanawyaPresenter {
    private NewSanawyaResponseEvents sanawyaResponseEvents;
    private ApiRepository apiRepository;
    /**
     * Kept to look up the authorization string resource when a failure arrives.
     */
    private Context context;

    public NewSanawyaPresenter(NewSanawyaResponseEvents sanawyaResponseEvents, Context context) {
        this.sanawyaResponseEvents = sanawyaResponseEvents;
        this.context = context;
        apiRepository = new ApiRepository(context);
    }

    public void registerThanawya(final RegisterThanawyaStudentRequest myRequest) {
        registerThanawya(myRequest, true);
    }

    /**
     * For example, the public call runs this with true. On the authorization failure a token is
     * fetched and this runs again with false, so a second authorization failure takes the else
     * branch and is shown as an error.
     */
    private void registerThanawya(final RegisterThanawyaStudentRequest myRequest, final boolean retryOnAuthError) {
        if (sanawyaResponseEvents != null)
            sanawyaResponseEvents.showProgress();
        apiRepository.registerThanawyaStudent(myRequest, new MyCallbackResponse<RegisterSanawyaStudentResponse>() {
            @Override
            public void onSuccess(RegisterSanawyaStudentResponse data) {
                if (sanawyaResponseEvents != null) {
                    sanawyaResponseEvents.hideProgress();
                    sanawyaResponseEvents.registerThanawyaResponse(data);
                }
            }

            @Override
            public void onFailed(String message) {
                // Failures are told apart only by matching the message text against the string
                // resource, so any other message goes straight to the view.
                if (retryOnAuthError && message.equals(context.getString(R.string.connectionAuthorizationMessage))) {
                    // token expired: fetch a new one and retry the registration once
                    apiRepository.getThanwyaToken(new MyCallbackResponse<ThanwyaToken>() {
                        @Override
                        public void onSuccess(ThanwyaToken data) {
                            // The token must be stored before the retry, or the repeated request
                            // would fail the same way.
                            apiRepository.setToken(data.getData());
                            registerThanawya(myRequest, false);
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
