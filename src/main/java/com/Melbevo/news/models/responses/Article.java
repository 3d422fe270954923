/*
 * Holds one news item with its text, images, source and section, display styling, ad unit
 * identifiers and two lists of related HomeArticle items, and carries it between Android
 * components by implementing Parcelable. Plain getters and setters hold each value, and a few
 * setters return this so that calls can be chained. writeToParcel and the Parcel constructor must
 * stay in step, writing and reading the same fields in the same order, and CREATOR hands the
 * Parcel constructor to the framework. The Details list is left out of the parcel, so it comes
 * back null after a round trip.
 */
package com.Melbevo.news.models.responses;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class Article implements Parcelable {

    private String PubDate;
    private boolean IsSelectedSource;
    private String SourceTitle;
    private String SectionTitle;
    /**
     * Not written to the Parcel, so it is null in any Article rebuilt through CREATOR, whatever it
     * held before.
     */
    private List<ArticleDetails> Details;
    /**
     * An int here, while ArticleDetails keeps its Type as a String.
     */
    private int Type;
    private String EditorName;
    private String Title;
    private int SourceID;
    private String Story;
    private String ImgCaption;
    private String Img;
    private String ByLine;
    private String EditorID;
    private String ID;
    private String SubTitle;
    private String Breif;
    private boolean IsSelectedSection;
    private String FormatedDate;
    private int SectionID;
    private String SourceNewsURL;
    private String SourceNewsURLIframe;
    private String Ratio;
    private String TitleColor;
    private String TitleAlign;
    private int TitleFontSize;
    private String ClicksType;
    private String Caption;
    private String CaptionColor;
    private List<HomeArticle> Picks;
    private String UnitID;
    private String InterstitialID;

    private List<HomeArticle> MelbevoGeneral;

    private boolean IsSelectedFavorite;
    private boolean IsSelectedReadLater;

    public List<HomeArticle> getMelbevoGeneral() {
        return MelbevoGeneral;
    }

    /**
     * Returns this, as do the setters for InterstitialID, UnitID and Picks, so these four can be
     * chained; every other setter returns void.
     */
    public Article setMelbevoGeneral(List<HomeArticle> melbevoGeneral) {
        MelbevoGeneral = melbevoGeneral;
        return this;
    }

    public String getInterstitialID() {
        // Null becomes an empty string, so callers never get null here, unlike getUnitID, which
        // returns its field as it is.
        return InterstitialID != null ? InterstitialID : "";
    }

    public Article setInterstitialID(String interstitialID) {
        InterstitialID = interstitialID;
        return this;
    }

    public String getUnitID() {
        return UnitID;
    }

    public Article setUnitID(String unitID) {
        UnitID = unitID;
        return this;
    }

    public List<HomeArticle> getPicks() {
        return Picks;
    }

    public Article setPicks(List<HomeArticle> picks) {
        Picks = picks;
        return this;
    }

    public String getTitleColor() {
        return TitleColor;
    }

    public void setTitleColor(String titleColor) {
        TitleColor = titleColor;
    }

    public String getTitleAlign() {
        return TitleAlign;
    }

    public void setTitleAlign(String titleAlign) {
        TitleAlign = titleAlign;
    }

    public int getTitleFontSize() {
        return TitleFontSize;
    }

    public void setTitleFontSize(int titleFontSize) {
        TitleFontSize = titleFontSize;
    }

    public String getClicksType() {
        return ClicksType;
    }

    public void setClicksType(String clicksType) {
        ClicksType = clicksType;
    }

    public String getCaption() {
        return Caption;
    }

    public void setCaption(String caption) {
        Caption = caption;
    }

    public String getCaptionColor() {
        return CaptionColor;
    }

    public void setCaptionColor(String captionColor) {
        CaptionColor = captionColor;
    }

    public String getSourceNewsURLIframe() {
        return SourceNewsURLIframe;
    }

    public void setSourceNewsURLIframe(String sourceNewsURLIframe) {
        SourceNewsURLIframe = sourceNewsURLIframe;
    }

    public String getRatio() {
        return Ratio;
    }

    public void setRatio(String ratio) {
        Ratio = ratio;
    }

    public String getPubDate() {
        return PubDate;
    }

    public void setPubDate(String pubDate) {
        PubDate = pubDate;
    }

    public boolean isSelectedFavorite() {
        return IsSelectedFavorite;
    }

    public void setSelectedFavorite(boolean selectedFavorite) {
        IsSelectedFavorite = selectedFavorite;
    }

    public boolean isSelectedReadLater() {
        return IsSelectedReadLater;
    }

    public void setSelectedReadLater(boolean selectedReadLater) {
        IsSelectedReadLater = selectedReadLater;
    }

    /**
     * The source and section flags use getIsSelected... names, while the favorite and read-later
     * flags use isSelected...; callers must use these exact names.
     */
    public boolean getIsSelectedSource() {
        return IsSelectedSource;
    }

    public void setIsSelectedSource(boolean isSelectedSource) {
        IsSelectedSource = isSelectedSource;
    }

    public String getSourceTitle() {
        // Null-safe and trimmed: a stored " Sport " comes back as "Sport", and null comes back as
        // "". The field itself keeps the untrimmed value, and that untrimmed value is what gets
        // parcelled.
        return SourceTitle != null ? SourceTitle.trim() : "";
    }

    public void setSourceTitle(String sourceTitle) {
        SourceTitle = sourceTitle;
    }

    public String getSectionTitle() {
        // Same null-to-empty and trim handling as getSourceTitle.
        return SectionTitle != null ? SectionTitle.trim() : "";
    }

    public void setSectionTitle(String sectionTitle) {
        SectionTitle = sectionTitle;
    }

    /**
     * The accessors are named ArticleDetails while the field is Details; the list is returned as
     * stored, so changes to it change this Article.
     */
    public List<ArticleDetails> getArticleDetails() {
        return Details;
    }

    public void setArticleDetails(List<ArticleDetails> details) {
        Details = details;
    }

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }

    public String getEditorName() {
        return EditorName;
    }

    public void setEditorName(String editorName) {
        EditorName = editorName;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public int getSourceID() {
        return SourceID;
    }

    public void setSourceID(int sourceID) {
        SourceID = sourceID;
    }

    public String getStory() {
        return Story;
    }

    public void setStory(String story) {
        Story = story;
    }

    public String getImgCaption() {
        return ImgCaption;
    }

    public void setImgCaption(String imgCaption) {
        ImgCaption = imgCaption;
    }

    public String getImg() {
        return Img;
    }

    public void setImg(String img) {
        Img = img;
    }

    public String getByLine() {
        return ByLine;
    }

    public void setByLine(String byLine) {
        ByLine = byLine;
    }

    public String getEditorID() {
        return EditorID;
    }

    public void setEditorID(String editorID) {
        EditorID = editorID;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getSubTitle() {
        return SubTitle;
    }

    public void setSubTitle(String subTitle) {
        SubTitle = subTitle;
    }

    public String getBreif() {
        return Breif;
    }

    public void setBreif(String breif) {
        Breif = breif;
    }

    public boolean getIsSelectedSection() {
        return IsSelectedSection;
    }

    public void setIsSelectedSection(boolean isSelectedSection) {
        IsSelectedSection = isSelectedSection;
    }

    public String getFormatedDate() {
        return FormatedDate;
    }

    public void setFormatedDate(String formatedDate) {
        FormatedDate = formatedDate;
    }

    public int getSectionID() {
        return SectionID;
    }

    public void setSectionID(int sectionID) {
        SectionID = sectionID;
    }

    public String getSourceNewsURL() {
        return SourceNewsURL;
    }

    public void setSourceNewsURL(String sourceNewsURL) {
        SourceNewsURL = sourceNewsURL;
    }

    /**
     * Leaves every field at its Java default: null for strings and lists, 0 for ints and false for
     * booleans.
     */
    public Article() {
    }

    /**
     * Rebuilds an Article by reading values in exactly the order writeToParcel wrote them; a
     * Parcel holds no field names, so a read out of place takes the bytes of another field and
     * shifts every later one. Details is never read.
     */
    protected Article(Parcel in) {
        PubDate = in.readString();
        // Booleans travel as one byte each, and any nonzero byte reads as true.
        IsSelectedSource = in.readByte() != 0;
        SourceTitle = in.readString();
        SectionTitle = in.readString();
        Type = in.readInt();
        EditorName = in.readString();
        Title = in.readString();
        SourceID = in.readInt();
        Story = in.readString();
        ImgCaption = in.readString();
        Img = in.readString();
        ByLine = in.readString();
        EditorID = in.readString();
        ID = in.readString();
        SubTitle = in.readString();
        Breif = in.readString();
        IsSelectedSection = in.readByte() != 0;
        // The favorite and read-later flags come right after IsSelectedSection, both here and in
        // writeToParcel, not in declaration order.
        IsSelectedFavorite = in.readByte() != 0;
        IsSelectedReadLater = in.readByte() != 0;
        FormatedDate = in.readString();
        SectionID = in.readInt();
        SourceNewsURL = in.readString();
        SourceNewsURLIframe = in.readString();
        Ratio = in.readString();
        TitleColor = in.readString();
        TitleAlign = in.readString();
        TitleFontSize = in.readInt();
        ClicksType = in.readString();
        Caption = in.readString();
        CaptionColor = in.readString();
        // createTypedArrayList gives null when a null list was written. Picks and MelbevoGeneral
        // therefore stay null rather than empty after a round trip.
        Picks = in.createTypedArrayList(HomeArticle.CREATOR);
        // UnitID and InterstitialID sit between the two HomeArticle lists, matching the write
        // order.
        UnitID=in.readString();
        InterstitialID = in.readString();
        MelbevoGeneral = in.createTypedArrayList(HomeArticle.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes every field except Details. A new field must be added here and in the Parcel
        // constructor at the same position, or each value after it is read into the wrong field.
        dest.writeString(PubDate);
        // true is written as 1 and false as 0.
        dest.writeByte((byte) (IsSelectedSource ? 1 : 0));
        dest.writeString(SourceTitle);
        dest.writeString(SectionTitle);
        dest.writeInt(Type);
        dest.writeString(EditorName);
        dest.writeString(Title);
        dest.writeInt(SourceID);
        dest.writeString(Story);
        dest.writeString(ImgCaption);
        dest.writeString(Img);
        dest.writeString(ByLine);
        dest.writeString(EditorID);
        dest.writeString(ID);
        dest.writeString(SubTitle);
        dest.writeString(Breif);
        dest.writeByte((byte) (IsSelectedSection ? 1 : 0));
        dest.writeByte((byte) (IsSelectedFavorite ? 1 : 0));
        dest.writeByte((byte) (IsSelectedReadLater ? 1 : 0));
        dest.writeString(FormatedDate);
        dest.writeInt(SectionID);
        dest.writeString(SourceNewsURL);
        dest.writeString(SourceNewsURLIframe);
        dest.writeString(Ratio);
        dest.writeString(TitleColor);
        dest.writeString(TitleAlign);
        dest.writeInt(TitleFontSize);
        dest.writeString(ClicksType);
        dest.writeString(Caption);
        dest.writeString(CaptionColor);
        // writeTypedList calls writeToParcel on each element, so HomeArticle must be Parcelable
        // for Picks and MelbevoGeneral to be written.
        dest.writeTypedList(Picks);
        dest.writeString(UnitID);
        dest.writeString(InterstitialID);
        dest.writeTypedList(MelbevoGeneral);
    }

    @Override
    public int describeContents() {
        // Reports no special contents flags for this parcel.
        return 0;
    }

    /**
     * Android looks up this static field to rebuild Article objects from a Parcel, for example
     * when one is passed as an Intent extra, so it must stay public, static, final and named
     * CREATOR.
     */
    public static final Creator<Article> CREATOR = new Creator<Article>() {
        @Override
        public Article createFromParcel(Parcel in) {
            return new Article(in);
        }

        @Override
        public Article[] newArray(int size) {
            // Returns an array of nulls for the framework to fill.
            return new Article[size];
        }
    };

}
