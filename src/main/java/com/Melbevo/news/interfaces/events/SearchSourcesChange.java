/*
 * Single callback receiving the changed SourceLocation.
 */
package com.Melbevo.news.interfaces.events;

import com.Melbevo.news.models.responses.SourceLocation;

public interface SearchSourcesChange {
    void onChanged(SourceLocation location);
}
