/*
 * History list callbacks for choosing an article from its list and toggling selection with a flag.
 */
package com.Melbevo.news.interfaces.events;

import com.Melbevo.news.models.responses.HomeArticle;

import java.util.List;

public interface HistoryEvents {
    void selectArticle(HomeArticle article, List<HomeArticle> articleList);

    void removeSelectionHistory(boolean flag);
}
