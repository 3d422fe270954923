/*
 * Declares six methods delivering several payloads: a HomeArticle list, a Governorate list, a
 * single UserRegistered, a list of UserRegistered, a PostquareModel and a JubnaAds. Implementers
 * must also implement whatever BaseEvents declares.
 */
package com.Melbevo.news.interfaces.responses;

import com.Melbevo.news.interfaces.events.BaseEvents;
import com.Melbevo.news.models.responses.Governorate;
import com.Melbevo.news.models.responses.HomeArticle;
import com.Melbevo.news.models.responses.JubnaAds;
import com.Melbevo.news.models.responses.PostquareModel;
import com.Melbevo.news.models.responses.UserRegistered;

import java.util.List;

public interface SanawyaResponseEvents extends BaseEvents {
    void getSanawyaResponse(List<HomeArticle> news);

    void getGovernoratesResponse(List<Governorate> goverNortes);

    /**
     * This receives one UserRegistered, while getAllRegisteredStudentResponse receives a list of
     * the same type.
     */
    void registerThanawyaResponse(UserRegistered s);

    void getAllRegisteredStudentResponse(List<UserRegistered> registeredStudents);

    void getPostQuareAdsResponse(PostquareModel article);
    void getJubnaAdsResponse(JubnaAds ads);

}
