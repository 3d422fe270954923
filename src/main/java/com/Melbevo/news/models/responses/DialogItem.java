package com.Melbevo.news.models.responses;

/**
 * One (id, name) row of a pick-list dialog, such as a governorate or a high-school division.
 */
public class DialogItem {
    private int ID;
    private String Name;

    public DialogItem(int ID, String name) {
        this.ID = ID;
        Name = name;
    }

    public int getID() {
        return ID;
    }

    public String getName() {
        return Name;
    }
}
