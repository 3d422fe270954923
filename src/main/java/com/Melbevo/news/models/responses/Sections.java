/*
 * Holds one selectable item: an int ID, a title and a selection flag. The title getter always
 * returns a non-null, trimmed string.
 */
package com.Melbevo.news.models.responses;

public class Sections {
    private int ID;
    private String Title;
    private boolean IsSelected;

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public String getTitle() {
        // A null title becomes "" and any other title is trimmed, so "  Sports \n" reads back as
        // "Sports". Callers therefore never need their own null check.
        if (Title != null) {
            return Title.trim();
        } else {
            return "";
        }
    }

    public void setTitle(String title) {
        // Stores the raw value, untrimmed and possibly null. Only getTitle normalises it, so
        // direct field access inside this class still sees the original text.
        Title = title;
    }

    public boolean isIsSelected() {
        return IsSelected;
    }

    public void setIsSelected(boolean isSelected) {
        IsSelected = isSelected;
    }
}
