/*
 * Declares three methods: two receive a MemberInfoModel and one receives a primitive success flag.
 * Implementers must also implement whatever BaseEvents declares.
 */
package com.Melbevo.news.interfaces.responses;

import com.Melbevo.news.interfaces.events.BaseEvents;
import com.Melbevo.news.models.responses.MemberInfoModel;

public interface SignUpResponseEvents extends BaseEvents {
    void signUpResponse(MemberInfoModel memberInfo);

    void updateResponse(boolean success);

    void signInResponse(MemberInfoModel memberInfo);

}
