/*
 * Holds one section's notification setting: its section ID, title, topic name and whether it is
 * selected.
 */
package com.Melbevo.news.models.responses;

public class NotificationsSettings {

    private String SectionTitle;
    private String TopicName;
    /**
     * Stays false until setSelected is called.
     */
    private boolean IsSelected;
    private int SectionID;

    public NotificationsSettings() {
    }

    /**
     * Returns "" for a null title and trims any other value, so " World " reads back as "World".
     */
    public String getSectionTitle() {
        return SectionTitle != null ? SectionTitle.trim() : "";
    }

    public void setSectionTitle(String SectionTitle) {
        this.SectionTitle = SectionTitle;
    }

    public boolean isSelected() {
        return IsSelected;
    }

    public void setSelected(boolean IsSelected) {
        this.IsSelected = IsSelected;
    }

    public String getTopicName() {
        return TopicName;
    }

    public void setTopicName(String TopicName) {
        this.TopicName = TopicName;
    }

    public int getSectionID() {
        return SectionID;
    }

    public void setSectionID(int SectionID) {
        this.SectionID = SectionID;
    }


}
