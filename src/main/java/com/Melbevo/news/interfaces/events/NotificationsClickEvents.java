/*
 * Notification click callbacks for opening a URL or an article from its list, sharing, showing an
 * error and opening polls. Sharing here takes only a title and URL, without a description.
 */
package com.Melbevo.news.interfaces.events;

import com.Melbevo.news.models.responses.HomeArticle;

import java.util.List;

public interface NotificationsClickEvents {
    void selectArticleWebView(String url, String title);
    void selectArticle(HomeArticle articleList,List<HomeArticle> articleList1);
    void showErrorMsg();
    void shareArticle(String title, String url);
    void selectPolls();

}
