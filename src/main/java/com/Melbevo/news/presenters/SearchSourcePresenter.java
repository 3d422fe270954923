/*
 * Backs a source-search view. Follow calls and follow-topic calls are forwarded to ApiRepository
 * and report nothing to the view. The recommended-source call shows progress, starts the request,
 * and when the repository answers hides progress and then delivers either the list or the error
 * message. Every view call first checks the view reference for null.
 */
package com.Melbevo.news.presenters;

import android.content.Context;

import com.Melbevo.news.interfaces.responses.SearchSourceResponseEvents;
import com.Melbevo.news.models.responses.SourceLocation;
import com.Melbevo.news.network.ApiRepository;
import com.Melbevo.news.network.MyCallbackResponse;

import java.util.List;

public class SearchSourcePresenter {
    /**
     * May be null; in that case only the repository calls take place.
     */
    private SearchSourceResponseEvents searchSourceResponseEvents;
    private ApiRepository apiRepository;

    public SearchSourcePresenter(SearchSourceResponseEvents searchSourceResponseEvents, Context context) {
        this.searchSourceResponseEvents = searchSourceResponseEvents;
        apiRepository = new ApiRepository(context);
    }

    public void followSource(int sourceId, boolean isFollow) {
        apiRepository.followSource(sourceId, isFollow);
    }

    /**
     * The source id, the selectedNews value and the follow flag all go to the repository
     * unchanged, with no callback.
     */
    public void followSourceTopic(int sourceId, int selectedNews, boolean isFollow) {
        apiRepository.followSourceTopic(sourceId, selectedNews, isFollow);
    }

    /**
     * fkSource is forwarded as the repository's first argument unchanged, and the list comes back
     * through getRecommendedSourceResponse.
     */
    public void getRecommendedSource(int fkSource) {
        if (searchSourceResponseEvents != null) {
            searchSourceResponseEvents.showProgress();
        }
        apiRepository.getRecommendedSource(fkSource, new MyCallbackResponse<List<SourceLocation.SectionBean.NewsBean>>() {
            @Override
            public void onSuccess(List<SourceLocation.SectionBean.NewsBean> listResult) {
                if (searchSourceResponseEvents != null) {
                    searchSourceResponseEvents.hideProgress();
                    searchSourceResponseEvents.getRecommendedSourceResponse(listResult);
                }
            }

            @Override
            public void onFailed(String errorMessage) {
                if (searchSourceResponseEvents != null) {
                    searchSourceResponseEvents.hideProgress();
                    searchSourceResponseEvents.showErrorMessage(errorMessage);
                }
            }
        });
    }
}
