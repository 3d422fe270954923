/*
 * Holds one notification entry: string IDs for the item, section, news piece and source, plus its
 * title, dates, click type, an int type, a source URL, read and impression flags and a long header
 * ID. Each field is set and read on its own through plain accessors. Only the two title getters
 * change what they return.
 */
package com.Melbevo.news.models.responses;

public class Notification {

    private String ID;
    private String SectionTitle;
    private String SectionID;
    private String Title;
    private String CDate;
    private String SourceTitle;
    private boolean read;
    private String ClicksType;
    private int Type;
    private String SourceURL;
    private String FormatedDate;
    /**
     * A long, unlike the string IDs around it; it stays 0 until setHeaderId is called.
     */
    private long headerId;
    private String NewsId;
    private String SourceID;
    private boolean isImpression;

    public Notification() {
    }

    public boolean isImpression() {
        return isImpression;
    }

    public void setImpression(boolean impression) {
        isImpression = impression;
    }

    public long getHeaderId() {
        return headerId;
    }

    public void setHeaderId(long headerId) {
        this.headerId = headerId;
    }

    public String getSourceURL() {
        return SourceURL;
    }

    public void setSourceURL(String sourceURL) {
        SourceURL = sourceURL;
    }

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }

    public String getClicksType() {
        return ClicksType;
    }

    public void setClicksType(String clicksType) {
        ClicksType = clicksType;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public String getCDate() {
        return CDate;
    }

    public void setCDate(String CDate) {
        this.CDate = CDate;
    }

    /**
     * Never returns null: a null title becomes the empty string and any other value is trimmed, so
     * "  Sports " comes back as "Sports". A caller comparing against a stored value should compare
     * trimmed text.
     */
    public String getSourceTitle() {
        return SourceTitle != null ? SourceTitle.trim() : "";
    }

    public void setSourceTitle(String SourceTitle) {
        this.SourceTitle = SourceTitle;
    }

    /**
     * Same rule as getSourceTitle: null yields "" and surrounding whitespace is removed.
     */
    public String getSectionTitle() {
        return SectionTitle != null ? SectionTitle.trim() : "";
    }

    public void setSectionTitle(String sectionTitle) {
        SectionTitle = sectionTitle;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getFormatedDate() {
        return FormatedDate;
    }

    public void setFormatedDate(String FormatedDate) {
        this.FormatedDate = FormatedDate;
    }

    /**
     * SectionID is a string here, while NotificationsSettings and MemberInfoModel keep it as an
     * int, so matching across them needs a conversion.
     */
    public String getSectionID() {
        return SectionID;
    }

    public void setSectionID(String SectionID) {
        this.SectionID = SectionID;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public String getSourceID() {
        return SourceID;
    }

    public void setSourceID(String SourceID) {
        this.SourceID = SourceID;
    }

    public String getNewsId() {
        return NewsId;
    }

    public void setNewsId(String newsId) {
        NewsId = newsId;
    }

}
