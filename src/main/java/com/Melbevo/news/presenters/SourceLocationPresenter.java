/*
 * Connects a screen for choosing news sources and notification settings to ApiRepository. Each
 * public method shows the listener's progress, starts one request with a callback, and then hides
 * progress and passes on either the result or the error message. The listener may be null, so each
 * listener call is guarded, but the request is still sent.
 */
package com.Melbevo.news.presenters;

import android.content.Context;

import com.Melbevo.news.interfaces.responses.TopicsSourcesResponseEvents;
import com.Melbevo.news.models.requests.SelectionNewsRequest;
import com.Melbevo.news.models.responses.SourceLocation;
import com.Melbevo.news.network.ApiRepository;
import com.Melbevo.news.network.MyCallbackResponse;

import java.util.ArrayList;
import java.util.List;

public class SourceLocationPresenter {
    /**
     * Screen-side listener; it may be null and is checked before every call.
     */
    private TopicsSourcesResponseEvents topicsSourcesResponseEvents;
    private ApiRepository apiRepository;


    public SourceLocationPresenter(TopicsSourcesResponseEvents topicsSourcesResponseEvents, Context context) {
        this.topicsSourcesResponseEvents = topicsSourcesResponseEvents;
        // The repository is built from the given Context and reused for every request this
        // presenter makes.
        apiRepository = new ApiRepository(context);
    }

    /**
     * loc and placeholder are passed to the repository unchanged.
     */
    public void getSourcesLocations(int loc,int placeholder) {
        if (topicsSourcesResponseEvents != null)
            topicsSourcesResponseEvents.showProgress();
        apiRepository.getSourcesLocations(loc, placeholder, new MyCallbackResponse<SourceLocation>() {
            @Override
            public void onSuccess(SourceLocation sourceLocation) {
                // hideProgress runs before the result is delivered, so the listener sees loading
                // end before it handles data; every success and failure path below keeps this
                // order.
                if (topicsSourcesResponseEvents != null) {
                    topicsSourcesResponseEvents.hideProgress();
                    topicsSourcesResponseEvents.getSourcesLocationsResponse(sourceLocation);
                }
            }

            @Override
            public void onFailed(String message) {
                if (topicsSourcesResponseEvents != null) {
                    topicsSourcesResponseEvents.hideProgress();
                    topicsSourcesResponseEvents.showErrorMessage(message);
                }
            }
        });
    }

    /**
     * The listener gets the repository's Boolean result through sendSources, not a response
     * object.
     */
    public void sendSelectedSources(List<SelectionNewsRequest.ListBean> listBeans) {
        if (topicsSourcesResponseEvents != null)
            topicsSourcesResponseEvents.showProgress();
        apiRepository.sendSelectedSources(listBeans, new MyCallbackResponse<Boolean>() {
            @Override
            public void onSuccess(Boolean obj) {
                if (topicsSourcesResponseEvents != null) {
                    topicsSourcesResponseEvents.hideProgress();
                    topicsSourcesResponseEvents.sendSources(obj);
                }
            }

            @Override
            public void onFailed(String message) {
                if (topicsSourcesResponseEvents != null) {
                    topicsSourcesResponseEvents.hideProgress();
                    topicsSourcesResponseEvents.showErrorMessage(message);
                }
            }
        });
    }
    /**
     * Success goes to SendNotificationSettingsResponse, and failure goes to the same
     * showErrorMessage used by the other requests.
     */
    public void setNotificationsSettings(ArrayList<Integer> ids) {
        if (topicsSourcesResponseEvents != null)
            topicsSourcesResponseEvents.showProgress();
        apiRepository.setNotificationsSettings(ids, new MyCallbackResponse<Boolean>() {
            @Override
            public void onSuccess(Boolean obj) {
                if (topicsSourcesResponseEvents != null) {
                    topicsSourcesResponseEvents.hideProgress();
                    topicsSourcesResponseEvents.SendNotificationSettingsResponse(obj);
                }
            }

            @Override
            public void onFailed(String message) {
                if (topicsSourcesResponseEvents != null) {
                    topicsSourcesResponseEvents.hideProgress();
                    topicsSourcesResponseEvents.showErrorMessage(message);
                }
            }
        });
    }

}
