/*
 * Carries one knockout-stage match as a plain data object: ids and names for the league, stage,
 * teams and status, plus the score, the winner and display dates. It has no behaviour beyond
 * paired getters and setters. Every value comes back exactly as it was set, with no checks,
 * conversions or defaults other than Java's (0, false, null). Several fields are typed Object, so
 * callers must check and cast what they read.
 */
package com.Melbevo.news.models.responses;

public class Knockout {
    private int MatchID;
    private int LeagueID;
    private int Week;
    /**
     * MatchDate, FormatedDate and MatchtDate are three independent strings. None is computed from
     * another, so each must be set on its own.
     */
    private String MatchDate;
    private String FormatedDate;
    private int MatchLevelID;
    private String MatchLevelName;
    /**
     * LeagueGroupID and LeagueGroupName are typed Object rather than int and String. They can hold
     * null or any value, and their getters return it uncast.
     */
    private Object LeagueGroupID;
    private Object LeagueGroupName;
    private int MatchStatusID;
    private int HomeTeamID;
    private int AwayTeamID;
    /**
     * Goals are plain ints, so a score that was never set reads as 0, the same as a real zero.
     */
    private int HomeGoals;
    private int AwayGoals;
    /**
     * Defaults to 0 when unset. Nothing here derives it from the goals or checks it against
     * HomeTeamID or AwayTeamID.
     */
    private int WinningTeamID;
    /**
     * Exposed as isIsAggregate/setIsAggregate; this class does not combine goals across legs
     * itself.
     */
    private boolean IsAggregate;
    private String WinningTeamShortCode;
    private String WeekName;
    private String LeagueName;
    private String LeagueLogo_Active;
    private String HomeTeam;
    /**
     * MelbevoGeneral, GoalScorers, the two formation styles and UnitID are also typed Object.
     * Their getters return the stored reference as is, or null if never set.
     */
    private Object MelbevoGeneral;
    /**
     * Stored as given; nothing in this class sorts by it.
     */
    private int Order;
    private String HomeTeamLogo;
    private String AwayTeam;
    private String AwayTeamLogo;
    private String MatchStatusName;
    private Object FormationStyleHome;
    private Object FormationStyleAway;
    private String MatchtDate;
    private Object GoalScorers;
    private Object UnitID;

    public int getMatchID() {
        return MatchID;
    }

    public void setMatchID(int MatchID) {
        this.MatchID = MatchID;
    }

    public int getLeagueID() {
        return LeagueID;
    }

    public void setLeagueID(int LeagueID) {
        this.LeagueID = LeagueID;
    }

    public int getWeek() {
        return Week;
    }

    public void setWeek(int Week) {
        this.Week = Week;
    }

    public String getMatchDate() {
        return MatchDate;
    }

    public void setMatchDate(String MatchDate) {
        this.MatchDate = MatchDate;
    }

    public String getFormatedDate() {
        return FormatedDate;
    }

    public void setFormatedDate(String FormatedDate) {
        this.FormatedDate = FormatedDate;
    }

    public int getMatchLevelID() {
        return MatchLevelID;
    }

    public void setMatchLevelID(int MatchLevelID) {
        this.MatchLevelID = MatchLevelID;
    }

    public String getMatchLevelName() {
        return MatchLevelName;
    }

    public void setMatchLevelName(String MatchLevelName) {
        this.MatchLevelName = MatchLevelName;
    }

    public Object getLeagueGroupID() {
        return LeagueGroupID;
    }

    public void setLeagueGroupID(Object LeagueGroupID) {
        this.LeagueGroupID = LeagueGroupID;
    }

    public Object getLeagueGroupName() {
        return LeagueGroupName;
    }

    public void setLeagueGroupName(Object LeagueGroupName) {
        this.LeagueGroupName = LeagueGroupName;
    }

    public int getMatchStatusID() {
        return MatchStatusID;
    }

    public void setMatchStatusID(int MatchStatusID) {
        this.MatchStatusID = MatchStatusID;
    }

    public int getHomeTeamID() {
        return HomeTeamID;
    }

    public void setHomeTeamID(int HomeTeamID) {
        this.HomeTeamID = HomeTeamID;
    }

    public int getAwayTeamID() {
        return AwayTeamID;
    }

    public void setAwayTeamID(int AwayTeamID) {
        this.AwayTeamID = AwayTeamID;
    }

    public int getHomeGoals() {
        return HomeGoals;
    }

    public void setHomeGoals(int HomeGoals) {
        this.HomeGoals = HomeGoals;
    }

    public int getAwayGoals() {
        return AwayGoals;
    }

    public void setAwayGoals(int AwayGoals) {
        this.AwayGoals = AwayGoals;
    }

    public int getWinningTeamID() {
        return WinningTeamID;
    }

    public void setWinningTeamID(int WinningTeamID) {
        this.WinningTeamID = WinningTeamID;
    }

    public String getWinningTeamShortCode() {
        return WinningTeamShortCode;
    }

    public void setWinningTeamShortCode(String WinningTeamShortCode) {
        this.WinningTeamShortCode = WinningTeamShortCode;
    }

    public String getWeekName() {
        return WeekName;
    }

    public void setWeekName(String WeekName) {
        this.WeekName = WeekName;
    }

    public String getHomeTeam() {
        return HomeTeam;
    }

    public void setHomeTeam(String HomeTeam) {
        this.HomeTeam = HomeTeam;
    }

    public String getHomeTeamLogo() {
        return HomeTeamLogo;
    }

    public void setHomeTeamLogo(String HomeTeamLogo) {
        this.HomeTeamLogo = HomeTeamLogo;
    }

    public String getAwayTeam() {
        return AwayTeam;
    }

    public void setAwayTeam(String AwayTeam) {
        this.AwayTeam = AwayTeam;
    }

    public String getAwayTeamLogo() {
        return AwayTeamLogo;
    }

    public void setAwayTeamLogo(String AwayTeamLogo) {
        this.AwayTeamLogo = AwayTeamLogo;
    }

    public String getMatchStatusName() {
        return MatchStatusName;
    }

    public void setMatchStatusName(String MatchStatusName) {
        this.MatchStatusName = MatchStatusName;
    }

    public String getLeagueName() {
        return LeagueName;
    }

    public void setLeagueName(String LeagueName) {
        this.LeagueName = LeagueName;
    }

    public String getLeagueLogo_Active() {
        return LeagueLogo_Active;
    }

    public void setLeagueLogo_Active(String LeagueLogo_Active) {
        this.LeagueLogo_Active = LeagueLogo_Active;
    }

    public Object getFormationStyleHome() {
        return FormationStyleHome;
    }

    public void setFormationStyleHome(Object FormationStyleHome) {
        this.FormationStyleHome = FormationStyleHome;
    }

    public Object getFormationStyleAway() {
        return FormationStyleAway;
    }

    public void setFormationStyleAway(Object FormationStyleAway) {
        this.FormationStyleAway = FormationStyleAway;
    }

    /**
     * Returns MatchtDate, a field separate from MatchDate; setting one leaves the other untouched.
     */
    public String getMatchtDate() {
        return MatchtDate;
    }

    public void setMatchtDate(String MatchtDate) {
        this.MatchtDate = MatchtDate;
    }

    /**
     * UnitID is Object here, unlike the String UnitID in HomeArticle, so values cannot move
     * between the two without a cast or conversion.
     */
    public Object getUnitID() {
        return UnitID;
    }

    public void setUnitID(Object UnitID) {
        this.UnitID = UnitID;
    }

    public Object getMelbevoGeneral() {
        return MelbevoGeneral;
    }

    public void setMelbevoGeneral(Object MelbevoGeneral) {
        this.MelbevoGeneral = MelbevoGeneral;
    }

    public int getOrder() {
        return Order;
    }

    public void setOrder(int Order) {
        this.Order = Order;
    }

    public Object getGoalScorers() {
        return GoalScorers;
    }

    public void setGoalScorers(Object GoalScorers) {
        this.GoalScorers = GoalScorers;
    }

    /**
     * Returns false until setIsAggregate(true) is called.
     */
    public boolean isIsAggregate() {
        return IsAggregate;
    }

    public void setIsAggregate(boolean IsAggregate) {
        this.IsAggregate = IsAggregate;
    }
}
