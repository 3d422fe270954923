/*
 * Carries a member ID with separate lists of source IDs and section IDs, all set once by the
 * constructor and read back through getters.
 */
package com.Melbevo.news.models.requests;

import java.util.List;

public class SendTopicsSourcesRequest {
    private int MemberID;
    private List<Integer> Sources;
    private List<Integer> Sections;

    /**
     * Sources come before sections, and both are List<Integer>, so swapping them still compiles.
     */
    public SendTopicsSourcesRequest(int memberID, List<Integer> sources, List<Integer> sections) {
        MemberID = memberID;
        Sources = sources;
        Sections = sections;
    }

    public int getMemberID() {
        return MemberID;
    }

    public List<Integer> getSources() {
        return Sources;
    }

    public List<Integer> getSections() {
        return Sections;
    }
}
