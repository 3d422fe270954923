/*
 * Swipe action callbacks, each taking one int id: article, source or section.
 */
package com.Melbevo.news.interfaces.events;

public interface SwipeClickEvents {
    void hideArticle(int articleId);
    void followSource(int sourceId);
    void followSection(int sectionId);
}
