/*
 * Single-method contract for a view that can be asked to scroll to its top.
 */
package com.Melbevo.news.interfaces;

public interface Scrollable {
    void scrollToTop();
}
