/*
 * Holds the data for one news entry: its text and image, source and section, dates, selection
 * flags and nested lists of picks, matches and polls. It implements Android's Parcelable
 * interface. writeToParcel flattens a fixed subset of fields in a set order, and the Parcel
 * constructor reads them back in exactly that order. CREATOR ties the two together and also
 * rebuilds the nested Picks entries recursively. Three extra constructors build minimal entries
 * from a history entry, a notification, or a bare id and type. The section and source title
 * getters normalize null and whitespace; every other accessor passes its field through unchanged.
 */
package com.Melbevo.news.models.responses;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class HomeArticle implements Parcelable {
    private int ID;
    private String Title;
    private String TitleColor;
    private String TitleAlign;
    private int TitleFontSize;
    private String ClicksType;
    private String Breif;
    private String Img;
    private String ImgCaption;
    private int SectionID;
    private String SectionTitle;
    private int SourceID;
    private String SourceNewsURL;
    private String SourceTitle;
    private long TimeStamp;
    private String PubDate;
    private boolean IsSelectedSection;
    private boolean IsSelectedSource;
    private boolean IsSelectedFavorite;
    private boolean IsSelectedReadLater;
    private String Language;
    private String FormatedDate;
    private String Ratio;
    private int Type;
    private int Order;
    /**
     * Nested entries of this same type, exposed as getPikes/setPikes rather than under the field's
     * own name, and parceled recursively through CREATOR.
     */
    private List<HomeArticle> Picks;
    /**
     * Exposed through getMatchToDay/setMatchToDay and parceled with MatchToDay.CREATOR.
     */
    private List<MatchToDay> MatchToDay_2;
    private List<PollModel> Polls;
    /**
     * RecommendedSource, External_Native_Ads and Prayer are never written by writeToParcel, so an
     * instance rebuilt from a Parcel has all three null whatever the sender held.
     */
    private List<SourceLocation.SectionBean.NewsBean> RecommendedSource;
    private ExternalNativeAdsBean External_Native_Ads;
    private String UnitID;
    private String PicksTitle;
    private String interstial;
    private int PicksDesign;
    private Prayer Prayer;
    private boolean isImpression;
    private String Video;

    public String getVideo() {
        return Video;
    }

    public void setVideo(String video) {
        Video = video;
    }

    public boolean isImpression() {
        return isImpression;
    }

    public void setImpression(boolean impression) {
        isImpression = impression;
    }

    public List<PollModel> getPolls() {
        return Polls;
    }

    public void setPolls(List<PollModel> polls) {
        Polls = polls;
    }

    /**
     * Leaves every field at its Java default: 0 for numbers, false for flags and null for strings
     * and lists.
     */
    public HomeArticle() {

    }

    /**
     * Builds a minimal entry with only an id and type. Everything else keeps its default, so
     * getTitle returns null while the section and source title getters return empty strings.
     */
    public HomeArticle(int id, int type) {
        ID = id;
        Type = type;
    }

    public HomeArticle(HistoryModel historyModel) {
        ID = historyModel.getNewsID();
        // Type is fixed at 1 whatever the history entry holds; only the news id and title are
        // copied.
        Type = 1;
        Title=historyModel.getTitle();
    }
    public HomeArticle(Notification notification) {
        // Integer.parseInt throws NumberFormatException if the notification id is null or not a
        // decimal integer, so construction fails instead of yielding an entry with id 0.
        ID = Integer.parseInt(notification.getNewsId());
        // A notification type of 0 is mapped to 1 and any other value is kept: type 0 gives 1,
        // type 3 gives 3.
        Type = notification.getType()==0?1:notification.getType();
        Title=notification.getTitle();
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Adding, removing or reordering
     * a field on one side without the other shifts every later read onto the wrong bytes.
     */
    protected HomeArticle(Parcel in) {
        ID = in.readInt();
        Title = in.readString();
        TitleColor = in.readString();
        TitleAlign = in.readString();
        TitleFontSize = in.readInt();
        ClicksType = in.readString();
        Breif = in.readString();
        Img = in.readString();
        ImgCaption = in.readString();
        SectionID = in.readInt();
        SectionTitle = in.readString();
        SourceID = in.readInt();
        SourceNewsURL = in.readString();
        SourceTitle = in.readString();
        TimeStamp = in.readLong();
        PubDate = in.readString();
        // Each flag was written as the byte 1 or 0, so any nonzero byte reads back as true.
        IsSelectedSection = in.readByte() != 0;
        IsSelectedSource = in.readByte() != 0;
        IsSelectedFavorite = in.readByte() != 0;
        IsSelectedReadLater = in.readByte() != 0;
        Language = in.readString();
        FormatedDate = in.readString();
        Ratio = in.readString();
        Type = in.readInt();
        Order = in.readInt();
        // Rebuilds nested entries by calling back into this class's CREATOR, so each pick passes
        // through this same constructor; a list written as null comes back null.
        Picks = in.createTypedArrayList(HomeArticle.CREATOR);
        MatchToDay_2 = in.createTypedArrayList(MatchToDay.CREATOR);
        UnitID = in.readString();
        PicksTitle = in.readString();
        interstial = in.readString();
        PicksDesign = in.readInt();
        // Polls sits after PicksDesign here and in writeToParcel, not beside the other lists, and
        // must keep that slot on both sides.
        Polls=in.createTypedArrayList(com.Melbevo.news.models.responses.PollModel.CREATOR);
        isImpression = in.readByte() != 0;
        Video = in.readString();
    }
    public int getPicksDesign() {
        return PicksDesign;
    }

    /**
     * Returns this so it can be chained with setInterstial and setPicksTitle, which also return
     * this; the remaining setters return void.
     */
    public HomeArticle setPicksDesign(int picksDesign) {
        PicksDesign = picksDesign;
        return this;
    }
    public String getInterstial() {
        return interstial;
    }

    public HomeArticle setInterstial(String interstial) {
        this.interstial = interstial;
        return this;
    }
    public List<MatchToDay> getMatchToDay() {
        return MatchToDay_2;
    }

    public void setMatchToDay(List<MatchToDay> matchToDay) {
        MatchToDay_2 = matchToDay;
    }


    public String getPicksTitle() {
        return PicksTitle;
    }

    public HomeArticle setPicksTitle(String picksTitle) {
        PicksTitle = picksTitle;
        return this;
    }

    public com.Melbevo.news.models.responses.Prayer getPrayer() {
        return Prayer;
    }

    public void setPrayer(com.Melbevo.news.models.responses.Prayer prayer) {
        Prayer = prayer;
    }

    public String getUnitID() {
        return UnitID;
    }

    public void setUnitID(String unitID) {
        UnitID = unitID;
    }

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public String getTitleColor() {
        return TitleColor;
    }

    public void setTitleColor(String TitleColor) {
        this.TitleColor = TitleColor;
    }

    public String getTitleAlign() {
        return TitleAlign;
    }

    public void setTitleAlign(String TitleAlign) {
        this.TitleAlign = TitleAlign;
    }

    public int getTitleFontSize() {
        return TitleFontSize;
    }

    public void setTitleFontSize(int TitleFontSize) {
        this.TitleFontSize = TitleFontSize;
    }

    public String getClicksType() {
        return ClicksType;
    }

    public void setClicksType(String ClicksType) {
        this.ClicksType = ClicksType;
    }

    public String getBreif() {
        return Breif;
    }

    public void setBreif(String Breif) {
        this.Breif = Breif;
    }

    public String getImg() {
        return Img;
    }

    public void setImg(String Img) {
        this.Img = Img;
    }

    public String getImgCaption() {
        return ImgCaption;
    }

    public void setImgCaption(String ImgCaption) {
        this.ImgCaption = ImgCaption;
    }

    public int getSectionID() {
        return SectionID;
    }

    public void setSectionID(int SectionID) {
        this.SectionID = SectionID;
    }

    public String getSectionTitle() {
        // A null section title reads as an empty string and any other value is trimmed, so "
        // Sports " becomes "Sports". The field itself, and the value written to a Parcel, keep the
        // raw text.
        return SectionTitle!=null?SectionTitle.trim():"";
    }

    public void setSectionTitle(String SectionTitle) {
        this.SectionTitle = SectionTitle;
    }

    public int getSourceID() {
        return SourceID;
    }

    public void setSourceID(int SourceID) {
        this.SourceID = SourceID;
    }

    public String getSourceNewsURL() {
        return SourceNewsURL;
    }

    public void setSourceNewsURL(String SourceNewsURL) {
        this.SourceNewsURL = SourceNewsURL;
    }

    public String getSourceTitle() {
        // Same normalization as getSectionTitle: null becomes "" and surrounding whitespace is
        // dropped.
        return SourceTitle!=null?SourceTitle.trim():"";
    }

    public void setSourceTitle(String SourceTitle) {
        this.SourceTitle = SourceTitle;
    }

    public long getTimeStamp() {
        return TimeStamp;
    }

    public void setTimeStamp(long TimeStamp) {
        this.TimeStamp = TimeStamp;
    }

    public String getPubDate() {
        return PubDate;
    }

    public void setPubDate(String PubDate) {
        this.PubDate = PubDate;
    }

    public boolean isIsSelectedSection() {
        return IsSelectedSection;
    }

    public void setIsSelectedSection(boolean IsSelectedSection) {
        this.IsSelectedSection = IsSelectedSection;
    }

    public boolean isIsSelectedSource() {
        return IsSelectedSource;
    }

    public void setIsSelectedSource(boolean IsSelectedSource) {
        this.IsSelectedSource = IsSelectedSource;
    }

    public boolean isIsSelectedFavorite() {
        return IsSelectedFavorite;
    }

    public void setIsSelectedFavorite(boolean IsSelectedFavorite) {
        this.IsSelectedFavorite = IsSelectedFavorite;
    }

    public boolean isIsSelectedReadLater() {
        return IsSelectedReadLater;
    }

    public void setIsSelectedReadLater(boolean IsSelectedReadLater) {
        this.IsSelectedReadLater = IsSelectedReadLater;
    }

    public String getLanguage() {
        return Language;
    }

    public void setLanguage(String Language) {
        this.Language = Language;
    }

    public String getFormatedDate() {
        return FormatedDate;
    }

    public void setFormatedDate(String FormatedDate) {
        this.FormatedDate = FormatedDate;
    }

    public String getRatio() {
        return Ratio;
    }

    public void setRatio(String Ratio) {
        this.Ratio = Ratio;
    }

    public int getType() {
        return Type;
    }

    public void setType(int Type) {
        this.Type = Type;
    }

    public int getOrder() {
        return Order;
    }

    public void setOrder(int Order) {
        this.Order = Order;
    }

    public List<HomeArticle> getPikes() {
        return Picks;
    }

    public void setPikes(List<HomeArticle> Pikes) {
        this.Picks = Pikes;
    }

    public List<SourceLocation.SectionBean.NewsBean> getRecommendedSource() {
        return RecommendedSource;
    }

    public void setRecommendedSource(List<SourceLocation.SectionBean.NewsBean> RecommendedSource) {
        this.RecommendedSource = RecommendedSource;
    }

    public ExternalNativeAdsBean getExternal_Native_Ads() {
        return External_Native_Ads;
    }

    public void setExternal_Native_Ads(ExternalNativeAdsBean External_Native_Ads) {
        this.External_Native_Ads = External_Native_Ads;
    }

    /**
     * Used by Parcel readers to rebuild instances, and by the Parcel constructor itself to read
     * the nested Picks list.
     */
    public static final Creator<HomeArticle> CREATOR = new Creator<HomeArticle>() {
        @Override
        public HomeArticle createFromParcel(Parcel in) {
            return new HomeArticle(in);
        }

        @Override
        public HomeArticle[] newArray(int size) {
            // Allocates an empty array of the requested size for typed-array reads.
            return new HomeArticle[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because none of the written fields is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int i) {
        dest.writeInt(ID);
        dest.writeString(Title);
        dest.writeString(TitleColor);
        dest.writeString(TitleAlign);
        dest.writeInt(TitleFontSize);
        dest.writeString(ClicksType);
        dest.writeString(Breif);
        dest.writeString(Img);
        dest.writeString(ImgCaption);
        dest.writeInt(SectionID);
        dest.writeString(SectionTitle);
        dest.writeInt(SourceID);
        dest.writeString(SourceNewsURL);
        dest.writeString(SourceTitle);
        dest.writeLong(TimeStamp);
        dest.writeString(PubDate);
        dest.writeByte((byte) (IsSelectedSection ? 1 : 0));
        dest.writeByte((byte) (IsSelectedSource ? 1 : 0));
        dest.writeByte((byte) (IsSelectedFavorite ? 1 : 0));
        dest.writeByte((byte) (IsSelectedReadLater ? 1 : 0));
        dest.writeString(Language);
        dest.writeString(FormatedDate);
        dest.writeString(Ratio);
        dest.writeInt(Type);
        dest.writeInt(Order);
        // writeTypedList calls writeToParcel on each element, so nested picks carry their own
        // nested lists in full.
        dest.writeTypedList(Picks);
        dest.writeTypedList(MatchToDay_2);
        dest.writeString(UnitID);
        dest.writeString(PicksTitle);
        dest.writeString(interstial);
        dest.writeInt(PicksDesign);
        dest.writeTypedList(Polls);
        dest.writeByte((byte) (isImpression ? 1 : 0));
        dest.writeString(Video);
    }

    /**
     * Plain holder of four strings with no logic; it implements neither Parcelable nor
     * Serializable.
     */
    public static class ExternalNativeAdsBean {
        private String Company_Name;
        private String Key;
        private String WidgetID;
        private String webid;


        public String getCompany_Name() {
            return Company_Name;
        }

        public void setCompany_Name(String Company_Name) {
            this.Company_Name = Company_Name;
        }

        public String getKey() {
            return Key;
        }

        public void setKey(String Key) {
            this.Key = Key;
        }

        public String getWidgetID() {
            return WidgetID;
        }

        public void setWidgetID(String WidgetID) {
            this.WidgetID = WidgetID;
        }

        public String getWebid() {
            return webid;
        }

        public void setWebid(String webid) {
            this.webid = webid;
        }
    }

}
