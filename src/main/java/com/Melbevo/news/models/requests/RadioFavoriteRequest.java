/*
 * Mutable holder for a member ID, a radio ID and an IsSelected flag, filled through setters after
 * no-argument construction; unset fields keep the defaults 0 and false.
 */
package com.Melbevo.news.models.requests;

public class RadioFavoriteRequest {
    /**
     * MemberID : 0
     * RadioID : 0
     * IsSelected : true
     */

    private int MemberID;
    private int RadioID;
    private boolean IsSelected;

    public int getMemberID() {
        return MemberID;
    }

    public void setMemberID(int MemberID) {
        this.MemberID = MemberID;
    }

    public int getRadioID() {
        return RadioID;
    }

    public void setRadioID(int RadioID) {
        this.RadioID = RadioID;
    }

    /**
     * The getter is isIsSelected, unlike the isSelected name the follow requests use.
     */
    public boolean isIsSelected() {
        return IsSelected;
    }

    public void setIsSelected(boolean IsSelected) {
        this.IsSelected = IsSelected;
    }
}
