/*
 * Holds a single message string behind a plain getter and setter.
 */
package com.Melbevo.news.models.responses;

public class Message {

    private String Message;

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }
}
