/*
 * Feeds a favourites screen. getFavoriteNews loads articles through ApiRepository and reports
 * progress, results and errors to FavoriteResponseEvents. The favourite toggle, impression count
 * and poll answer methods forward their arguments without any callback. A null events object is
 * allowed: requests still go out, but nothing is reported.
 */
package com.Melbevo.news.presenters;

import android.content.Context;

import com.Melbevo.news.interfaces.responses.FavoriteResponseEvents;
import com.Melbevo.news.models.responses.HomeArticle;
import com.Melbevo.news.network.ApiRepository;
import com.Melbevo.news.network.MyCallbackResponse;

import java.util.List;

public class FavoritePresenter {

    private FavoriteResponseEvents favoriteResponseEvents;
    private ApiRepository apiRepository;

    public FavoritePresenter(FavoriteResponseEvents favoriteResponseEvents, Context context) {
        this.favoriteResponseEvents = favoriteResponseEvents;
        apiRepository = new ApiRepository(context);

    }


    /**
     * limit and time pass through as given. hideProgress runs before delivery in both outcomes, so
     * the indicator is off by the time the list or message reaches the view.
     */
    public void getFavoriteNews(int limit , long time) {
        if (favoriteResponseEvents != null) {
            favoriteResponseEvents.showProgress();
        }
        apiRepository.getFavoriteNews(limit, time ,new MyCallbackResponse<List<HomeArticle>>() {
            @Override
            public void onSuccess(List<HomeArticle> favoriteArticles) {
                if (favoriteResponseEvents != null) {
                    favoriteResponseEvents.hideProgress();
                    favoriteResponseEvents.getFavoriteNewsResponse(favoriteArticles);
                }
            }

            @Override
            public void onFailed(String message) {
                if (favoriteResponseEvents != null) {
                    favoriteResponseEvents.hideProgress();
                    favoriteResponseEvents.showErrorMessage(message);
                }

            }
        });
    }

    /**
     * Passing isFav false uses the same repository call. Nothing here reloads the favourites list
     * afterwards.
     */
    public void setFavorite(int articleId, boolean isFav) {
        apiRepository.setFavorite(articleId, isFav);
    }

    public void getCountImpression(int articleId, int type , int sourceId, int sectionId, int location) {
        apiRepository.getCountImpression(articleId, type ,sourceId, sectionId, location );
    }


    /**
     * submitPollAnswer and updatePollAnswer take the same ids and differ only in the repository
     * method they call.
     */
    public void submitPollAnswer(int pollId , int answerId) {
        apiRepository.submitPollAnswer(pollId , answerId);
    }

    public void updatePollAnswer(int pollId, int answerId) {
        apiRepository.updatePollAnswer(pollId, answerId);
    }
}
