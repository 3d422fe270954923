/*
 * Handles sign-up, login and profile-name updates through ApiRepository. Each method shows
 * progress if a view is attached and starts the repository request. When the repository answers,
 * the callback hides progress and then delivers either a success result or the error message. Only
 * the progress call is null-checked; the callbacks call the view directly, so a view must be
 * supplied when any of these methods is used.
 */
package com.Melbevo.news.presenters;

import android.content.Context;

import com.Melbevo.news.interfaces.responses.SignUpResponseEvents;
import com.Melbevo.news.models.responses.MemberInfoModel;
import com.Melbevo.news.network.ApiRepository;
import com.Melbevo.news.network.MyCallbackResponse;

public class SignUpPresenter {
    private SignUpResponseEvents signUpResponseEvents;
    private ApiRepository apiRepository;

    public SignUpPresenter(SignUpResponseEvents signUpResponseEvents, Context context) {
        this.signUpResponseEvents = signUpResponseEvents;
        apiRepository = new ApiRepository(context);
    }

    /**
     * Both password fields are forwarded, and they are not compared here.
     */
    public void signUp(String fname, String mail, String pass1, String pass2) {
        if (signUpResponseEvents != null) {
            signUpResponseEvents.showProgress();
        }
        apiRepository.signUp(fname, mail, pass1, pass2, new MyCallbackResponse<MemberInfoModel>() {
            @Override
            public void onSuccess(MemberInfoModel listResult) {
                signUpResponseEvents.hideProgress();
                signUpResponseEvents.signUpResponse(listResult);
            }

            @Override
            public void onFailed(String errorMessage) {
                signUpResponseEvents.hideProgress();
                signUpResponseEvents.showErrorMessage(errorMessage);
            }
        });
    }

    /**
     * The device id and token go to the repository with the credentials, and a successful login
     * goes to signInResponse rather than signUpResponse.
     */
    public void login(String userName, String password, String deviceId, String token) {
        if (signUpResponseEvents != null) {
            signUpResponseEvents.showProgress();
        }
        apiRepository.login(userName, password, deviceId, token, new MyCallbackResponse<MemberInfoModel>() {
            @Override
            public void onSuccess(MemberInfoModel listResult) {
                signUpResponseEvents.hideProgress();
                signUpResponseEvents.signInResponse(listResult);
            }

            @Override
            public void onFailed(String errorMessage) {
                signUpResponseEvents.hideProgress();
                signUpResponseEvents.showErrorMessage(errorMessage);
            }
        });
    }

    public void updateProfile(String firstName, String lastName) {
        if (signUpResponseEvents != null) {
            signUpResponseEvents.showProgress();
        }
        // Only the first and last names come from the caller; the first four arguments are always
        // fixed empty strings.
        apiRepository.updateProfile("", "", "","",firstName,lastName, new MyCallbackResponse<Boolean>() {
            @Override
            public void onSuccess(Boolean listResult) {
                signUpResponseEvents.hideProgress();
                signUpResponseEvents.updateResponse(listResult);
            }

            @Override
            public void onFailed(String errorMessage) {
                signUpResponseEvents.hideProgress();
                signUpResponseEvents.showErrorMessage(errorMessage);
            }
        });
    }
}
