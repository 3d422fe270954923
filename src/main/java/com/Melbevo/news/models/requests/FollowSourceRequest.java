/*
 * Carries a member ID, a source ID and an IsSelected flag, all set once in the constructor and
 * exposed only through getters.
 */
package com.Melbevo.news.models.requests;

public class FollowSourceRequest {
    private int MemberID;
    private int SourceID;
    private boolean IsSelected;

    public FollowSourceRequest(int memberID, int sourceID, boolean isSelected) {
        MemberID = memberID;
        SourceID = sourceID;
        IsSelected = isSelected;
    }

    public int getMemberID() {
        return MemberID;
    }

    public int getSourceID() {
        return SourceID;
    }

    /**
     * The getter is named isSelected although the field is IsSelected.
     */
    public boolean isSelected() {
        return IsSelected;
    }
}
