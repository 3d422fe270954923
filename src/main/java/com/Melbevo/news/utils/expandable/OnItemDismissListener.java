/*
 * Callback that receives the whole parent list when an item is dismissed.
 */
package com.Melbevo.news.utils.expandable;

import java.util.List;

public interface OnItemDismissListener {
    void onItemDismiss(List<Parent> parentList);
}
