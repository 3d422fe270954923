/*
 * Requests the standings for one stage and hands the resulting list of OrderTeam rows to an
 * OrderTeamsResponseEvents listener. Progress is shown before the call and hidden in either
 * callback branch. A failure delivers the repository's message through showErrorMessage. A null
 * listener is tolerated at every step.
 */
package com.Melbevo.news.presenters;

import android.content.Context;

import com.Melbevo.news.interfaces.responses.OrderTeamsResponseEvents;
import com.Melbevo.news.models.responses.OrderTeam;
import com.Melbevo.news.network.ApiRepository;
import com.Melbevo.news.network.MyCallbackResponse;

import java.util.List;

public class OrderTeamsPresenter {
    private OrderTeamsResponseEvents orderTeamsResponseEvents;
    private ApiRepository apiRepository;

    public OrderTeamsPresenter(OrderTeamsResponseEvents orderTeamsResponseEvents, Context context) {
        this.orderTeamsResponseEvents = orderTeamsResponseEvents;
        apiRepository = new ApiRepository(context);
    }

    /**
     * stageId goes to the repository unchecked. The listener's getSeasonStanding receives the list
     * exactly as the repository returns it.
     */
    public void getSeasonStanding(int stageId) {
        if (orderTeamsResponseEvents != null)
            orderTeamsResponseEvents.showProgress();
        apiRepository.getSeasonStanding(stageId, new MyCallbackResponse<List<OrderTeam>>() {
            @Override
            public void onSuccess(List<OrderTeam> data) {
                if (orderTeamsResponseEvents != null) {
                    orderTeamsResponseEvents.hideProgress();
                    orderTeamsResponseEvents.getSeasonStanding(data);
                }
            }

            @Override
            public void onFailed(String message) {
                if (orderTeamsResponseEvents != null) {
                    orderTeamsResponseEvents.hideProgress();
                    orderTeamsResponseEvents.showErrorMessage(message);
                }
            }
        });
    }
}
