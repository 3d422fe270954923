/*
 * Callbacks an adapter implements to apply drag moves and swipe dismissals by position.
 */
package com.Melbevo.news.utils.expandable;

public interface ItemTouchHelperAdapter {

    boolean onItemMove(int fromPosition, int toPosition);

    void onItemDismiss(int position);
}
