/*
 * Declares six methods through which an implementer receives several payloads: a SourceLocation,
 * two separate HomeArticle lists, a list of Sources, a PostquareModel and a JubnaAds. Implementers
 * must also implement whatever BaseEvents declares.
 */
package com.Melbevo.news.interfaces.responses;

import com.Melbevo.news.interfaces.events.BaseEvents;
import com.Melbevo.news.models.responses.HomeArticle;
import com.Melbevo.news.models.responses.JubnaAds;
import com.Melbevo.news.models.responses.PostquareModel;
import com.Melbevo.news.models.responses.SourceLocation;
import com.Melbevo.news.models.responses.Sources;

import java.util.List;

public interface HomeExploreResponseEvents extends BaseEvents{

    void getSourcesLocationsResponse(SourceLocation data);
    void getNewsResponse(List<HomeArticle> news);
    /**
     * This takes the same list type as getNewsResponse, but the two are separate methods, so an
     * implementer can treat each delivery differently.
     */
    void getNewsResponseNew(List<HomeArticle> news);
    void getSourcesByUserResponse(List<Sources> data);
    void getPostQuareAdsResponse(PostquareModel article);
    void getJubnaAdsResponse(JubnaAds article);

}
