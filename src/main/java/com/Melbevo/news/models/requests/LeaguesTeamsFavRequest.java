/*
 * Holds two lists, one of league entries and one of team entries, and each entry wraps a single
 * int Id as in the sample in the nested comments. Both lists start null, and the setters store the
 * caller's list reference as it is, so later changes to that list show here too.
 */
package com.Melbevo.news.models.requests;

import java.util.List;

public class LeaguesTeamsFavRequest {

    private List<LeagueListBean> LeagueList;
    private List<TeamListBean> TeamList;

    public List<LeagueListBean> getLeagueList() {
        return LeagueList;
    }

    public void setLeagueList(List<LeagueListBean> LeagueList) {
        this.LeagueList = LeagueList;
    }

    public List<TeamListBean> getTeamList() {
        return TeamList;
    }

    public void setTeamList(List<TeamListBean> TeamList) {
        this.TeamList = TeamList;
    }

    /**
     * Each league entry carries only its Id, which is 0 until setId runs.
     */
    public static class LeagueListBean {
        /**
         * "LeagueList": [
         * {
         * "Id": 0
         * }
         * ],
         * "TeamList": [
         * {
         * "Id": 0
         * }
         * ]
         */

        private int Id;

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }
    }

    /**
     * Same shape as LeagueListBean, kept as a separate type for the team list.
     */
    public static class TeamListBean {
        /**
         * "LeagueList": [
         * {
         * "Id": 0
         * }
         * ],
         * "TeamList": [
         * {
         * "Id": 0
         * }
         * ]
         */

        private int Id;

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }
    }
}
