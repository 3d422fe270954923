/*
 * Carries one source entry as flat data with the same fields as a NewsBean, and implements
 * Serializable so it can be written with Java object serialization. With no serialVersionUID
 * declared, the default one is derived from the class shape, so adding or renaming fields changes
 * it.
 */
package com.Melbevo.news.models.responses;

import java.io.Serializable;

public class Sources implements Serializable {

    private String Title;
    private int LocationID;
    private String Category;
    private String DomainURL;
    private int ID;
    private String ImgURl;
    private boolean IsSelected;

    public String getCategory() {
        return Category;
    }

    public void setCategory(String category) {
        Category = category;
    }

    public int getLocationID() {
        return LocationID;
    }

    public void setLocationID(int locationID) {
        LocationID = locationID;
    }

    public boolean getIsSelected() {
        return IsSelected;
    }

    public void setIsSelected(boolean isSelected) {
        IsSelected = isSelected;
    }

    public String getDomainURL() {
        return DomainURL;
    }

    public void setDomainURL(String domainURL) {
        DomainURL = domainURL;
    }

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public String getImgURl() {
        return ImgURl;
    }

    public void setImgURl(String imgURl) {
        ImgURl = imgURl;
    }

    /**
     * Returns the title trimmed, or "" when it is null, while setTitle keeps the raw value.
     */
    public String getTitle() {
        return Title != null ? Title.trim() : "";
    }

    public void setTitle(String title) {
        Title = title;
    }
}
