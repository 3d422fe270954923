/*
 * Two-step contract for a pop-up, with parameterless back and next actions.
 */
package com.Melbevo.news.interfaces;

public interface PopUp {
    void back();

    void next();
}
