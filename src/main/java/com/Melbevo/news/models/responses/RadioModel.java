/*
 * Holds one channel's id, name, channel number and two link strings, plus a favourite flag. Its
 * natural ordering sorts channels by channel number, so sorting a list of these needs every
 * channel number to be parseable.
 */
package com.Melbevo.news.models.responses;

public class RadioModel implements Comparable<RadioModel>{

    private int ID;
    private String ChannelName;
    private String ChannelNumber;
    private String StreamLink;
    private String DynamicLink;
    /**
     * IsSelectedFavorite defaults to false. Its accessors drop the "Is" prefix and are named
     * isSelectedFavorite and setSelectedFavorite.
     */
    private boolean IsSelectedFavorite;

    public boolean isSelectedFavorite() {
        return IsSelectedFavorite;
    }

    public void setSelectedFavorite(boolean selectedFavorite) {
        IsSelectedFavorite = selectedFavorite;
    }

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public String getChannelName() {
        return ChannelName;
    }

    public void setChannelName(String ChannelName) {
        this.ChannelName = ChannelName;
    }

    public String getChannelNumber() {
        return ChannelNumber;
    }

    public void setChannelNumber(String ChannelNumber) {
        this.ChannelNumber = ChannelNumber;
    }

    public String getStreamLink() {
        return StreamLink;
    }

    public void setStreamLink(String StreamLink) {
        this.StreamLink = StreamLink;
    }

    public String getDynamicLink() {
        return DynamicLink;
    }

    public void setDynamicLink(String DynamicLink) {
        this.DynamicLink = DynamicLink;
    }

    /**
     * Float.parseFloat ignores leading and trailing whitespace. It throws NullPointerException for
     * null and NumberFormatException for text such as "abc", so compareTo fails on such channel
     * numbers.
     */
    private float castToFloat(String value) {
        return Float.parseFloat(value);
    }

    // Orders by the integer part of the channel number
    @Override
    public int compareTo(RadioModel radioModel) {
        // The argument's number is parsed before this object's, so when both are bad the
        // argument's exception is the one raised. Casting to int truncates toward zero: "12.9"
        // becomes 12.
        int channelNumber = (int) castToFloat(radioModel.getChannelNumber());

        // A positive result means this channel sorts after the other. For example, "12.5" against
        // "3" gives 12 - 3 = 9, while "7.9" against "7.1" gives 7 - 7 = 0 and the two compare as
        // equal.
        return (int) this.castToFloat(this.ChannelNumber) - channelNumber;
    }
}
