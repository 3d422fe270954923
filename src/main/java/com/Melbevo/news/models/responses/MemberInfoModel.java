/*
 * Holds a member's numeric ID, an auth token string and a list of per-section notification
 * choices. Each choice is a nested bean with a section ID, title, topic name and selection flag.
 * Every accessor reads or writes its field directly, with no checks or trimming.
 */
package com.Melbevo.news.models.responses;

import java.util.List;

public class MemberInfoModel {

    private int MemberID;
    private String AuthToken;
    /**
     * The setter keeps the caller's list and the getter returns that same list, so an edit made
     * through either side is seen by both.
     */
    private List<SectionNotificationBean> SectionNotification;

    public int getMemberID() {
        return MemberID;
    }

    public void setMemberID(int MemberID) {
        this.MemberID = MemberID;
    }

    public String getAuthToken() {
        return AuthToken;
    }

    public void setAuthToken(String AuthToken) {
        this.AuthToken = AuthToken;
    }

    public List<SectionNotificationBean> getSectionNotification() {
        return SectionNotification;
    }

    public void setSectionNotification(List<SectionNotificationBean> SectionNotification) {
        this.SectionNotification = SectionNotification;
    }

    /**
     * Holds the same four values as NotificationsSettings but is a separate type, and its
     * getSectionTitle returns the raw value, null included.
     */
    public static class SectionNotificationBean {

        private int SectionID;
        private String SectionTitle;
        private String TopicName;
        private boolean IsSelected;

        public int getSectionID() {
            return SectionID;
        }

        public void setSectionID(int SectionID) {
            this.SectionID = SectionID;
        }

        public String getSectionTitle() {
            return SectionTitle;
        }

        public void setSectionTitle(String SectionTitle) {
            this.SectionTitle = SectionTitle;
        }

        public String getTopicName() {
            return TopicName;
        }

        public void setTopicName(String TopicName) {
            this.TopicName = TopicName;
        }

        public boolean isIsSelected() {
            return IsSelected;
        }

        public void setIsSelected(boolean IsSelected) {
            this.IsSelected = IsSelected;
        }
    }
}
