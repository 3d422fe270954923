/*
 * One entry of an Article's Details list: a piece of text with a Type string, an ID, a Ratio and
 * the colour, alignment and font size that style it, held in plain fields behind getters and
 * setters. It does not implement Parcelable, and Article does not parcel its Details list.
 */
package com.Melbevo.news.models.responses;

public class ArticleDetails {

    private String Ratio;
    private String StoryColor;
    private String StoryAlign;
    private int StoryFontSize;
    private String Text;
    /**
     * A String here, while Article keeps its Type as an int.
     */
    private String Type;
    private int ID;

    public String getRatio() {
        return Ratio;
    }

    public void setRatio(String ratio) {
        Ratio = ratio;
    }

    public String getStoryColor() {
        return StoryColor;
    }

    public void setStoryColor(String storyColor) {
        StoryColor = storyColor;
    }

    public String getStoryAlign() {
        return StoryAlign;
    }

    public void setStoryAlign(String storyAlign) {
        StoryAlign = storyAlign;
    }

    public int getStoryFontSize() {
        return StoryFontSize;
    }

    public void setStoryFontSize(int storyFontSize) {
        StoryFontSize = storyFontSize;
    }

    public String getText() {
        return Text;
    }

    public void setText(String text) {
        Text = text;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

}
