/*
 * Holds one team's row in a league or group table: league and season labels, a nested team bean,
 * match counts, goal figures, points, group data and a cup flag. The no-arg constructor sets every
 * int to -1 and every reference to null, so an unset value can be told apart from a real zero. The
 * copy constructor duplicates another row field by field. All figures are stored as given, and
 * none is computed from the others.
 */
package com.Melbevo.news.models.responses;

public class OrderTeam {

    private int number;
    private int LeagueId;
    private String LeagueName;
    private String LeagueLogo;
    private TeamObjBean TeamObj;
    private int Played;
    private int Won;
    private int Lost;
    private int Draw;
    private int GoalScored;
    private int GoalReceived;
    /**
     * Stored apart from GoalScored and GoalReceived: with 12 scored and 5 received it stays -1, or
     * whatever was last set, until setGoalDifference(7) is called.
     */
    private int GoalDifference;
    private int Points;
    private String SeasonLeague;
    private int GroupId;
    private String GroupName;

    private boolean IsCup;

    /**
     * -1 marks "not set" for each int field, so a caller must check for -1 before treating a count
     * as real. A team that has played no matches reads Played 0 only after setPlayed(0).
     */
    public OrderTeam() {
        this.number = -1;
        this.LeagueId = -1;
        this.LeagueName = null;
        this.LeagueLogo = null;
        this.TeamObj = null;
        this.Played = -1;
        this.Won = -1;
        this.Lost = -1;
        this.Draw = -1;
        this.GoalScored = -1;
        this.GoalReceived = -1;
        this.GoalDifference = -1;
        this.Points = -1;
        this.SeasonLeague = null;
        this.GroupId = -1;
        this.GroupName = null;
        this.IsCup = false;
    }

    /**
     * Shallow copy: the ints, strings and flag are copied, but TeamObj is the same object. So
     * copy.getTeamObj().setName("X") also renames the original's team, while copy.setPoints(3)
     * leaves the original's Points alone. Passing null throws NullPointerException at the first
     * getter call.
     */
    public OrderTeam(OrderTeam orderTeam) {
        this.number = orderTeam.getNumber();
        this.LeagueId = orderTeam.getLeagueId();
        this.LeagueName = orderTeam.getLeagueName();
        this.LeagueLogo = orderTeam.getLeagueLogo();
        this.TeamObj = orderTeam.getTeamObj();
        this.Played = orderTeam.getPlayed();
        this.Won = orderTeam.getWon();
        this.Lost = orderTeam.getLost();
        this.Draw = orderTeam.getDraw();
        this.GoalScored = orderTeam.getGoalScored();
        this.GoalReceived = orderTeam.getGoalReceived();
        this.GoalDifference = orderTeam.getGoalDifference();
        this.Points = orderTeam.getPoints();
        this.SeasonLeague = orderTeam.getSeasonLeague();
        this.GroupId = orderTeam.getGroupId();
        this.GroupName = orderTeam.getGroupName();
        this.IsCup = orderTeam.isIsCup();
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public int getLeagueId() {
        return LeagueId;
    }

    public void setLeagueId(int LeagueId) {
        this.LeagueId = LeagueId;
    }

    public String getLeagueName() {
        return LeagueName;
    }

    public void setLeagueName(String LeagueName) {
        this.LeagueName = LeagueName;
    }

    public String getLeagueLogo() {
        return LeagueLogo;
    }

    public void setLeagueLogo(String LeagueLogo) {
        this.LeagueLogo = LeagueLogo;
    }

    public TeamObjBean getTeamObj() {
        return TeamObj;
    }

    public void setTeamObj(TeamObjBean TeamObj) {
        this.TeamObj = TeamObj;
    }

    public int getPlayed() {
        return Played;
    }

    public void setPlayed(int Played) {
        this.Played = Played;
    }

    public int getWon() {
        return Won;
    }

    public void setWon(int Won) {
        this.Won = Won;
    }

    public int getLost() {
        return Lost;
    }

    public void setLost(int Lost) {
        this.Lost = Lost;
    }

    public int getDraw() {
        return Draw;
    }

    public void setDraw(int Draw) {
        this.Draw = Draw;
    }

    public int getGoalScored() {
        return GoalScored;
    }

    public void setGoalScored(int GoalScored) {
        this.GoalScored = GoalScored;
    }

    public int getGoalReceived() {
        return GoalReceived;
    }

    public void setGoalReceived(int GoalReceived) {
        this.GoalReceived = GoalReceived;
    }

    public int getGoalDifference() {
        return GoalDifference;
    }

    public void setGoalDifference(int GoalDifference) {
        this.GoalDifference = GoalDifference;
    }

    public int getPoints() {
        return Points;
    }

    public void setPoints(int Points) {
        this.Points = Points;
    }

    public String getSeasonLeague() {
        return SeasonLeague;
    }

    public void setSeasonLeague(String SeasonLeague) {
        this.SeasonLeague = SeasonLeague;
    }

    public int getGroupId() {
        return GroupId;
    }

    public void setGroupId(int GroupId) {
        this.GroupId = GroupId;
    }

    public String getGroupName() {
        return GroupName;
    }

    public void setGroupName(String GroupName) {
        this.GroupName = GroupName;
    }

    public boolean isIsCup() {
        return IsCup;
    }

    public void setIsCup(boolean IsCup) {
        this.IsCup = IsCup;
    }


    /**
     * A separate type from Player.TeamObjBean: this one stores Image as a String and the other as
     * an Object, so instances cannot be passed between the two.
     */
    public static class TeamObjBean {

        private int Id;
        private String Name;
        private String Image;
        /**
         * Typed as Object, so the class sets no rule on what these fields hold; a caller must cast
         * to the runtime type it expects.
         */
        private Object PlayerList;
        private Object Country;
        private boolean IsFavourite;

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getImage() {
            return Image;
        }

        public void setImage(String Image) {
            this.Image = Image;
        }

        public Object getPlayerList() {
            return PlayerList;
        }

        public void setPlayerList(Object PlayerList) {
            this.PlayerList = PlayerList;
        }

        public Object getCountry() {
            return Country;
        }

        public void setCountry(Object Country) {
            this.Country = Country;
        }

        public boolean isIsFavourite() {
            return IsFavourite;
        }

        public void setIsFavourite(boolean IsFavourite) {
            this.IsFavourite = IsFavourite;
        }
    }
}
