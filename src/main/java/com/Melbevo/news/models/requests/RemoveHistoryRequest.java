/*
 * Pairs a member ID with a list of history IDs, both fixed at construction; the getter returns the
 * same list reference the constructor was given.
 */
package com.Melbevo.news.models.requests;

import java.util.List;

public class RemoveHistoryRequest {
    private int MemberID;
    private List<Integer> HistoryID;

    public RemoveHistoryRequest(int memberID, List<Integer> historyID) {
        MemberID = memberID;
        HistoryID = historyID;
    }

    public int getMemberID() {
        return MemberID;
    }

    public List<Integer> getHistoryID() {
        return HistoryID;
    }
}
