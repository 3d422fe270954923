/*
 * Callback a weather screen implements to receive the list of city weather entries.
 */
package com.Melbevo.news.interfaces.responses;

import com.Melbevo.news.interfaces.events.BaseEvents;
import com.Melbevo.news.models.responses.Weather;

import java.util.List;

public interface WeatherResponseEvents extends BaseEvents {
    void getWeatherResponse(List<Weather> weather);
}
