/*
 * Declares one method that receives a SourceLocation, and does not extend BaseEvents.
 */
package com.Melbevo.news.interfaces.responses;

import com.Melbevo.news.models.responses.SourceLocation;

public interface SearchSourcesResponse {
    void onResponse(SourceLocation data);
}
