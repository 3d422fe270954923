/*
 * Holds one set of named time values for a city as plain strings, along with the city's name, its
 * numeric id and a date string. No method parses, validates, orders or compares the times.
 */
package com.Melbevo.news.models.responses;

public class Prayer {

    /**
     * Each time is kept exactly as it was set, so its format and zone are whatever the supplier
     * used. Any arithmetic or comparison needs parsing by the caller first.
     */
    private String Fajr;
    private String Sunrise;
    private String Dhuhr;
    private String Asr;
    private String Sunset;
    private String Maghrib;
    private String Isha;
    private String Imsak;
    private String Date;
    private String CityName;
    /**
     * CityID is an int that reads 0 when never set.
     */
    private int CityID;

    public String getCityName() {
        return CityName;
    }

    /**
     * Unlike every other setter here, this one returns this, so it can start a chain. For example,
     * new Prayer().setCityName(name).setCityID(id) works because the void setter comes last.
     */
    public Prayer setCityName(String cityName) {
        CityName = cityName;
        return this;
    }

    public int getCityID() {
        return CityID;
    }

    public void setCityID(int cityID) {
        CityID = cityID;
    }

    public String getFajr() {
        return Fajr;
    }

    public void setFajr(String fajr) {
        Fajr = fajr;
    }

    public String getSunrise() {
        return Sunrise;
    }

    public void setSunrise(String sunrise) {
        Sunrise = sunrise;
    }

    public String getDhuhr() {
        return Dhuhr;
    }

    public void setDhuhr(String dhuhr) {
        Dhuhr = dhuhr;
    }

    public String getAsr() {
        return Asr;
    }

    public void setAsr(String asr) {
        Asr = asr;
    }

    public String getSunset() {
        return Sunset;
    }

    public void setSunset(String sunset) {
        Sunset = sunset;
    }

    public String getMaghrib() {
        return Maghrib;
    }

    public void setMaghrib(String maghrib) {
        Maghrib = maghrib;
    }

    public String getIsha() {
        return Isha;
    }

    public void setIsha(String isha) {
        Isha = isha;
    }

    public String getImsak() {
        return Imsak;
    }

    public void setImsak(String imsak) {
        Imsak = imsak;
    }

    public String getDate() {
        return Date;
    }

    public void setDate(String date) {
        Date = date;
    }
}
