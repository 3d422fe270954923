/*
 * Click contract taking two URL strings for a web view, plus an error hook.
 */
package com.Melbevo.news.interfaces.events;

public interface JubnaClickEvents {
    void selectArticleWebView(String url,String url1);
    void showErrorMsg();
}
