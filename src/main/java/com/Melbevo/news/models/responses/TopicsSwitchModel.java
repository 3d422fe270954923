/*
 * Wraps a single check flag fixed at construction; with no setter, it cannot change afterwards.
 */
package com.Melbevo.news.models.responses;

public class TopicsSwitchModel {
    private boolean isCheck;

    public TopicsSwitchModel(boolean isCheck) {
        this.isCheck = isCheck;
    }

    public boolean isCheck() {
        return isCheck;
    }
}
