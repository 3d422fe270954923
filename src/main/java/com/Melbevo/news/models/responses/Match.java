/*
 * Holds one match's data and lets Android pass it between components as a Parcelable: IDs, names,
 * date strings, scores, logos, a linked HomeArticle, a goal scorer list and three flags. Values
 * come in through the setters or through the Parcel constructor. writeToParcel flattens all 35
 * fields into a Parcel, and CREATOR rebuilds the object by calling that constructor. The
 * constructor must read exactly the sequence writeToParcel writes, so adding, removing or retyping
 * a field means changing both methods at the same position. No setter checks its input, and
 * getMatchStatusName is the only getter that changes a value on the way out.
 */
package com.Melbevo.news.models.responses;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Every field is a primitive or a String except MelbevoGeneral and GoalScorers. Those two are the
 * only values that need a class loader when they are read back from a Parcel.
 */
public class Match  implements Parcelable {

    /**
     * This is the only long field and the first value in the Parcel layout. It stays 0 unless its
     * setter or the Parcel sets it.
     */
    private long headerId;
    private int MatchID;
    private int LeagueID;
    private int Week;
    private String MatchDate;
    private String FormatedDate;
    private int MatchLevelID;
    private String MatchLevelName;
    private int LeagueGroupID;
    private String LeagueGroupName;
    private int MatchStatusID;
    private int HomeTeamID;
    private int AwayTeamID;
    private int HomeGoals;
    private int AwayGoals;
    private int WinningTeamID;
    private String WinningTeamShortCode;
    private String WeekName;
    private String HomeTeam;
    private String HomeTeamLogo;
    private String AwayTeam;
    private String AwayTeamLogo;
    private String MatchStatusName;
    private String LeagueName;
    private String LeagueLogo_Active;
    private String FormationStyleHome;
    private String FormationStyleAway;
    /**
     * MatchtDate is stored and parcelled separately from MatchDate and FormatedDate. Setting one
     * of the three never updates the others.
     */
    private String MatchtDate;
    private String UnitID;
    private HomeArticle MelbevoGeneral;
    private int Order;
    /**
     * The three booleans each travel as a single byte in the Parcel, and all of them default to
     * false.
     */
    private boolean IsAggregate;

    /**
     * Outside the Parcel, only these flags' own setters change them.
     */
    private boolean IsHomeTeamFav;
    private boolean IsAwayTeamFav;

    public boolean isHomeTeamFav() {
        return IsHomeTeamFav;
    }

    public void setHomeTeamFav(boolean homeTeamFav) {
        IsHomeTeamFav = homeTeamFav;
    }

    public boolean isAwayTeamFav() {
        return IsAwayTeamFav;
    }

    public void setAwayTeamFav(boolean awayTeamFav) {
        IsAwayTeamFav = awayTeamFav;
    }

    public long getHeaderId() {
        return headerId;
    }

    public void setHeaderId(long headerId) {
        this.headerId = headerId;
    }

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

    public int getLeagueGroupID() {
        return LeagueGroupID;
    }

    public void setLeagueGroupID(int LeagueGroupID) {
        this.LeagueGroupID = LeagueGroupID;
    }

    public String getLeagueGroupName() {
        return LeagueGroupName;
    }

    public void setLeagueGroupName(String LeagueGroupName) {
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
        // This never returns null: a missing name becomes the empty string, and surrounding
        // whitespace is stripped, so " Live " reads as "Live". The field itself keeps the raw
        // value, and writeToParcel sends that raw value.
        return MatchStatusName != null ? MatchStatusName.trim() : "";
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

    public String getFormationStyleHome() {
        return FormationStyleHome;
    }

    public void setFormationStyleHome(String FormationStyleHome) {
        this.FormationStyleHome = FormationStyleHome;
    }

    public String getFormationStyleAway() {
        return FormationStyleAway;
    }

    public void setFormationStyleAway(String FormationStyleAway) {
        this.FormationStyleAway = FormationStyleAway;
    }

    public String getMatchtDate() {
        return MatchtDate;
    }

    public void setMatchtDate(String MatchtDate) {
        this.MatchtDate = MatchtDate;
    }

    public String getUnitID() {
        return UnitID;
    }

    public void setUnitID(String UnitID) {
        this.UnitID = UnitID;
    }

    public HomeArticle getMelbevoGeneral() {
        return MelbevoGeneral;
    }

    public void setMelbevoGeneral(HomeArticle MelbevoGeneral) {
        this.MelbevoGeneral = MelbevoGeneral;
    }

    public int getOrder() {
        return Order;
    }

    public void setOrder(int order) {
        Order = order;
    }

    public boolean isAggregate() {
        return IsAggregate;
    }

    public void setAggregate(boolean aggregate) {
        IsAggregate = aggregate;
    }

    public List<Player> getGoalScorers() {
        return GoalScorers;
    }

    /**
     * The list passed in is stored by reference, so later changes the caller makes to it show up
     * in this Match and in anything it is parcelled into.
     */
    public void setGoalScorers(List<Player> goalScorers) {
        GoalScorers = goalScorers;
    }

    /**
     * Although it is declared after its accessors, this field's place in the Parcel comes from
     * writeToParcel, where it sits after Order and before the flag bytes.
     */
    private List<Player> GoalScorers;

    /**
     * Rebuilds a Match from a Parcel that writeToParcel filled, reading every value in the same
     * order. A read out of step silently takes another field's bytes: reading Week before LeagueID
     * would swap those two ints, and reading a String where an int was written shifts every later
     * read.
     */
    protected Match(Parcel in) {
        headerId = in.readLong();
        MatchID = in.readInt();
        LeagueID = in.readInt();
        Week = in.readInt();
        MatchDate = in.readString();
        FormatedDate = in.readString();
        MatchLevelID = in.readInt();
        MatchLevelName = in.readString();
        LeagueGroupID = in.readInt();
        LeagueGroupName = in.readString();
        MatchStatusID = in.readInt();
        HomeTeamID = in.readInt();
        AwayTeamID = in.readInt();
        HomeGoals = in.readInt();
        AwayGoals = in.readInt();
        WinningTeamID = in.readInt();
        WinningTeamShortCode = in.readString();
        WeekName = in.readString();
        HomeTeam = in.readString();
        HomeTeamLogo = in.readString();
        AwayTeam = in.readString();
        AwayTeamLogo = in.readString();
        MatchStatusName = in.readString();
        LeagueName = in.readString();
        LeagueLogo_Active = in.readString();
        FormationStyleHome = in.readString();
        FormationStyleAway = in.readString();
        MatchtDate = in.readString();
        UnitID = in.readString();
        // Passing HomeArticle's class loader lets readParcelable locate that class when it
        // recreates the nested article.
        MelbevoGeneral = in.readParcelable(HomeArticle.class.getClassLoader());
        Order = in.readInt();
        // Player's class loader is used to recreate each list element. The ArrayList that comes
        // back is assigned to the List<Player> field unchecked.
        GoalScorers = in.readArrayList(Player.class.getClassLoader());
        // Any non-zero byte reads as true, which matches the 1 and 0 bytes that writeToParcel
        // emits.
        IsAggregate = in.readByte() != 0;
        IsHomeTeamFav = in.readByte() != 0;
        IsAwayTeamFav = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the flattened form holds no special objects such as file
        // descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This sequence is the contract with the Parcel constructor. It starts with headerId, then
        // the ints and Strings, the article, Order and the scorer list, and ends with the three
        // flag bytes.
        dest.writeLong(headerId);
        dest.writeInt(MatchID);
        dest.writeInt(LeagueID);
        dest.writeInt(Week);
        dest.writeString(MatchDate);
        dest.writeString(FormatedDate);
        dest.writeInt(MatchLevelID);
        dest.writeString(MatchLevelName);
        dest.writeInt(LeagueGroupID);
        dest.writeString(LeagueGroupName);
        dest.writeInt(MatchStatusID);
        dest.writeInt(HomeTeamID);
        dest.writeInt(AwayTeamID);
        dest.writeInt(HomeGoals);
        dest.writeInt(AwayGoals);
        dest.writeInt(WinningTeamID);
        dest.writeString(WinningTeamShortCode);
        dest.writeString(WeekName);
        dest.writeString(HomeTeam);
        dest.writeString(HomeTeamLogo);
        dest.writeString(AwayTeam);
        dest.writeString(AwayTeamLogo);
        dest.writeString(MatchStatusName);
        dest.writeString(LeagueName);
        dest.writeString(LeagueLogo_Active);
        dest.writeString(FormationStyleHome);
        dest.writeString(FormationStyleAway);
        dest.writeString(MatchtDate);
        dest.writeString(UnitID);
        // The caller's flags are passed through so the nested article is written under the same
        // write flags as this Match.
        dest.writeParcelable(MelbevoGeneral, flags);
        dest.writeInt(Order);
        dest.writeList(GoalScorers);
        // Each boolean goes out as one byte, with true as 1 and false as 0.
        dest.writeByte((byte) (IsAggregate ? 1 : 0));
        dest.writeByte((byte) (IsHomeTeamFav ? 1 : 0));
        dest.writeByte((byte) (IsAwayTeamFav ? 1 : 0));
    }

    /**
     * Android looks up this public static field by name whenever it unparcels a Match, for example
     * from an Intent extra or a Bundle. createFromParcel hands the work to the Parcel constructor.
     */
    public static final Creator<Match> CREATOR = new Creator<Match>() {
        @Override
        public Match createFromParcel(Parcel in) {
            return new Match(in);
        }

        @Override
        public Match[] newArray(int size) {
            // This returns an array of the requested size holding only nulls, which is used when
            // Match objects are unparcelled as an array.
            return new Match[size];
        }
    };
}
