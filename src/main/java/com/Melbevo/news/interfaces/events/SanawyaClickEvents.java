/*
 * Single callback opening a web view from a URL and title.
 */
package com.Melbevo.news.interfaces.events;

public interface SanawyaClickEvents {
    void selectWebView(String url,String title);
}
