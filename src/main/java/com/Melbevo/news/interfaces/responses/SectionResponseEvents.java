/*
 * Declares three methods delivering a HomeArticle list, a PostquareModel and a JubnaAds.
 * Implementers must also implement whatever BaseEvents declares.
 */
package com.Melbevo.news.interfaces.responses;

import com.Melbevo.news.interfaces.events.BaseEvents;
import com.Melbevo.news.models.responses.HomeArticle;
import com.Melbevo.news.models.responses.JubnaAds;
import com.Melbevo.news.models.responses.PostquareModel;

import java.util.List;

public interface SectionResponseEvents extends BaseEvents {
    void getNewsBySectionResponse(List<HomeArticle> news);
    void getPostQuareAdsResponse(PostquareModel article);
    void getJubnaAdsResponse(JubnaAds ads);
}
