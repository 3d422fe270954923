/*
 * Loads active polls for a listener and sends poll answers, through an ApiRepository created from
 * the Context. Only getActivePoll reports back: it calls showProgress first, then hideProgress
 * plus either the list or the error message. The two answer methods forward their ids without a
 * callback.
 */
package com.Melbevo.news.presenters;

import android.content.Context;

import com.Melbevo.news.interfaces.responses.PollsResponseEvents;
import com.Melbevo.news.models.responses.PollModel;
import com.Melbevo.news.network.ApiRepository;
import com.Melbevo.news.network.MyCallbackResponse;

import java.util.List;

public class PollsPresenter {

    private ApiRepository apiRepository;
    private PollsResponseEvents pollsResponseEvents;

    public PollsPresenter(Context context, PollsResponseEvents pollsResponseEvents) {
        this.apiRepository = new ApiRepository(context);
        this.pollsResponseEvents = pollsResponseEvents;
    }

    /**
     * No callback is passed, so the listener gets no progress or result for submitted answers.
     */
    public void submitPollAnswer(int userId, int answerId) {
        apiRepository.submitPollAnswer(userId, answerId);
    }

    public void updatePollAnswer(int userId, int answerId) {
        apiRepository.updatePollAnswer(userId, answerId);
    }

    /**
     * activeArround is passed unchanged as the only query value. What it selects is decided by the
     * repository.
     */
    public void getActivePoll(int activeArround) {
        if (pollsResponseEvents != null)
            pollsResponseEvents.showProgress();

        apiRepository.getActivePoll(activeArround, new MyCallbackResponse<List<PollModel>>() {
            @Override
            public void onSuccess(List<PollModel> pollModels) {

                if (pollsResponseEvents != null) {
                    pollsResponseEvents.hideProgress();
                    pollsResponseEvents.getActivePollResponse(pollModels);
                }
            }

            @Override
            public void onFailed(String message) {
                if (pollsResponseEvents != null) {
                    pollsResponseEvents.hideProgress();
                    pollsResponseEvents.showErrorMessage(message);
                }
            }
        });
    }

}
