/*
 * Serves the search screen with two kinds of calls to one ApiRepository. The data calls (search,
 * picks, recommended sources and source locations) show progress and start a repository request.
 * When the repository answers, each hides progress and sends the result to its own view method, or
 * sends the message to showErrorMessage. The action calls (follow, impression count and poll
 * answers) only forward their arguments and pass no callback, so the view never hears whether they
 * succeeded. All view calls are guarded by a null check on the single view reference.
 */
package com.Melbevo.news.presenters;

import android.content.Context;

import com.Melbevo.news.interfaces.responses.SearchResponseEvents;
import com.Melbevo.news.models.requests.SearchRequest;
import com.Melbevo.news.models.responses.HomeArticle;
import com.Melbevo.news.models.responses.SourceLocation;
import com.Melbevo.news.network.ApiRepository;
import com.Melbevo.news.network.MyCallbackResponse;

import java.util.List;

public class SearchPresenter {
    /**
     * May be null; in that case requests still run but nothing is shown or delivered.
     */
    private SearchResponseEvents searchResponseEvents;
    private ApiRepository apiRepository;

    public SearchPresenter(SearchResponseEvents searchResponseEvents, Context context) {
        this.searchResponseEvents = searchResponseEvents;
        apiRepository = new ApiRepository(context);
    }

    /**
     * The request object is not inspected here; it goes to the repository as given.
     */
    public void getSearchResult(SearchRequest request) {
        if (searchResponseEvents != null) {
            searchResponseEvents.showProgress();
        }
        // Both branches call hideProgress before delivering, so each showProgress above is matched
        // by exactly one hideProgress whenever the repository calls back once.
        apiRepository.search(request, new MyCallbackResponse<List<HomeArticle>>() {
            @Override
            public void onSuccess(List<HomeArticle> listResult) {
                if (searchResponseEvents != null) {
                    searchResponseEvents.hideProgress();
                    searchResponseEvents.getSearchResultResponse(listResult);
                }
            }

            @Override
            public void onFailed(String errorMessage) {
                if (searchResponseEvents != null) {
                    searchResponseEvents.hideProgress();
                    searchResponseEvents.showErrorMessage(errorMessage);
                }
            }
        });
    }

    /**
     * There is no progress and no callback, so this presenter never confirms a follow or undoes it
     * if it fails.
     */
    public void followSource(int sourceId, boolean isFollow) {
        apiRepository.followSource(sourceId, isFollow);
    }

    /**
     * pageSize and countryPosition are passed on unchanged; nothing here checks their range.
     */
    public void getPicksResponse(int pageSize, int countryPosition) {
        if (searchResponseEvents != null) {
            searchResponseEvents.showProgress();
        }
        apiRepository.getPicks(pageSize, countryPosition, new MyCallbackResponse<List<HomeArticle>>() {
            @Override
            public void onSuccess(List<HomeArticle> listResult) {
                if (searchResponseEvents != null) {
                    searchResponseEvents.hideProgress();
                    // Picks go to getPicksResponse, not getSearchResultResponse, even though both
                    // deliver lists of HomeArticle, so the view can tell the two apart.
                    searchResponseEvents.getPicksResponse(listResult);
                }
            }

            @Override
            public void onFailed(String errorMessage) {
                if (searchResponseEvents != null) {
                    searchResponseEvents.hideProgress();
                    searchResponseEvents.showErrorMessage(errorMessage);
                }
            }
        });
    }

    /**
     * The results arrive as a list of the nested SourceLocation.SectionBean.NewsBean type and go
     * to getRecommendedSourceResponse.
     */
    public void getRecommendedSource(int pageSize) {
        if (searchResponseEvents != null) {
            searchResponseEvents.showProgress();
        }
        apiRepository.getRecommendedSource(pageSize, new MyCallbackResponse<List<SourceLocation.SectionBean.NewsBean>>() {
            @Override
            public void onSuccess(List<SourceLocation.SectionBean.NewsBean> listResult) {
                if (searchResponseEvents != null) {
                    searchResponseEvents.hideProgress();
                    searchResponseEvents.getRecommendedSourceResponse(listResult);
                }
            }

            @Override
            public void onFailed(String errorMessage) {
                if (searchResponseEvents != null) {
                    searchResponseEvents.hideProgress();
                    searchResponseEvents.showErrorMessage(errorMessage);
                }
            }
        });
    }

    /**
     * This only records an event: the five values are forwarded and no result or error reaches the
     * view.
     */
    public void getCountImpression(int fkNews, int countPosition, int fkSource, int fkSection, int pageStatus) {
        apiRepository.getCountImpression(fkNews, countPosition, fkSource, fkSection, pageStatus);
    }

    public void getSourcesLocations(int pageSize, int countryPosition) {
        if (searchResponseEvents != null) {
            searchResponseEvents.showProgress();
        }
        // Unlike the other data calls, this one delivers a single SourceLocation object, although
        // its callback parameter is named listResult.
        apiRepository.getSourcesLocations(pageSize, countryPosition, new MyCallbackResponse<SourceLocation>() {
            @Override
            public void onSuccess(SourceLocation listResult) {
                if (searchResponseEvents != null) {
                    searchResponseEvents.hideProgress();
                    searchResponseEvents.getSourcesLocationsResponse(listResult);
                }
            }

            @Override
            public void onFailed(String errorMessage) {
                if (searchResponseEvents != null) {
                    searchResponseEvents.hideProgress();
                    searchResponseEvents.showErrorMessage(errorMessage);
                }
            }
        });
    }

    /**
     * Submitting and updating forward the same two ids; the caller chooses which one applies, and
     * no result is reported to the view.
     */
    public void submitPollAnswer(int pollAnswerId, int pollQuestionId) {
        apiRepository.submitPollAnswer(pollAnswerId, pollQuestionId);
    }

    public void updatePollAnswer(int pollAnswerId, int pollQuestionId) {
        apiRepository.updatePollAnswer(pollAnswerId, pollQuestionId);
    }
}
