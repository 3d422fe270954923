package com.Melbevo.news.utils.expandable;

import com.Melbevo.news.models.responses.OrderTeam;
import com.bignerdranch.expandablerecyclerview.Model.ParentListItem;

import java.util.List;

/**
 * One group of a group-stage table: its name and its rows (the first row is the empty title row).
 * Groups start expanded.
 */
public class Parent implements ParentListItem {
    private String groupName;
    private List<OrderTeam> childItemList;

    public Parent(String groupName, List<OrderTeam> childItemList) {
        this.groupName = groupName;
        this.childItemList = childItemList;
    }

    public String getGroupName() {
        return groupName;
    }

    /**
     * The live list, so rows can be added to the group.
     */
    @Override
    public List<OrderTeam> getChildItemList() {
        return childItemList;
    }

    @Override
    public boolean isInitiallyExpanded() {
        return true;
    }
}
