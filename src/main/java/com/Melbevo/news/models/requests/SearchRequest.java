/*
 * Bundles search words, a take count and a timestamp, with optional section ID, source ID, member
 * ID and type. Both constructors set the three core fields; MemberID and Type can be set only
 * through setters, while section and source come from the five-argument constructor or from
 * setters.
 */
package com.Melbevo.news.models.requests;

public class SearchRequest {

    private int MemberID;
    private String AllWords;
    private int Take;
    private long TimeStamp;
    private int SectionID;
    private int SourceID;
    private int Type;


    /**
     * Leaves SectionID, SourceID, MemberID and Type at 0 until their setters run.
     */
    public SearchRequest(String allWords, int take, long timeStamp) {
        AllWords = allWords;
        Take = take;
        TimeStamp = timeStamp;
    }

    /**
     * Example: new SearchRequest(words, 10, t, 3, 7) sets section 3 and source 7, while MemberID
     * and Type stay 0.
     */
    public SearchRequest(String allWords, int take, long timeStamp, int sectionID, int sourceID) {
        AllWords = allWords;
        Take = take;
        TimeStamp = timeStamp;
        SectionID = sectionID;
        SourceID = sourceID;
    }

    public int getMemberID() {
        return MemberID;
    }

    public void setMemberID(int MemberID) {
        this.MemberID = MemberID;
    }

    public int getSectionID() {
        return SectionID;
    }

    public void setSectionID(int SectionID) {
        this.SectionID = SectionID;
    }

    public int getSourceID() {
        return SourceID;
    }

    public void setSourceID(int SourceID) {
        this.SourceID = SourceID;
    }

    public int getType() {
        return Type;
    }

    public void setType(int Type) {
        this.Type = Type;
    }

    public String getAllWords() {
        return AllWords;
    }

    public int getTake() {
        return Take;
    }

    public long getTimeStamp() {
        return TimeStamp;
    }
}
