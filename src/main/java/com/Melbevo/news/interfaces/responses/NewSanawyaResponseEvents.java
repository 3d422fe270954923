/*
 * Declares three methods delivering a RegisterSanawyaStudentResponse, a PostquareModel and a
 * JubnaAds, alongside what BaseEvents requires.
 */
package com.Melbevo.news.interfaces.responses;

import com.Melbevo.news.interfaces.events.BaseEvents;
import com.Melbevo.news.models.responses.JubnaAds;
import com.Melbevo.news.models.responses.PostquareModel;
import com.Melbevo.news.models.responses.RegisterSanawyaStudentResponse;

public interface NewSanawyaResponseEvents extends BaseEvents {

    /**
     * This takes RegisterSanawyaStudentResponse, whereas the same-named method in
     * SanawyaResponseEvents takes UserRegistered, so one class can implement both as overloads.
     */
    void registerThanawyaResponse(RegisterSanawyaStudentResponse s);
    void getPostQuareAdsResponse(PostquareModel article);
    void getJubnaAdsResponse(JubnaAds ads);

}
