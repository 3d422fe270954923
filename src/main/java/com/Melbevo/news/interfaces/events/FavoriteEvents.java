/*
 * Query that returns whether the article with the given id is a favourite.
 */
package com.Melbevo.news.interfaces.events;

public interface FavoriteEvents {
    boolean isFav(int articleId);
}
