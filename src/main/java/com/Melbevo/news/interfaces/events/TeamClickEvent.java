/*
 * Single callback receiving the clicked team's int id.
 */
package com.Melbevo.news.interfaces.events;

public interface TeamClickEvent {
    void clickTeam(int id);
}
