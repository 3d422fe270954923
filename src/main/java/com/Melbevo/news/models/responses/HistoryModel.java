/*
 * Holds one history entry: an ID, the NewsID and SourceID it points to, its title, language and
 * several date forms, a long TimeStamp, a check flag and a headerId, each read and set through
 * plain accessors. Only getTitle changes its value on the way out.
 */
package com.Melbevo.news.models.responses;

public class HistoryModel {
    private int ID;
    private int NewsID;
    private int SourceID;
    private String Title;
    private String Language;
    private String PubDate;
    private long TimeStamp;
    private String FormatedDate;

    /**
     * Date and Time are separate strings from PubDate and FormatedDate, and nothing here derives
     * one from another, so each must be set on its own.
     */
    private String Date;
    private String Time;

    private boolean check;

    private long headerId;

    public long getHeaderId() {
        return headerId;
    }

    public void setHeaderId(long headerId) {
        this.headerId = headerId;
    }

    public int getSourceID() {
        return SourceID;
    }

    public void setSourceID(int sourceID) {
        SourceID = sourceID;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public int getNewsID() {
        return NewsID;
    }

    public void setNewsID(int newsID) {
        NewsID = newsID;
    }

    public String getTitle() {
        // Null-safe and trimmed: null gives "", and " Title " gives "Title", while the stored
        // field keeps its original value.
        return Title != null ? Title.trim() : "";
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getLanguage() {
        return Language;
    }

    public void setLanguage(String language) {
        Language = language;
    }

    public String getPubDate() {
        return PubDate;
    }

    public void setPubDate(String pubDate) {
        PubDate = pubDate;
    }

    public long getTimeStamp() {
        return TimeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        TimeStamp = timeStamp;
    }

    public String getFormatedDate() {
        return FormatedDate;
    }

    public void setFormatedDate(String formatedDate) {
        FormatedDate = formatedDate;
    }

    public String getDate() {
        return Date;
    }

    public void setDate(String date) {
        Date = date;
    }

    public String getTime() {
        return Time;
    }

    public void setTime(String time) {
        Time = time;
    }
}
