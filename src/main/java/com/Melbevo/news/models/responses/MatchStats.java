/*
 * Groups five per-match counts: shots on target, corners, offsides, yellow cards and red cards.
 * Each count lives in its own nested holder that pairs two team IDs with that team's count. The
 * outer object only stores references to the five holders through getters and setters. It is not
 * Parcelable and computes nothing, so any total, difference or percentage has to be worked out by
 * the caller. A category that is never set stays null, while an unset ID or count inside a holder
 * reads as 0.
 */
package com.Melbevo.news.models.responses;

/**
 * None of the setters validate their input, and any category may be null, so check a getter's
 * result before reading its counts.
 */
public class MatchStats {

    private ShotsOnTargetBean ShotsOnTarget;
    private CornersBean Corners;
    private OffsidesBean Offsides;
    private YellowCardsBean YellowCards;
    private RedCardsBean RedCards;

    public ShotsOnTargetBean getShotsOnTarget() {
        return ShotsOnTarget;
    }

    public void setShotsOnTarget(ShotsOnTargetBean ShotsOnTarget) {
        this.ShotsOnTarget = ShotsOnTarget;
    }

    public CornersBean getCorners() {
        return Corners;
    }

    public void setCorners(CornersBean Corners) {
        this.Corners = Corners;
    }

    public OffsidesBean getOffsides() {
        return Offsides;
    }

    public void setOffsides(OffsidesBean Offsides) {
        this.Offsides = Offsides;
    }

    public YellowCardsBean getYellowCards() {
        return YellowCards;
    }

    public void setYellowCards(YellowCardsBean YellowCards) {
        this.YellowCards = YellowCards;
    }

    public RedCardsBean getRedCards() {
        return RedCards;
    }

    public void setRedCards(RedCardsBean RedCards) {
        this.RedCards = RedCards;
    }

    /**
     * Team1Count belongs to Team1Id and Team2Count belongs to Team2Id. Nothing here ties Team1 or
     * Team2 to the home or away side, so callers have to compare the IDs themselves. For example,
     * with Team1Id 7 and Team2Id 9, a match whose HomeTeamID is 9 has its home count in
     * Team2Count.
     */
    public static class ShotsOnTargetBean {
        private int Team1Id;
        private int Team1Count;
        private int Team2Id;
        private int Team2Count;

        public int getTeam1Id() {
            return Team1Id;
        }

        public void setTeam1Id(int Team1Id) {
            this.Team1Id = Team1Id;
        }

        public int getTeam1Count() {
            return Team1Count;
        }

        public void setTeam1Count(int Team1Count) {
            this.Team1Count = Team1Count;
        }

        public int getTeam2Id() {
            return Team2Id;
        }

        public void setTeam2Id(int Team2Id) {
            this.Team2Id = Team2Id;
        }

        public int getTeam2Count() {
            return Team2Count;
        }

        public void setTeam2Count(int Team2Count) {
            this.Team2Count = Team2Count;
        }
    }

    /**
     * This holder has the same four-field shape as ShotsOnTargetBean but is a distinct type, so
     * one category's holder cannot be passed to another category's setter.
     */
    public static class CornersBean {
        private int Team1Id;
        private int Team1Count;
        private int Team2Id;
        private int Team2Count;

        public int getTeam1Id() {
            return Team1Id;
        }

        public void setTeam1Id(int Team1Id) {
            this.Team1Id = Team1Id;
        }

        public int getTeam1Count() {
            return Team1Count;
        }

        public void setTeam1Count(int Team1Count) {
            this.Team1Count = Team1Count;
        }

        public int getTeam2Id() {
            return Team2Id;
        }

        public void setTeam2Id(int Team2Id) {
            this.Team2Id = Team2Id;
        }

        public int getTeam2Count() {
            return Team2Count;
        }

        public void setTeam2Count(int Team2Count) {
            this.Team2Count = Team2Count;
        }
    }

    /**
     * Like the other holders, it pairs each team ID with its own count, and an unset value reads
     * as 0.
     */
    public static class OffsidesBean {
        private int Team1Id;
        private int Team1Count;
        private int Team2Id;
        private int Team2Count;

        public int getTeam1Id() {
            return Team1Id;
        }

        public void setTeam1Id(int Team1Id) {
            this.Team1Id = Team1Id;
        }

        public int getTeam1Count() {
            return Team1Count;
        }

        public void setTeam1Count(int Team1Count) {
            this.Team1Count = Team1Count;
        }

        public int getTeam2Id() {
            return Team2Id;
        }

        public void setTeam2Id(int Team2Id) {
            this.Team2Id = Team2Id;
        }

        public int getTeam2Count() {
            return Team2Count;
        }

        public void setTeam2Count(int Team2Count) {
            this.Team2Count = Team2Count;
        }
    }

    /**
     * Both team IDs and both counts are independent ints, and nothing checks that Team1Id and
     * Team2Id differ.
     */
    public static class YellowCardsBean {
        private int Team1Id;
        private int Team1Count;
        private int Team2Id;
        private int Team2Count;

        public int getTeam1Id() {
            return Team1Id;
        }

        public void setTeam1Id(int Team1Id) {
            this.Team1Id = Team1Id;
        }

        public int getTeam1Count() {
            return Team1Count;
        }

        public void setTeam1Count(int Team1Count) {
            this.Team1Count = Team1Count;
        }

        public int getTeam2Id() {
            return Team2Id;
        }

        public void setTeam2Id(int Team2Id) {
            this.Team2Id = Team2Id;
        }

        public int getTeam2Count() {
            return Team2Count;
        }

        public void setTeam2Count(int Team2Count) {
            this.Team2Count = Team2Count;
        }
    }

    /**
     * Counts are plain ints with no lower bound, so a setter stores a negative value exactly as
     * given.
     */
    public static class RedCardsBean {
        private int Team1Id;
        private int Team1Count;
        private int Team2Id;
        private int Team2Count;

        public int getTeam1Id() {
            return Team1Id;
        }

        public void setTeam1Id(int Team1Id) {
            this.Team1Id = Team1Id;
        }

        public int getTeam1Count() {
            return Team1Count;
        }

        public void setTeam1Count(int Team1Count) {
            this.Team1Count = Team1Count;
        }

        public int getTeam2Id() {
            return Team2Id;
        }

        public void setTeam2Id(int Team2Id) {
            this.Team2Id = Team2Id;
        }

        public int getTeam2Count() {
            return Team2Count;
        }

        public void setTeam2Count(int Team2Count) {
            this.Team2Count = Team2Count;
        }
    }
}
