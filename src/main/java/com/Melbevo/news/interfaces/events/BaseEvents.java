/*
 * Common view callbacks for showing an error message and toggling a progress indicator.
 */
package com.Melbevo.news.interfaces.events;

public interface BaseEvents {
    void showErrorMessage(String msg);
    void showProgress();
    void hideProgress();
}
