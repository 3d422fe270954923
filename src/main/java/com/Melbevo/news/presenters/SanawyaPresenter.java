/*
 * Serves one screen's data needs through a single ApiRepository made from the Context: a news
 * feed, the governorate list, student registration and the registered-student list, plus ads,
 * impression counts and poll answers. The four feed, list and registration requests share one
 * pattern: showProgress, then hideProgress followed by either a result callback or
 * showErrorMessage. The two ad requests show no progress and drop failures silently. The listener
 * may be null, and then requests still run but report nothing.
 */
package com.Melbevo.news.presenters;

import android.content.Context;

import com.Melbevo.news.interfaces.responses.SanawyaResponseEvents;
import com.Melbevo.news.models.requests.RegisterThanawyaRequest;
import com.Melbevo.news.models.responses.Governorate;
import com.Melbevo.news.models.responses.HomeArticle;
import com.Melbevo.news.models.responses.JubnaAds;
import com.Melbevo.news.models.responses.PostquareModel;
import com.Melbevo.news.models.responses.UserRegistered;
import com.Melbevo.news.network.ApiRepository;
import com.Melbevo.news.network.MyCallbackResponse;

import java.util.List;

public class SanawyaPresenter {
    private SanawyaResponseEvents sanawyaResponseEvents;
    private ApiRepository apiRepository;

    public SanawyaPresenter(SanawyaResponseEvents sanawyaResponseEvents, Context context) {
        this.sanawyaResponseEvents = sanawyaResponseEvents;
        apiRepository = new ApiRepository(context);
    }

    /**
     * Uses the general news request. Only count, page and random_user_id vary per call, and the
     * other arguments are fixed here, so changing them changes every feed request from this
     * screen.
     */
    public void getSanawya(int count, int page, long random_user_id) {
        if (sanawyaResponseEvents != null)
            sanawyaResponseEvents.showProgress();
        apiRepository.getNews(0, count, page, random_user_id, false, 0L, new MyCallbackResponse<List<HomeArticle>>() {
            @Override
            public void onSuccess(List<HomeArticle> data) {
                if (sanawyaResponseEvents != null) {
                    sanawyaResponseEvents.hideProgress();
                    sanawyaResponseEvents.getSanawyaResponse(data);
                }
            }

            @Override
            public void onFailed(String message) {
                if (sanawyaResponseEvents != null) {
                    sanawyaResponseEvents.hideProgress();
                    sanawyaResponseEvents.showErrorMessage(message);
                }
            }
        });
    }

    /**
     * Follows the same progress and error pattern as getSanawya. The list arrives through
     * getGovernoratesResponse.
     */
    public void getGovernorates() {
        if (sanawyaResponseEvents != null)
            sanawyaResponseEvents.showProgress();
        apiRepository.getGovernorates(new MyCallbackResponse<List<Governorate>>() {
            @Override
            public void onSuccess(List<Governorate> data) {
                if (sanawyaResponseEvents != null) {
                    sanawyaResponseEvents.hideProgress();
                    sanawyaResponseEvents.getGovernoratesResponse(data);
                }
            }

            @Override
            public void onFailed(String message) {
                if (sanawyaResponseEvents != null) {
                    sanawyaResponseEvents.hideProgress();
                    sanawyaResponseEvents.showErrorMessage(message);
                }
            }
        });
    }

    /**
     * The request object is passed through unchanged. The repository's UserRegistered reply goes
     * to registerThanawyaResponse, and any failure message goes to showErrorMessage after progress
     * is hidden.
     */
    public void registerThanawya(RegisterThanawyaRequest request) {
        if (sanawyaResponseEvents != null)
            sanawyaResponseEvents.showProgress();
        apiRepository.registerThanawya(request, new MyCallbackResponse<UserRegistered>() {
            @Override
            public void onSuccess(UserRegistered data) {
                if (sanawyaResponseEvents != null) {
                    sanawyaResponseEvents.hideProgress();
                    sanawyaResponseEvents.registerThanawyaResponse(data);
                }
            }

            @Override
            public void onFailed(String message) {
                if (sanawyaResponseEvents != null) {
                    sanawyaResponseEvents.hideProgress();
                    sanawyaResponseEvents.showErrorMessage(message);
                }
            }
        });
    }


    /**
     * Takes no filter, so the listener receives whatever UserRegistered list the repository
     * returns in one call.
     */
    public void getAllRegisteredStudent() {
        if (sanawyaResponseEvents != null)
            sanawyaResponseEvents.showProgress();
        apiRepository.getAllRegisteredStudent(new MyCallbackResponse<List<UserRegistered>>() {
            @Override
            public void onSuccess(List<UserRegistered> data) {
                if (sanawyaResponseEvents != null) {
                    sanawyaResponseEvents.hideProgress();
                    sanawyaResponseEvents.getAllRegisteredStudentResponse(data);
                }
            }

            @Override
            public void onFailed(String message) {
                if (sanawyaResponseEvents != null) {
                    sanawyaResponseEvents.hideProgress();
                    sanawyaResponseEvents.showErrorMessage(message);
                }
            }
        });
    }

    /**
     * Passes the counts through as NotificationsPresenter does, with no callback and no progress.
     */
    public void getCountImpression(int id, int view, int share, int comments, int likes) {
        apiRepository.getCountImpression(id, view, share, comments, likes);
    }

    /**
     * Runs without showProgress, so no hideProgress is needed. The empty onFailed means a failed
     * ad load produces no error message and leaves the view unchanged.
     */
    public void getJubnaAds() {
        apiRepository.getJubnaAds(new MyCallbackResponse<JubnaAds>() {
            @Override
            public void onSuccess(JubnaAds data) {
                if (sanawyaResponseEvents != null) {
                    sanawyaResponseEvents.getJubnaAdsResponse(data);
                }
            }

            @Override
            public void onFailed(String message) {
            }
        });
    }

    /**
     * Follows the same silent pattern as getJubnaAds and delivers the PostquareModel through
     * getPostQuareAdsResponse.
     */
    public void getPostQuareAds() {
        apiRepository.getPostQuare(new MyCallbackResponse<PostquareModel>() {
            @Override
            public void onSuccess(PostquareModel data) {
                if (sanawyaResponseEvents != null) {
                    sanawyaResponseEvents.getPostQuareAdsResponse(data);
                }
            }

            @Override
            public void onFailed(String message) {
            }
        });
    }

    /**
     * The answer calls touch neither progress nor the listener, unlike the other requests here.
     */
    public void submitPollAnswer(int pollId, int answerId) {
        apiRepository.submitPollAnswer(pollId, answerId);
    }

    public void updatePollAnswer(int pollId, int answerId) {
        apiRepository.updatePollAnswer(pollId, answerId);
    }
}
