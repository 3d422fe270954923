/*
 * Drives a news feed for one source. getNewsBySource shows progress, then passes back the article
 * list or an error, while the two ad loaders pass back only successful results. The other methods
 * hand follow, favourite, impression and poll actions straight to ApiRepository with no callback,
 * so the listener learns nothing of how they turn out.
 */
package com.Melbevo.news.presenters;

import android.content.Context;

import com.Melbevo.news.interfaces.responses.SourceResponseEvents;
import com.Melbevo.news.models.responses.HomeArticle;
import com.Melbevo.news.models.responses.JubnaAds;
import com.Melbevo.news.models.responses.PostquareModel;
import com.Melbevo.news.network.ApiRepository;
import com.Melbevo.news.network.MyCallbackResponse;

import java.util.List;

public class SourcePresenter  {

    private SourceResponseEvents sourceResponseEvents;
    private ApiRepository apiRepository;


    public SourcePresenter(SourceResponseEvents sourceResponseEvents, Context context) {
        this.sourceResponseEvents = sourceResponseEvents;
        apiRepository = new ApiRepository(context);
    }

    /**
     * All six arguments go to getNews unchanged, so paging and filter values must be what that
     * call expects.
     */
    public void getNewsBySource(int sourceId,int pageCount,int pageSize,long categories,boolean followingOnly,long fromDate) {
        if (sourceResponseEvents != null)
            sourceResponseEvents.showProgress();
        apiRepository.getNews(sourceId,pageCount,pageSize,categories,followingOnly,fromDate, new MyCallbackResponse<List<HomeArticle>>() {
            @Override
            public void onSuccess(List<HomeArticle> homeArticleList) {
                if (sourceResponseEvents != null) {
                    sourceResponseEvents.hideProgress();
                    sourceResponseEvents.getNewsBySourceResponse(homeArticleList);
                }
            }

            @Override
            public void onFailed(String message) {
                if (sourceResponseEvents != null) {
                    sourceResponseEvents.hideProgress();
                    sourceResponseEvents.showErrorMessage(message);
                }
            }
        });
    }


    /**
     * No progress is shown and no listener call follows, whatever the request's outcome;
     * setFavorite and getCountImpression below work the same way.
     */
    public void followSource(int id, boolean followed) {
        apiRepository.followSource(id, followed);
    }

    public void setFavorite(int id, boolean favorite) {
        apiRepository.setFavorite(id, favorite);
    }

    public void getCountImpression(int newsId,int sourceId,int categoryId, int pageId,int position) {
        apiRepository.getCountImpression(newsId,sourceId,categoryId, pageId,position);
    }

    /**
     * Unlike the news request, ad loads show no progress and only a success reaches the listener,
     * because onFailed here does nothing.
     */
    public void getJubnaAds() {
        apiRepository.getJubnaAds(new MyCallbackResponse<JubnaAds>() {
            @Override
            public void onSuccess(JubnaAds obj) {
                if (sourceResponseEvents != null)
                    sourceResponseEvents.getJubnaAdsResponse(obj);

            }

            @Override
            public void onFailed(String message) {

            }
        });

    }
    public void getPostQuareAds() {
        apiRepository.getPostQuare(new MyCallbackResponse<PostquareModel>() {
            @Override
            public void onSuccess(PostquareModel obj) {
                if (sourceResponseEvents != null)
                    sourceResponseEvents.getPostQuareAdsResponse(obj);

            }

            @Override
            public void onFailed(String message) {

            }
        });

    }

    /**
     * submitPollAnswer and updatePollAnswer differ only in which repository call they make, and
     * both report nothing back.
     */
    public void submitPollAnswer(int id,int answerId) {
        apiRepository.submitPollAnswer(id,answerId);

    }
    public void updatePollAnswer(int id,int answerId) {
        apiRepository.updatePollAnswer(id,answerId);

    }

}
