/*
 * Serves an article detail screen through ArticleResponseEvents. It loads one article with
 * progress and error reporting, fetches two kinds of ad payload, and forwards follow, favourite
 * and impression actions to ApiRepository. Only getArticleDetails drives the progress indicator.
 * The ad loaders report successes only and drop failures. The remaining methods pass their
 * arguments straight to the repository with no callback. Every call on the events object is
 * guarded against null.
 */
package com.Melbevo.news.presenters;

import android.content.Context;

import com.Melbevo.news.interfaces.responses.ArticleResponseEvents;
import com.Melbevo.news.models.responses.Article;
import com.Melbevo.news.models.responses.JubnaAds;
import com.Melbevo.news.models.responses.PostquareModel;
import com.Melbevo.news.network.ApiRepository;
import com.Melbevo.news.network.MyCallbackResponse;

public class ArticlePresenter {

    private ArticleResponseEvents articleResponseEvents;
    private ApiRepository apiRepository;

    public ArticlePresenter(ArticleResponseEvents articleResponseEvents, Context context) {
        this.articleResponseEvents = articleResponseEvents;
        apiRepository = new ApiRepository(context);

    }

    /**
     * Progress is shown before the request and hidden in both outcomes, before the article or
     * message is delivered.
     */
    public void getArticleDetails(int articleId) {
        if (articleResponseEvents != null) {
            articleResponseEvents.showProgress();
        }
        apiRepository.getArticle(articleId, new MyCallbackResponse<Article>() {
            @Override
            public void onSuccess(Article article) {
                if (articleResponseEvents != null) {
                    articleResponseEvents.hideProgress();
                    articleResponseEvents.getArticleResponse(article);
                }
            }

            @Override
            public void onFailed(String message) {
                if (articleResponseEvents != null) {
                    articleResponseEvents.hideProgress();
                    articleResponseEvents.showErrorMessage(message);
                }

            }
        });
    }




    /**
     * followSource and followSection differ only in the repository method they call. The follow
     * flag is forwarded exactly as the caller passes it.
     */
    public void followSource(int id, boolean follow) {
        apiRepository.followSource(id , follow);
    }

    public void followSection(int id, boolean follow) {
        apiRepository.followSection(id , follow);
    }

    public void setFavorite(int articleId, boolean isFav) {
        apiRepository.setFavorite(articleId, isFav);
    }

    /**
     * The five ints are forwarded in the same order. Nothing comes back to the view.
     */
    public void getCountImpression(int articleId, int type , int sourceId, int sectionId, int location) {
        apiRepository.getCountImpression(articleId, type ,sourceId, sectionId, location );
    }

    /**
     * No progress is shown and onFailed is empty, so a failed ad request leaves the view without
     * any call.
     */
    public void getJubnaAds() {
        apiRepository.getJubnaAds(new MyCallbackResponse<JubnaAds>() {
            @Override
            public void onSuccess(JubnaAds jubnaAds) {
                if (articleResponseEvents != null) {
                    articleResponseEvents.getJubnaAdsResponse(jubnaAds);
                }
            }

            @Override
            public void onFailed(String message) {

            }
        });
    }

    /**
     * Mirrors getJubnaAds for the PostquareModel payload, with the same silent failure.
     */
    public void getPostQuareAds() {
        apiRepository.getPostQuare(new MyCallbackResponse<PostquareModel>() {
            @Override
            public void onSuccess(PostquareModel postquareModel) {
                if (articleResponseEvents != null) {
                    articleResponseEvents.getPostQuareAdsResponse(postquareModel);
                }
            }

            @Override
            public void onFailed(String message) {

            }
        });
    }

}
