package com.Melbevo.news.network;

import android.content.Context;

import com.Melbevo.news.R;
import com.Melbevo.news.utils.AppManger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Helper class to reduce boilerplate code for handling callbacks
 */

public class MyCallbackHelper {
    /**
     * Only exactly 200 counts as success. 201, 204 and other 2xx codes reach onFailed with the
     * generic message.
     */
    private static final int STATUS_OK = 200;

    /**
     * Extract callback object for calling {@link Call#enqueue(Callback)}
     *
     * @param context          used to resolve the error messages
     * @param callbackResponse receives the result or the error message
     * @param <T>              the response type
     * @return the callback object to be passed to {@link Call#enqueue(Callback)}
     */
    public static <T> Callback<T> execute(final Context context,
                                          final MyCallbackResponse<T> callbackResponse) {
        return new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                if (response.code() == STATUS_OK) {
                    // The body can be null on a 200, and always is for Call<Void>, so onSuccess
                    // must handle null.
                    callbackResponse.onSuccess(response.body());
                } else if (response.code() == 401) {
                    // A 401 gets its own message, so callers can show an authorization error
                    // instead of a connection error.
                    callbackResponse.onFailed(context.getString(R.string.connectionAuthorizationMessage));
                } else {
                    callbackResponse.onFailed(context.getString(R.string.connectionFailedMessage));
                }
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                // With a null context no callback fires at all, and the caller never hears back.
                if (context != null) {
                    // Connectivity is checked when the failure arrives, which separates being
                    // offline from other network or parsing errors.
                    if (!AppManger.isOnline(context)) {
                        callbackResponse.onFailed(context.getString(R.string.noInternetMessage));
                    } else {
                        callbackResponse.onFailed(context.getString(R.string.connectionFailedMessage));
                    }
                }
            }
        };
    }

    /**
     * This no-op callback is for Call<Void> requests whose outcome is ignored; both success and
     * failure are dropped.
     */
    public static Callback<Void> execute() {
        return new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
            }
        };
    }
}
