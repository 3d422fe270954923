/*
 * Carries a member ID, a section ID, a source ID and an IsSelected flag, all fixed at construction
 * and read back only through getters.
 */
package com.Melbevo.news.models.requests;

public class FollowSourceSectionRequest {
    private int MemberID;
    private int SectionID;
    private int SourceID;
    private boolean IsSelected;

    /**
     * Arguments run member, section, then source; all three IDs are int, so passing them in the
     * wrong order still compiles.
     */
    public FollowSourceSectionRequest(int memberID, int sectionID, int sourceID, boolean isSelected) {
        MemberID = memberID;
        SectionID = sectionID;
        SourceID = sourceID;
        IsSelected = isSelected;
    }

    public int getMemberID() {
        return MemberID;
    }

    public int getSectionID() {
        return SectionID;
    }

    public int getSourceID() {
        return SourceID;
    }

    public boolean isSelected() {
        return IsSelected;
    }
}
