/*
 * Connects a screen that implements ArticleParentResponseEvents to ApiRepository so it can load
 * article lists and send poll answers. Each list request shows progress first. An anonymous
 * MyCallbackResponse then hides progress and passes either the list or the error message back to
 * the same events object. The two loaders differ only in which repository method they call, and
 * both deliver to getNewsResponse. The poll methods pass straight through and report nothing back.
 */
package com.Melbevo.news.presenters;

import android.content.Context;

import com.Melbevo.news.interfaces.responses.ArticleParentResponseEvents;
import com.Melbevo.news.models.responses.HomeArticle;
import com.Melbevo.news.network.ApiRepository;
import com.Melbevo.news.network.MyCallbackResponse;

import java.util.List;

public class ArticleParentPresenter {

    /**
     * Receives progress, results and errors. It may be null: every use is guarded, so requests
     * still go out but nothing is reported.
     */
    private ArticleParentResponseEvents articleParentResponseEvents;
    private ApiRepository apiRepository;

    public ArticleParentPresenter(ArticleParentResponseEvents articleParentResponseEvents, Context context) {
        this.articleParentResponseEvents = articleParentResponseEvents;
        // Each presenter builds its own repository from the Context it is given.
        apiRepository = new ApiRepository(context);
    }

    public void getNewsHome(int leagueId, int limit, int offset, long articleId, boolean isNew, long time) {
        if (articleParentResponseEvents != null) {
            articleParentResponseEvents.showProgress();
        }
        // All six arguments go through unchanged and in the same order. In both branches
        // hideProgress runs before delivery, so the indicator is already off when the view gets
        // the list or the message.
        apiRepository.getNewsByUser(leagueId , limit , offset ,articleId , isNew, time,new MyCallbackResponse<List<HomeArticle>>() {
            @Override
            public void onSuccess(List<HomeArticle> homeArticles) {
                if (articleParentResponseEvents != null) {
                    articleParentResponseEvents.hideProgress();
                    articleParentResponseEvents.getNewsResponse(homeArticles);
                }
            }

            @Override
            public void onFailed(String message) {
                if (articleParentResponseEvents != null) {
                    articleParentResponseEvents.hideProgress();
                    articleParentResponseEvents.showErrorMessage(message);
                }

            }
        });
    }

    public void getNews(int leagueId, int limit, int offset, long articleId, boolean isNew, long time) {
        if (articleParentResponseEvents != null) {
            articleParentResponseEvents.showProgress();
        }
        // Same flow as getNewsHome, but through apiRepository.getNews. The view cannot tell which
        // loader produced a list, because both call getNewsResponse.
        apiRepository.getNews(leagueId , limit , offset ,articleId , isNew, time,new MyCallbackResponse<List<HomeArticle>>() {
            @Override
            public void onSuccess(List<HomeArticle> homeArticles) {
                if (articleParentResponseEvents != null) {
                    articleParentResponseEvents.hideProgress();
                    articleParentResponseEvents.getNewsResponse(homeArticles);
                }
            }

            @Override
            public void onFailed(String message) {
                if (articleParentResponseEvents != null) {
                    articleParentResponseEvents.hideProgress();
                    articleParentResponseEvents.showErrorMessage(message);
                }

            }
        });
    }

    /**
     * No callback is given, so the view learns nothing of success or failure. updatePollAnswer
     * below works the same way and differs only in the repository method it calls.
     */
    public void submitPollAnswer(int pollId , int answerId) {
        apiRepository.submitPollAnswer(pollId , answerId);
    }

    public void updatePollAnswer(int pollId, int answerId) {
        apiRepository.updatePollAnswer(pollId, answerId);
    }

}
