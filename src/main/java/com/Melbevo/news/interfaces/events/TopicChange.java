/*
 * Topic change callbacks: refresh a pager, check a counter, and report a selection flag.
 */
package com.Melbevo.news.interfaces.events;

public interface TopicChange {
    void refreshViewPager();
    void checkCounterMoreThanOne();
    void msgSelectionSource(boolean flag);
}
