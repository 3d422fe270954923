/*
 * Drives the explore and home feed through HomeExploreResponseEvents. It loads source locations,
 * article pages, source lists and two ad payloads from ApiRepository, and forwards favourite,
 * follow, impression and poll actions. The main loaders show progress, then hide it and pass the
 * data or failure message to the view. The load-new-news variants skip progress and ignore
 * failures, and deliver to getNewsResponseNew, which keeps them apart from paged results. Both
 * article sources, getNewsByUser and getNews, land on the same view callbacks, and both source
 * lists share one callback too.
 */
package com.Melbevo.news.presenters;

import android.content.Context;
import android.util.Log;

import com.Melbevo.news.interfaces.responses.HomeExploreResponseEvents;
import com.Melbevo.news.models.responses.HomeArticle;
import com.Melbevo.news.models.responses.JubnaAds;
import com.Melbevo.news.models.responses.PostquareModel;
import com.Melbevo.news.models.responses.SourceLocation;
import com.Melbevo.news.models.responses.Sources;
import com.Melbevo.news.network.ApiRepository;
import com.Melbevo.news.network.MyCallbackResponse;

import java.util.List;

public class HomeExplorePresenter {

    private HomeExploreResponseEvents homeExploreResponseEvents;
    private ApiRepository apiRepository;

    public HomeExplorePresenter(HomeExploreResponseEvents homeExploreResponseEvents, Context context) {
        this.homeExploreResponseEvents = homeExploreResponseEvents;
        apiRepository = new ApiRepository(context);
    }

    /**
     * Same request as HomeActivityPresenter.getSourcesLocations, but with progress and error
     * reporting. It is still sent when the view is null.
     */
    public void getSourcesLocations(int locationType, int sourceId) {
        if (homeExploreResponseEvents != null) {
            homeExploreResponseEvents.showProgress();
        }
        apiRepository.getSourcesLocations(locationType, sourceId, new MyCallbackResponse<SourceLocation>() {
            @Override
            public void onSuccess(SourceLocation response) {
                if (homeExploreResponseEvents != null) {
                    homeExploreResponseEvents.hideProgress();
                    homeExploreResponseEvents.getSourcesLocationsResponse(response);
                }
            }

            @Override
            public void onFailed(String message) {
                if (homeExploreResponseEvents != null) {
                    homeExploreResponseEvents.hideProgress();
                    homeExploreResponseEvents.showErrorMessage(message);
                }

            }
        });
    }

    /**
     * Pages through apiRepository.getNewsByUser with all six arguments unchanged. Results go to
     * getNewsResponse.
     */
    public void getNewsHome(int leagueId, int limit, int offset, long articleId, boolean isNew, long time) {
        if (homeExploreResponseEvents != null) {
            homeExploreResponseEvents.showProgress();
        }
        apiRepository.getNewsByUser(leagueId , limit , offset ,articleId , isNew, time,new MyCallbackResponse<List<HomeArticle>>() {
            @Override
            public void onSuccess(List<HomeArticle> homeArticles) {
                if (homeExploreResponseEvents != null) {
                    homeExploreResponseEvents.hideProgress();
                    homeExploreResponseEvents.getNewsResponse(homeArticles);
                }
            }

            @Override
            public void onFailed(String message) {
                if (homeExploreResponseEvents != null) {
                    homeExploreResponseEvents.hideProgress();
                    homeExploreResponseEvents.showErrorMessage(message);
                }

            }
        });
    }

    /**
     * Sends fixed arguments in getNewsByUser's order: leagueId 0, limit 0, offset 10, userId in
     * the articleId position, isNew true and time 0. For userId 42 the call is getNewsByUser(0, 0,
     * 10, 42, true, 0). No progress is shown.
     */
    public void getNewsHomeLoadNewNews(long userId) {
        apiRepository.getNewsByUser(0 , 0 , 10 ,userId , true, 0,new MyCallbackResponse<List<HomeArticle>>() {
            @Override
            public void onSuccess(List<HomeArticle> homeArticles) {
                if (homeExploreResponseEvents != null) {
                    homeExploreResponseEvents.getNewsResponseNew(homeArticles);
                }
            }

            // A failed refresh produces no view call, so any loading state the view set for it
            // stays as it was.
            @Override
            public void onFailed(String message) {

            }
        });
    }

    /**
     * Same flow as getNewsHome, but through apiRepository.getNews, and it delivers to the same
     * getNewsResponse.
     */
    public void getNews(int leagueId, int limit, int offset, long articleId, boolean isNew, long time) {
        if (homeExploreResponseEvents != null) {
            homeExploreResponseEvents.showProgress();
        }
        apiRepository.getNews(leagueId , limit , offset ,articleId , isNew, time,new MyCallbackResponse<List<HomeArticle>>() {
            @Override
            public void onSuccess(List<HomeArticle> homeArticles) {
                if (homeExploreResponseEvents != null) {
                    homeExploreResponseEvents.hideProgress();
                    homeExploreResponseEvents.getNewsResponse(homeArticles);
                }
            }

            @Override
            public void onFailed(String message) {
                if (homeExploreResponseEvents != null) {
                    homeExploreResponseEvents.hideProgress();
                    homeExploreResponseEvents.showErrorMessage(message);
                }

            }
        });
    }

    /**
     * Delegates to the three-argument overload with sourceId and sectionId both set to 0.
     */
    public void getNewsLoadNewNews(long userId) {
        getNewsLoadNewNews(0, 0, userId);
    }

    /** getNewsLoadNewNews for a feed filtered by source and section (0 = any). */
    public void getNewsLoadNewNews(int sourceId, int sectionId, long userId) {
        // The arguments map by position onto getNews(leagueId, limit, offset, articleId, isNew,
        // time): sourceId fills leagueId, sectionId fills limit, 10 is the offset and userId fills
        // articleId. For sourceId 3, sectionId 7 and userId 42 this sends getNews(3, 7, 10, 42,
        // true, 0). Failures are dropped, and there is no progress.
        apiRepository.getNews(sourceId , sectionId , 10 ,userId , true, 0,new MyCallbackResponse<List<HomeArticle>>() {
            @Override
            public void onSuccess(List<HomeArticle> homeArticles) {
                if (homeExploreResponseEvents != null) {
                    homeExploreResponseEvents.getNewsResponseNew(homeArticles);
                }
            }

            @Override
            public void onFailed(String message) {

            }
        });
    }

    /**
     * locationId and locationName go to the repository as given. The list arrives on
     * getSourcesByUserResponse.
     */
    public void getSourcesByUser(int locationId, String locationName) {
        if (homeExploreResponseEvents != null) {
            homeExploreResponseEvents.showProgress();
        }
        apiRepository.getSourcesByUser(locationId,locationName,new MyCallbackResponse<List<Sources>>() {
            @Override
            public void onSuccess(List<Sources> sources) {
                if (homeExploreResponseEvents != null) {
                    homeExploreResponseEvents.hideProgress();
                    homeExploreResponseEvents.getSourcesByUserResponse(sources);
                }
            }

            @Override
            public void onFailed(String message) {
                if (homeExploreResponseEvents != null) {
                    homeExploreResponseEvents.hideProgress();
                    homeExploreResponseEvents.showErrorMessage(message);
                }

            }
        });
    }

    /**
     * Reuses getSourcesByUserResponse for its result, so the view handles this list the same way
     * as one from getSourcesByUser and cannot tell them apart by callback.
     */
    public void getAllSources(int limit) {
        if (homeExploreResponseEvents != null) {
            homeExploreResponseEvents.showProgress();
        }
        apiRepository.getAllSources( limit ,new MyCallbackResponse<List<Sources>>() {
            @Override
            public void onSuccess(List<Sources> sources) {
                if (homeExploreResponseEvents != null) {
                    homeExploreResponseEvents.hideProgress();
                    homeExploreResponseEvents.getSourcesByUserResponse(sources);
                }
            }

            @Override
            public void onFailed(String message) {
                if (homeExploreResponseEvents != null) {
                    homeExploreResponseEvents.hideProgress();
                    homeExploreResponseEvents.showErrorMessage(message);
                }

            }
        });
    }

    /**
     * setFavorite, followSection, followSource and getCountImpression forward their arguments
     * unchanged with no callback, the same as the matching methods in ArticlePresenter.
     */
    public void setFavorite(int articleId, boolean isFav) {
        apiRepository.setFavorite(articleId, isFav);
    }

    public void followSection(int id, boolean follow) {
        apiRepository.followSection(id , follow);
    }

    public void followSource(int id, boolean follow) {
        apiRepository.followSource(id , follow);
    }

    public void getCountImpression(int articleId, int type , int sourceId, int sectionId, int location) {
        apiRepository.getCountImpression(articleId, type ,sourceId, sectionId, location );
    }


    /**
     * No progress is shown. On failure the message is only logged at info level under a fixed tag,
     * and the view is not told.
     */
    public void getJubnaAds() {
        apiRepository.getJubnaAds(new MyCallbackResponse<JubnaAds>() {
            @Override
            public void onSuccess(JubnaAds jubnaAds) {
                if (homeExploreResponseEvents != null) {
                    homeExploreResponseEvents.getJubnaAdsResponse(jubnaAds);
                }
            }

            @Override
            public void onFailed(String message) {
                Log.i("@###JUBNA", message);
            }
        });
    }

    /**
     * Same as getJubnaAds for the PostquareModel payload, except that failures are not logged
     * either.
     */
    public void getPostQuareAds() {
        apiRepository.getPostQuare(new MyCallbackResponse<PostquareModel>() {
            @Override
            public void onSuccess(PostquareModel postquareModel) {
                if (homeExploreResponseEvents != null) {
                    homeExploreResponseEvents.getPostQuareAdsResponse(postquareModel);
                }
            }

            @Override
            public void onFailed(String message) {

            }
        });
    }


    /**
     * Poll answers are forwarded without a callback. Submit and update differ only in the
     * repository method they call.
     */
    public void submitPollAnswer(int pollId , int answerId) {
        apiRepository.submitPollAnswer(pollId , answerId);
    }

    public void updatePollAnswer(int pollId, int answerId) {
        apiRepository.updatePollAnswer(pollId, answerId);
    }



}
