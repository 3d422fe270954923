/*
 * Fetches the weather list through ApiRepository and reports it to a WeatherResponseEvents
 * listener. getWeather shows progress first, and the callback hides it and then hands over either
 * the list or the failure message. A null listener turns every notification into a no-op, but the
 * request still runs.
 */
package com.Melbevo.news.presenters;

import android.content.Context;

import com.Melbevo.news.interfaces.responses.WeatherResponseEvents;
import com.Melbevo.news.models.responses.Weather;
import com.Melbevo.news.network.ApiRepository;
import com.Melbevo.news.network.MyCallbackResponse;

import java.util.List;

public class WeatherPresenter {
    private WeatherResponseEvents weatherResponseEvents;
    private ApiRepository apiRepository;

    public WeatherPresenter(WeatherResponseEvents weatherResponseEvents, Context context) {
        this.weatherResponseEvents = weatherResponseEvents;
        apiRepository = new ApiRepository(context);
    }

    public void getWeather() {
        if (weatherResponseEvents != null)
            weatherResponseEvents.showProgress();
        apiRepository.getWeather(new MyCallbackResponse<List<Weather>>() {
            @Override
            public void onSuccess(List<Weather> data) {
                // The null check is repeated here because the callback runs later than getWeather;
                // progress is always hidden before the data or error is passed on.
                if (weatherResponseEvents != null) {
                    weatherResponseEvents.hideProgress();
                    weatherResponseEvents.getWeatherResponse(data);
                }
            }

            @Override
            public void onFailed(String message) {
                if (weatherResponseEvents != null) {
                    weatherResponseEvents.hideProgress();
                    weatherResponseEvents.showErrorMessage(message);
                }
            }
        });
    }
}
