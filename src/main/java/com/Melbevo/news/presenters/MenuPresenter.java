/*
 * Loads topic sections through the repository's getTopicsByUser request and gives the list, or an
 * error message, to a MenuResponseEvents view. Progress is shown from the call until either
 * callback runs.
 */
package com.Melbevo.news.presenters;

import android.content.Context;

import com.Melbevo.news.interfaces.responses.MenuResponseEvents;
import com.Melbevo.news.models.responses.Sections;
import com.Melbevo.news.network.ApiRepository;
import com.Melbevo.news.network.MyCallbackResponse;

import java.util.List;

public class MenuPresenter {
    /**
     * Optional view; a null reference silences all callbacks without stopping the request.
     */
    private MenuResponseEvents menuResponseEvents;
    private ApiRepository apiRepository;

    public MenuPresenter(MenuResponseEvents menuResponseEvents, Context context) {
        this.menuResponseEvents = menuResponseEvents;
        apiRepository = new ApiRepository(context);
    }

    /**
     * Takes no arguments, so anything that selects the user is resolved inside the repository, not
     * passed from here.
     */
    public void getTopicsNews() {
        if (menuResponseEvents != null)
            menuResponseEvents.showProgress();
        apiRepository.getTopicsByUser(new MyCallbackResponse<List<Sections>>() {
            @Override
            public void onSuccess(List<Sections> data) {
                if (menuResponseEvents != null) {
                    menuResponseEvents.hideProgress();
                    menuResponseEvents.getTopicsResponse(data);
                }
            }

            @Override
            public void onFailed(String message) {
                if (menuResponseEvents != null) {
                    menuResponseEvents.hideProgress();
                    menuResponseEvents.showErrorMessage(message);
                }
            }


        });
    }
}
