/*
 * Links a search-history view to ApiRepository by forwarding each call's arguments and sending the
 * outcome back to the view. Both public methods first show the view's progress indicator and then
 * start the repository request. When the repository answers, the callback hides progress and then
 * passes on either the result or the error message. Every view call is guarded by a null check, so
 * a presenter built with a null view still sends its requests but reports nothing.
 */
package com.Melbevo.news.presenters;

import android.content.Context;

import com.Melbevo.news.interfaces.responses.SearchHistoryResponseEvents;
import com.Melbevo.news.models.responses.HistoryModel;
import com.Melbevo.news.network.ApiRepository;
import com.Melbevo.news.network.MyCallbackResponse;

import java.util.List;

public class SearchHistoryPresenter {
    /**
     * Receives progress, result and error events; it is set once in the constructor and may be
     * null.
     */
    private SearchHistoryResponseEvents searchHistoryResponseEvents;
    private ApiRepository apiRepository;

    public SearchHistoryPresenter(SearchHistoryResponseEvents searchHistoryResponseEvents, Context context) {
        this.searchHistoryResponseEvents = searchHistoryResponseEvents;
        // Each presenter builds its own repository from the given Context instead of receiving a
        // shared one.
        apiRepository = new ApiRepository(context);
    }

    /**
     * pageSize and userId go to the repository unchanged; the list is passed to the view as
     * received, with no filtering or paging done here.
     */
    public void getHistoryNewsByUser(int pageSize, long userId) {
        if (this.searchHistoryResponseEvents != null) {
            searchHistoryResponseEvents.showProgress();
        }

        apiRepository.getHistoryNewsByUser(pageSize, userId, new MyCallbackResponse<List<HistoryModel>>() {
            @Override
            public void onSuccess(List<HistoryModel> listResult) {
                if (searchHistoryResponseEvents != null) {
                    searchHistoryResponseEvents.hideProgress();
                    searchHistoryResponseEvents.getHistoryNewsByUserResponse(listResult);
                }
            }

            @Override
            public void onFailed(String errorMessage) {
                if (searchHistoryResponseEvents != null) {
                    searchHistoryResponseEvents.hideProgress();
                    searchHistoryResponseEvents.showErrorMessage(errorMessage);
                }
            }
        });
    }

    /**
     * The id list is forwarded as given, and the view gets the repository's Boolean unchanged, so
     * it must handle both a true and a false result.
     */
    public void removeHistory(List<Integer> itemId) {
        if (searchHistoryResponseEvents != null) {
            searchHistoryResponseEvents.showProgress();
        }
        apiRepository.removeHistory(itemId, new MyCallbackResponse<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
                if (searchHistoryResponseEvents != null) {
                    searchHistoryResponseEvents.hideProgress();
                    searchHistoryResponseEvents.removeHistoryResponse(result);
                }
            }

            @Override
            public void onFailed(String errorMessage) {
                if (searchHistoryResponseEvents != null) {
                    searchHistoryResponseEvents.hideProgress();
                    searchHistoryResponseEvents.showErrorMessage(errorMessage);
                }
            }
        });
    }
}
