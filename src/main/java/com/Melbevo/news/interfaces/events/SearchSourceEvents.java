/*
 * Callbacks toggling a source by position, or a topic by its position and parent position.
 */
package com.Melbevo.news.interfaces.events;

public interface SearchSourceEvents {
    void onChangedSource(int position,boolean flag);
    void onChangedTopic(int pos, int parentPos, boolean flag);
}
