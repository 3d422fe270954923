/*
 * Declares three methods delivering a SanawyaResult, a PostquareModel and a JubnaAds. Implementers
 * must also implement whatever BaseEvents declares.
 */
package com.Melbevo.news.interfaces.responses;

import com.Melbevo.news.interfaces.events.BaseEvents;
import com.Melbevo.news.models.responses.JubnaAds;
import com.Melbevo.news.models.responses.PostquareModel;
import com.Melbevo.news.models.responses.SanawyaResult;

public interface SanawyaResultResponseEvents extends BaseEvents {

    void thanawyaResultResponse(SanawyaResult s);
    void getPostQuareAdsResponse(PostquareModel article);
    void getJubnaAdsResponse(JubnaAds ads);

}
