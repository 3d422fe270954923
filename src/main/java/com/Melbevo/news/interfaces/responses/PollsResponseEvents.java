/*
 * Declares one method that receives a list of PollModel entries, on top of what BaseEvents
 * requires.
 */
package com.Melbevo.news.interfaces.responses;

import com.Melbevo.news.interfaces.events.BaseEvents;
import com.Melbevo.news.models.responses.PollModel;

import java.util.List;

public interface PollsResponseEvents extends BaseEvents {

    void getActivePollResponse(List<PollModel> activePoll);

}
