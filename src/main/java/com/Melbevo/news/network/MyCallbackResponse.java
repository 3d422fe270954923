package com.Melbevo.news.network;

/**
 * interface for success and error returned response from retrofit for activities and fragments
 */

public interface MyCallbackResponse<T> {
    /**
     * The response may be null, as for a 200 with an empty body.
     */
    void onSuccess(T response);

    /**
     * Only a localized message arrives here, with no status code or exception.
     */
    void onFailed(String errorMessage);
}
