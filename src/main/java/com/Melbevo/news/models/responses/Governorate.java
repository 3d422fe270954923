/*
 * Data holder filled from JSON by field name, giving one governorate's numeric id and display name
 * with plain getters and setters.
 */
package com.Melbevo.news.models.responses;

/**
 * A governorate from Thanwya/GetAllGovernorates; the id becomes RegisterThanawyaRequest.GovernorateID.
 */
public class Governorate {
    private int ID;
    private String Name;

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }
}
