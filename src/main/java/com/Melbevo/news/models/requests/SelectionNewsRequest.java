/*
 * Sends a member ID with a list of entries, each pairing one section ID with a list of source IDs.
 * Both values are fixed by the constructor, and the list reference is stored as it is.
 */
package com.Melbevo.news.models.requests;

import java.util.List;

public class SelectionNewsRequest {

    private int MemberID;
    private List<ListBean> List;

    public SelectionNewsRequest(int memberID, java.util.List<ListBean> list) {
        MemberID = memberID;
        List = list;
    }

    public int getMemberID() {
        return MemberID;
    }

    public java.util.List<ListBean> getList() {
        return List;
    }

    /**
     * Has no constructor of its own, so SectionID is 0 and Sources is null until the setters run.
     */
    public static class ListBean {

        private int SectionID;
        private java.util.List<Integer> Sources;

        public int getSectionID() {
            return SectionID;
        }

        public void setSectionID(int SectionID) {
            this.SectionID = SectionID;
        }

        public java.util.List<Integer> getSources() {
            return Sources;
        }

        public void setSources(java.util.List<Integer> Sources) {
            this.Sources = Sources;
        }
    }
}
