/*
 * Declares two methods, one for a SourceLocation and one for a Boolean, and does not extend
 * BaseEvents.
 */
package com.Melbevo.news.interfaces.responses;

import com.Melbevo.news.models.responses.SourceLocation;

public interface HomeActivityResponseEvents {

    void getSourcesLocationsResponse(SourceLocation data);
    /**
     * The boxed Boolean may be null, and unboxing it without a check throws NullPointerException.
     */
    void checkMemberSetup(Boolean success);
}
