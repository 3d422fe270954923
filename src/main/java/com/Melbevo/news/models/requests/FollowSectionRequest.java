/*
 * Carries a member ID, a section ID and an IsSelected flag, all set once in the constructor and
 * exposed only through getters.
 */
package com.Melbevo.news.models.requests;

public class FollowSectionRequest {
    private int MemberID;
    private int SectionID;
    private boolean IsSelected;

    public FollowSectionRequest(int memberID, int sectionID, boolean isSelected) {
        MemberID = memberID;
        SectionID = sectionID;
        IsSelected = isSelected;
    }

    public int getMemberID() {
        return MemberID;
    }

    public int getSectionID() {
        return SectionID;
    }

    /**
     * The getter is named isSelected although the field is IsSelected.
     */
    public boolean isSelected() {
        return IsSelected;
    }
}
