/*
 * Settings response callbacks: a Boolean result for deleting the user, and an error message.
 */
package com.Melbevo.news.interfaces.events;

public interface SettingResponseEvents {
        void deleteUserResponse(Boolean isFinished);

        void showErrorMessage(String message);
    }
