/*
 * Connects the home activity to ApiRepository for two queries and one update. checkMemberSetup and
 * getSourcesLocations deliver successes to HomeActivityResponseEvents and ignore failures, and
 * neither shows a progress indicator. setMemberSetup sends its update with no callback.
 */
package com.Melbevo.news.presenters;

import android.content.Context;

import com.Melbevo.news.interfaces.responses.HomeActivityResponseEvents;
import com.Melbevo.news.models.responses.SourceLocation;
import com.Melbevo.news.network.ApiRepository;
import com.Melbevo.news.network.MyCallbackResponse;

public class HomeActivityPresenter {

    private HomeActivityResponseEvents homeActivityResponseEvents;
    private ApiRepository apiRepository;

    public HomeActivityPresenter(HomeActivityResponseEvents homeActivityResponseEvents, Context context) {
        this.homeActivityResponseEvents = homeActivityResponseEvents;
        apiRepository = new ApiRepository(context);
    }

    public void checkMemberSetup() {
        // The Boolean is passed on as received. If the request fails the view gets no call at all,
        // so a view waiting on checkMemberSetup hears nothing.
        apiRepository.checkMemberSetup(new MyCallbackResponse<Boolean>() {
            @Override
            public void onSuccess(Boolean response) {
                if (homeActivityResponseEvents != null) {
                    homeActivityResponseEvents.checkMemberSetup(response);
                }
            }

            @Override
            public void onFailed(String message) {

            }
        });
    }

    public void getSourcesLocations(int locationType, int countryId) {
        // Unlike the other loaders, the request is skipped entirely when no events object is set.
        // The inner null check repeats the guard inside the callback.
        if (homeActivityResponseEvents != null) {
            // The second argument is named countryId here but fills the same position that
            // HomeExplorePresenter passes as sourceId.
            apiRepository.getSourcesLocations(locationType, countryId, new MyCallbackResponse<SourceLocation>() {
                @Override
                public void onSuccess(SourceLocation response) {
                    if (homeActivityResponseEvents != null) {
                        homeActivityResponseEvents.getSourcesLocationsResponse(response);
                    }
                }

                @Override
                public void onFailed(String message) {

                }
            });
        }
    }

    public void setMemberSetup() {
        apiRepository.setMemberSetup();
    }
}
