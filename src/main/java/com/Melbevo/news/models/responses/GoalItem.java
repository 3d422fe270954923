package com.Melbevo.news.models.responses;

/**
 * One scorer row of a match: the player's name and the minute of the goal.
 */
public class GoalItem {
    private String Name;
    private int GoalTime;

    public GoalItem(String name, int goalTime) {
        Name = name;
        GoalTime = goalTime;
    }

    public String getName() {
        return Name;
    }

    public int getGoalTime() {
        return GoalTime;
    }
}
