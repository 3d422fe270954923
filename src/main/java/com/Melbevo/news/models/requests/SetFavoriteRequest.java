/*
 * Carries a member ID, a news ID and an IsSelected flag, all fixed at construction and read back
 * only through getters.
 */
package com.Melbevo.news.models.requests;

public class SetFavoriteRequest {
    private int MemberID;
    private int NewsID;
    private boolean IsSelected;

    /**
     * Both IDs are int, so the compiler cannot catch them being swapped.
     */
    public SetFavoriteRequest(int memberID, int newsID, boolean isSelected) {
        MemberID = memberID;
        NewsID = newsID;
        IsSelected = isSelected;
    }

    public int getMemberID() {
        return MemberID;
    }

    public int getNewsID() {
        return NewsID;
    }

    public boolean isSelected() {
        return IsSelected;
    }
}
