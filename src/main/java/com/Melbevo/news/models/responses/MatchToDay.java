/*
 * Carries a match's details in much the same shape as Match, without the header ID, aggregate and
 * favourite flags or goal scorer list, and with LeagueGroupID kept as a String. Every setter
 * returns this, so calls chain: setHomeGoals(2).setAwayGoals(1) updates both fields on the same
 * object. Instances move between components as a Parcelable: writeToParcel writes all 30 fields
 * and CREATOR rebuilds them through the protected Parcel constructor. That constructor is the only
 * one declared, so there is no no-argument constructor. As in Match, the read and write sequences
 * must be changed together.
 */
package com.Melbevo.news.models.responses;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The Parcel layout here differs from Match in field count, in LeagueGroupID's type and in where
 * the article sits. A Parcel written by one class cannot be read by the other.
 */
public class MatchToDay  implements Parcelable {
    public int getMatchID() {
        return MatchID;
    }

    /**
     * This returns the same object rather than void so setters can be chained, and every setter in
     * the class follows that pattern.
     */
    public MatchToDay setMatchID(int value) {
        this.MatchID = value;
        return this;
    }

    public int getLeagueID() {
        return LeagueID;
    }

    public MatchToDay setLeagueID(int value) {
        this.LeagueID = value;
        return this;
    }

    public int getWeek() {
        return Week;
    }

    public MatchToDay setWeek(int value) {
        this.Week = value;
        return this;
    }

    public String getMatchDate() {
        return MatchDate;
    }

    public MatchToDay setMatchDate(String value) {
        this.MatchDate = value;
        return this;
    }

    public String getFormatedDate() {
        return FormatedDate;
    }

    public MatchToDay setFormatedDate(String value) {
        this.FormatedDate = value;
        return this;
    }

    public int getMatchLevelID() {
        return MatchLevelID;
    }

    public MatchToDay setMatchLevelID(int value) {
        this.MatchLevelID = value;
        return this;
    }

    public String getMatchLevelName() {
        return MatchLevelName;
    }

    public MatchToDay setMatchLevelName(String value) {
        this.MatchLevelName = value;
        return this;
    }

    /**
     * LeagueGroupID is a String here but an int in Match, so moving the value between the two
     * types needs an explicit conversion.
     */
    public String getLeagueGroupID() {
        return LeagueGroupID;
    }

    public MatchToDay setLeagueGroupID(String value) {
        this.LeagueGroupID = value;
        return this;
    }

    public String getLeagueGroupName() {
        return LeagueGroupName;
    }

    public MatchToDay setLeagueGroupName(String value) {
        this.LeagueGroupName = value;
        return this;
    }

    public int getMatchStatusID() {
        return MatchStatusID;
    }

    public MatchToDay setMatchStatusID(int value) {
        this.MatchStatusID = value;
        return this;
    }

    public int getHomeTeamID() {
        return HomeTeamID;
    }

    public MatchToDay setHomeTeamID(int value) {
        this.HomeTeamID = value;
        return this;
    }

    public int getAwayTeamID() {
        return AwayTeamID;
    }

    public MatchToDay setAwayTeamID(int value) {
        this.AwayTeamID = value;
        return this;
    }

    public int getHomeGoals() {
        return HomeGoals;
    }

    public MatchToDay setHomeGoals(int value) {
        this.HomeGoals = value;
        return this;
    }

    public int getAwayGoals() {
        return AwayGoals;
    }

    public MatchToDay setAwayGoals(int value) {
        this.AwayGoals = value;
        return this;
    }

    public int getWinningTeamID() {
        return WinningTeamID;
    }

    public MatchToDay setWinningTeamID(int value) {
        this.WinningTeamID = value;
        return this;
    }

    public String getWinningTeamShortCode() {
        return WinningTeamShortCode;
    }

    public MatchToDay setWinningTeamShortCode(String value) {
        this.WinningTeamShortCode = value;
        return this;
    }

    public String getWeekName() {
        return WeekName;
    }

    public MatchToDay setWeekName(String value) {
        this.WeekName = value;
        return this;
    }

    public String getHomeTeam() {
        return HomeTeam;
    }

    public MatchToDay setHomeTeam(String value) {
        this.HomeTeam = value;
        return this;
    }

    public String getHomeTeamLogo() {
        return HomeTeamLogo;
    }

    public MatchToDay setHomeTeamLogo(String value) {
        this.HomeTeamLogo = value;
        return this;
    }

    public String getAwayTeam() {
        return AwayTeam;
    }

    public MatchToDay setAwayTeam(String value) {
        this.AwayTeam = value;
        return this;
    }

    public String getAwayTeamLogo() {
        return AwayTeamLogo;
    }

    public MatchToDay setAwayTeamLogo(String value) {
        this.AwayTeamLogo = value;
        return this;
    }

    public String getMatchStatusName() {
        // Like Match, this never returns null and trims whitespace. writeToParcel still sends the
        // untrimmed stored value.
        return MatchStatusName != null ? MatchStatusName.trim() : "";
    }

    public MatchToDay setMatchStatusName(String value) {
        this.MatchStatusName = value;
        return this;
    }

    public String getLeagueName() {
        return LeagueName;
    }

    public MatchToDay setLeagueName(String value) {
        this.LeagueName = value;
        return this;
    }

    public String getLeagueLogo_Active() {
        return LeagueLogo_Active;
    }

    public MatchToDay setLeagueLogo_Active(String value) {
        this.LeagueLogo_Active = value;
        return this;
    }

    public String getFormationStyleHome() {
        return FormationStyleHome;
    }

    public MatchToDay setFormationStyleHome(String value) {
        this.FormationStyleHome = value;
        return this;
    }

    public String getFormationStyleAway() {
        return FormationStyleAway;
    }

    public MatchToDay setFormationStyleAway(String value) {
        this.FormationStyleAway = value;
        return this;
    }

    public String getMatchtDate() {
        return MatchtDate;
    }

    public MatchToDay setMatchtDate(String value) {
        this.MatchtDate = value;
        return this;
    }

    public String getUnitID() {
        return UnitID;
    }

    public MatchToDay setUnitID(String value) {
        this.UnitID = value;
        return this;
    }

    public int getOrder() {
        return Order;
    }

    /**
     * The value is stored as given, with no check against other matches' Order values for
     * duplicates or range.
     */
    public MatchToDay setOrder(int value) {
        this.Order = value;
        return this;
    }

    public HomeArticle getMelbevoGeneral() {
        return MelbevoGeneral;
    }

    public MatchToDay setMelbevoGeneral(HomeArticle value) {
        this.MelbevoGeneral = value;
        return this;
    }

    /**
     * The declaration order here does not decide the Parcel layout; only the sequence in
     * writeToParcel and the constructor does.
     */
    private int MatchID;
    private int LeagueID;
    private int Week;
    private String MatchDate;
    private String FormatedDate;
    private int MatchLevelID;
    private String MatchLevelName;
    private String LeagueGroupID;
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
    private String MatchtDate;
    private String UnitID;
    private int Order;
    /**
     * This is the only non-String reference field, and it is both written and read last.
     */
    private HomeArticle MelbevoGeneral;

    /**
     * Reads fields back in the exact order writeToParcel writes them. Order comes before
     * MelbevoGeneral here, the reverse of Match, so the two layouts are not interchangeable.
     */
    protected MatchToDay(Parcel in) {
        MatchID = in.readInt();
        LeagueID = in.readInt();
        Week = in.readInt();
        MatchDate = in.readString();
        FormatedDate = in.readString();
        MatchLevelID = in.readInt();
        MatchLevelName = in.readString();
        // This is read with readString because writeToParcel writes it as a String. Reading it
        // with readInt would shift every later value.
        LeagueGroupID = in.readString();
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
        Order = in.readInt();
        // HomeArticle's class loader lets readParcelable find that class. Because this is the
        // final read, any mismatch earlier in the sequence shows up here first.
        MelbevoGeneral = in.readParcelable(HomeArticle.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The 30 values must keep this exact sequence for the constructor to read them back. A new
        // field has to go at the same position in both places.
        dest.writeInt(MatchID);
        dest.writeInt(LeagueID);
        dest.writeInt(Week);
        dest.writeString(MatchDate);
        dest.writeString(FormatedDate);
        dest.writeInt(MatchLevelID);
        dest.writeString(MatchLevelName);
        dest.writeString(LeagueGroupID);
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
        // This writes the raw stored value, not the trimmed result of getMatchStatusName, so a
        // round trip keeps any whitespace.
        dest.writeString(MatchStatusName);
        dest.writeString(LeagueName);
        dest.writeString(LeagueLogo_Active);
        dest.writeString(FormationStyleHome);
        dest.writeString(FormationStyleAway);
        dest.writeString(MatchtDate);
        dest.writeString(UnitID);
        dest.writeInt(Order);
        // The caller's flags are passed through so the nested article is written under the same
        // write flags.
        dest.writeParcelable(MelbevoGeneral, flags);
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the flattened form holds no file descriptors or other special
        // objects.
        return 0;
    }

    /**
     * Android looks up this public static field by name when it unparcels a MatchToDay. Without
     * it, reading one from an Intent or Bundle fails.
     */
    public static final Creator<MatchToDay> CREATOR = new Creator<MatchToDay>() {
        @Override
        public MatchToDay createFromParcel(Parcel in) {
            return new MatchToDay(in);
        }

        @Override
        public MatchToDay[] newArray(int size) {
            // This returns an array of the requested size with every slot null, for use when an
            // array of MatchToDay is unparcelled.
            return new MatchToDay[size];
        }
    };
}
