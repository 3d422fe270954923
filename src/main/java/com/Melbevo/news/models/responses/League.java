/*
 * Holds a league with its country, season years, cup flag and team list, and implements Android's
 * Parcelable interface. writeToParcel and the Parcel constructor handle only the id, name, image,
 * favourite flag, years and cup flag, in the same fixed order. Country and TeamList are not
 * written, so a copy rebuilt from a Parcel has both null. The two nested types are plain holders
 * for the country and for each team.
 */
package com.Melbevo.news.models.responses;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

public class League implements Parcelable {

    private int Id;
    private String Name;
    private String Image;
    private CountryBean Country;
    private boolean IsFavourite;
    private String StartYear;
    private String EndYear;
    private boolean IsCup;
    private List<TeamListBean> TeamList;


    public League() {
    }

    /**
     * Reads in exactly the order writeToParcel writes; a mismatch between the two shifts every
     * later value onto the wrong bytes.
     */
    protected League(Parcel in) {
        Id = in.readInt();
        Name = in.readString();
        Image = in.readString();
        IsFavourite = in.readByte() != 0;
        StartYear = in.readString();
        EndYear = in.readString();
        IsCup = in.readByte() != 0;
    }

    public boolean isCup() {
        return IsCup;
    }

    public void setCup(boolean cup) {
        IsCup = cup;
    }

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

    public CountryBean getCountry() {
        return Country;
    }

    public void setCountry(CountryBean Country) {
        this.Country = Country;
    }

    public boolean isIsFavourite() {
        return IsFavourite;
    }

    public void setIsFavourite(boolean IsFavourite) {
        this.IsFavourite = IsFavourite;
    }

    public String getStartYear() {
        return StartYear;
    }

    public void setStartYear(String StartYear) {
        this.StartYear = StartYear;
    }

    public String getEndYear() {
        return EndYear;
    }

    public void setEndYear(String EndYear) {
        this.EndYear = EndYear;
    }

    public List<TeamListBean> getTeamList() {
        return TeamList;
    }

    public void setTeamList(List<TeamListBean> teamList) {
        TeamList = teamList;
    }

    /**
     * Passed to Parcel readers to rebuild League instances through the protected Parcel
     * constructor.
     */
    public static final Creator<League> CREATOR = new Creator<League>() {
        @Override
        public League createFromParcel(Parcel in) {
            return new League(in);
        }

        @Override
        public League[] newArray(int size) {
            return new League[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int i) {
        dest.writeInt(Id);
        dest.writeString(Name);
        dest.writeString(Image);
        // Each boolean goes out as one byte, 1 for true and 0 for false, matching the readByte()
        // != 0 checks on the read side.
        dest.writeByte((byte) (IsFavourite ? 1 : 0));
        dest.writeString(StartYear);
        dest.writeString(EndYear);
        dest.writeByte((byte) (IsCup ? 1 : 0));
    }

    /**
     * Plain id and name pair; it implements neither Parcelable nor Serializable.
     */
    public static class CountryBean {
        private int Id;
        private String Name;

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
    }

    /**
     * Implements Serializable, so Java serialization of a team also serializes PlayerList and
     * Country. That only succeeds if whatever objects they hold at runtime are serializable too.
     */
    public static class TeamListBean implements Serializable {
        private int Id;
        private String Name;
        private String Image;
        private Object PlayerList;
        /**
         * Typed Object here, not CountryBean, so callers must check and cast it.
         */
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
