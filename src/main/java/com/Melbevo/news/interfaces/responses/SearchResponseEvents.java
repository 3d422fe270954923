/*
 * Declares four methods: two receive HomeArticle lists, one a whole SourceLocation, and one a list
 * of its nested SectionBean.NewsBean items. Implementers must also implement whatever BaseEvents
 * declares.
 */
package com.Melbevo.news.interfaces.responses;

import com.Melbevo.news.interfaces.events.BaseEvents;
import com.Melbevo.news.models.responses.HomeArticle;
import com.Melbevo.news.models.responses.SourceLocation;

import java.util.List;

public interface SearchResponseEvents extends BaseEvents {
    void getSearchResultResponse(List<HomeArticle> news);

    void getPicksResponse(List<HomeArticle> news);

    void getSourcesLocationsResponse(SourceLocation data);

    /**
     * This has the same signature as in SearchSourceResponseEvents, so one implementation can
     * satisfy both interfaces.
     */
    void getRecommendedSourceResponse(List<SourceLocation.SectionBean.NewsBean> news);
}
