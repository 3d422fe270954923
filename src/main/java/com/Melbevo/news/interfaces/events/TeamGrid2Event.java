/*
 * Single callback marking the given team as a favourite.
 */
package com.Melbevo.news.interfaces.events;

import com.Melbevo.news.models.responses.League;

public interface TeamGrid2Event {
    void setFav(League.TeamListBean team);
}
