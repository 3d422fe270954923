package com.Melbevo.news.models.responses;

/**
 * Today's weather of one city from General/GetWeather: its name, temperature (°C) and sky.
 */
public class Weather {
    private String CityName;
    private int Temperature;
    private String Sky;

    public String getCityName() {
        return CityName;
    }

    public int getTemperature() {
        return Temperature;
    }

    public String getSky() {
        return Sky;
    }
}
