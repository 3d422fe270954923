package com.Melbevo.news.models.responses;

/**
 * A TV channel row: its id (handed on when the channel is picked) and its name.
 */
public class TVModel {
    private String Id;
    private String Name;

    public String getId() {
        return Id;
    }

    public String getName() {
        return Name;
    }
}
