/*
 * Declares two methods, one receiving a list of HistoryModel entries and one a Boolean result,
 * alongside what BaseEvents requires.
 */
package com.Melbevo.news.interfaces.responses;

import com.Melbevo.news.interfaces.events.BaseEvents;
import com.Melbevo.news.models.responses.HistoryModel;

import java.util.List;

public interface SearchHistoryResponseEvents extends BaseEvents {
    void getHistoryNewsByUserResponse(List<HistoryModel> news);
    /**
     * The boxed Boolean may be null, so check it before unboxing.
     */
    void removeHistoryResponse(Boolean response);
}
