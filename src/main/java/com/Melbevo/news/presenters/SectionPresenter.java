/*
 * Drives a section news view through one ApiRepository. getNewsBySection shows progress, starts a
 * repository request, and when the repository answers hides progress and then delivers either the
 * articles or the error message. The two ad requests show no progress, pass on only successful
 * results and ignore failures. Follow, favorite, impression and poll calls forward their arguments
 * and report nothing back to the view. All view calls are guarded by a null check on the single
 * view reference.
 */
package com.Melbevo.news.presenters;

import android.content.Context;

import com.Melbevo.news.interfaces.responses.SectionResponseEvents;
import com.Melbevo.news.models.responses.HomeArticle;
import com.Melbevo.news.models.responses.JubnaAds;
import com.Melbevo.news.models.responses.PostquareModel;
import com.Melbevo.news.network.ApiRepository;
import com.Melbevo.news.network.MyCallbackResponse;

import java.util.List;

public class SectionPresenter {
    private SectionResponseEvents sectionResponseEvents;
    private ApiRepository apiRepository;

    public SectionPresenter(SectionResponseEvents sectionResponseEvents, Context context) {
        this.sectionResponseEvents = sectionResponseEvents;
        apiRepository = new ApiRepository(context);
    }

    /**
     * All six paging and personalization values reach apiRepository.getNews unchanged; nothing
     * here computes or checks them.
     */
    public void getNewsBySection(int sectionId, int limit, int offset, long calcOffset, boolean isFirstLoad, long isPersonalized) {
        if (sectionResponseEvents != null) {
            sectionResponseEvents.showProgress();
        }
        apiRepository.getNews(sectionId, limit, offset, calcOffset, isFirstLoad, isPersonalized, new MyCallbackResponse<List<HomeArticle>>() {
            @Override
            public void onSuccess(List<HomeArticle> listResult) {
                if (sectionResponseEvents != null) {
                    sectionResponseEvents.hideProgress();
                    sectionResponseEvents.getNewsBySectionResponse(listResult);
                }
            }

            @Override
            public void onFailed(String errorMessage) {
                if (sectionResponseEvents != null) {
                    sectionResponseEvents.hideProgress();
                    sectionResponseEvents.showErrorMessage(errorMessage);
                }
            }
        });
    }

    public void followSection(int sectionId, boolean isFollow) {
        apiRepository.followSection(sectionId, isFollow);
    }

    /**
     * There is no callback, so the view's favorite state is neither confirmed nor rolled back by
     * this presenter.
     */
    public void setFavorite(int newsId, boolean isFavorite) {
        apiRepository.setFavorite(newsId, isFavorite);
    }

    public void followSource(int sourceId, boolean isFollow) {
        apiRepository.followSource(sourceId, isFollow);
    }

    public void getCountImpression(int fkNews, int countPosition, int fkSource, int fkSection, int pageStatus) {
        apiRepository.getCountImpression(fkNews, countPosition, fkSource, fkSection, pageStatus);
    }

    /**
     * There is no progress handling, and the empty onFailed drops any failure: the view gets no
     * callback at all, so it must not wait for one before showing the section.
     */
    public void getJubnaAds() {
        apiRepository.getJubnaAds(new MyCallbackResponse<JubnaAds>() {
            @Override
            public void onSuccess(JubnaAds listResult) {
                if (sectionResponseEvents != null) {
                    sectionResponseEvents.getJubnaAdsResponse(listResult);
                }
            }

            @Override
            public void onFailed(String errorMessage) {
            }
        });
    }

    /**
     * Follows the same rule as getJubnaAds: a result is delivered only on success, and on failure
     * the view gets no call.
     */
    public void getPostQuareAds() {
        apiRepository.getPostQuare(new MyCallbackResponse<PostquareModel>() {
            @Override
            public void onSuccess(PostquareModel listResult) {
                if (sectionResponseEvents != null) {
                    sectionResponseEvents.getPostQuareAdsResponse(listResult);
                }
            }

            @Override
            public void onFailed(String errorMessage) {
            }
        });
    }

    /**
     * Submitting and updating take the same pair of ids; neither reports an outcome to the view.
     */
    public void submitPollAnswer(int pollAnswerId, int pollQuestionId) {
        apiRepository.submitPollAnswer(pollAnswerId, pollQuestionId);
    }

    public void updatePollAnswer(int pollAnswerId, int pollQuestionId) {
        apiRepository.updatePollAnswer(pollAnswerId, pollQuestionId);
    }
}
