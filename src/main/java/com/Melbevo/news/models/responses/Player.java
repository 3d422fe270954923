/*
 * Holds one player's details: ID, name, image, shirt number, position and match status (each as an
 * ID plus a name), goal count, three int timings and a nested team bean. The class and its nested
 * bean implement Serializable, so a Player can be written out with standard Java serialization.
 * That only succeeds if every non-null field value is serializable too.
 */
package com.Melbevo.news.models.responses;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java computes one from the class shape. Adding, removing or
 * retyping a field changes that value, and Players serialized earlier then fail to read back with
 * InvalidClassException.
 */
public class Player implements Serializable {

    private int Id;
    private String Name;
    private String Image;
    /**
     * Declared as Object, so serialization succeeds only if the value placed here is itself
     * Serializable or null; anything else throws NotSerializableException when the Player is
     * written.
     */
    private Object Country;
    private int GoalCount;
    private TeamObjBean TeamObj;
    private int ShirtNo;
    private int MatchStatusId;
    private String MatchStatusName;
    private int PositionId;
    private String PositionName;
    /**
     * StartTime, EndTime and GoalTime are plain ints with no range check; each is 0 until set.
     */
    private int StartTime;
    private int EndTime;
    private int GoalTime;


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

    public Object getCountry() {
        return Country;
    }

    public void setCountry(Object Country) {
        this.Country = Country;
    }

    public int getGoalCount() {
        return GoalCount;
    }

    public void setGoalCount(int GoalCount) {
        this.GoalCount = GoalCount;
    }

    public TeamObjBean getTeamObj() {
        return TeamObj;
    }

    public void setTeamObj(TeamObjBean TeamObj) {
        this.TeamObj = TeamObj;
    }

    public int getShirtNo() {
        return ShirtNo;
    }

    public void setShirtNo(int ShirtNo) {
        this.ShirtNo = ShirtNo;
    }

    public int getMatchStatusId() {
        return MatchStatusId;
    }

    public void setMatchStatusId(int MatchStatusId) {
        this.MatchStatusId = MatchStatusId;
    }

    public String getMatchStatusName() {
        return MatchStatusName;
    }

    public void setMatchStatusName(String MatchStatusName) {
        this.MatchStatusName = MatchStatusName;
    }

    public int getPositionId() {
        return PositionId;
    }

    public void setPositionId(int PositionId) {
        this.PositionId = PositionId;
    }

    public String getPositionName() {
        return PositionName;
    }

    public void setPositionName(String PositionName) {
        this.PositionName = PositionName;
    }

    public int getStartTime() {
        return StartTime;
    }

    public void setStartTime(int StartTime) {
        this.StartTime = StartTime;
    }

    public int getEndTime() {
        return EndTime;
    }

    public void setEndTime(int EndTime) {
        this.EndTime = EndTime;
    }

    public int getGoalTime() {
        return GoalTime;
    }

    public void setGoalTime(int GoalTime) {
        this.GoalTime = GoalTime;
    }

    /**
     * Differs from OrderTeam.TeamObjBean by holding Image as an Object and by implementing
     * Serializable, which Player needs for its TeamObj field.
     */
    public static class TeamObjBean implements Serializable {

        private int Id;
        private String Name;
        /**
         * Image, PlayerList and Country are typed as Object, so each must hold null or a
         * Serializable value for the enclosing Player to serialize.
         */
        private Object Image;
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

        public Object getImage() {
            return Image;
        }

        public void setImage(Object Image) {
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
