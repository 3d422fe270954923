/*
 * Loads the MatchToDay list through ApiRepository for a MoreMatchesResponseEvents view. It also
 * forwards three reporting calls, impression counts and poll answers, straight to the repository.
 * Only the match request touches the view: it shows progress, then hides it and delivers the list
 * or the error. The other three methods pass no callback, so their outcome is never reported back.
 */
package com.Melbevo.news.presenters;

import android.content.Context;

import com.Melbevo.news.interfaces.responses.MoreMatchesResponseEvents;
import com.Melbevo.news.models.responses.MatchToDay;
import com.Melbevo.news.network.ApiRepository;
import com.Melbevo.news.network.MyCallbackResponse;

import java.util.List;

public class MoreMatchesPresenter {
    private MoreMatchesResponseEvents moreMatchesResponseEvents;
    private ApiRepository apiRepository;

    public MoreMatchesPresenter(MoreMatchesResponseEvents moreMatchesResponseEvents, Context context) {
        this.moreMatchesResponseEvents = moreMatchesResponseEvents;
        apiRepository = new ApiRepository(context);
    }

    public void getMatchToDay() {
        if (moreMatchesResponseEvents != null)
            moreMatchesResponseEvents.showProgress();
        // Takes no arguments, so the selection of matches is decided entirely inside the
        // repository.
        apiRepository.getMatchToDay(new MyCallbackResponse<List<MatchToDay>>() {
            @Override
            public void onSuccess(List<MatchToDay> data) {
                if (moreMatchesResponseEvents != null) {
                    moreMatchesResponseEvents.hideProgress();
                    moreMatchesResponseEvents.getMatchToDayResponse(data);
                }
            }

            @Override
            public void onFailed(String message) {
                if (moreMatchesResponseEvents != null) {
                    moreMatchesResponseEvents.hideProgress();
                    moreMatchesResponseEvents.showErrorMessage(message);
                }
            }


        });
    }

    /**
     * The five integers are forwarded in the same order, and the call neither shows progress nor
     * touches the view.
     */
    public void getCountImpression(int typeValue, int subType, int position, int sectionID, int id) {
        apiRepository.getCountImpression(typeValue, subType, position, sectionID, id);
    }

    public void submitPollAnswer(int pollId, int answerId) {
        apiRepository.submitPollAnswer(pollId, answerId);
    }

    /**
     * Takes the same arguments as submitPollAnswer but goes to the repository's update call; the
     * caller chooses which of the two to use.
     */
    public void updatePollAnswer(int pollId, int answerId) {
        apiRepository.updatePollAnswer(pollId, answerId);
    }
}
