/*
 * Holds a status flag, a message and a data string as a mutable holder. Status defaults to false
 * and the two strings stay null until their setters run.
 */
package com.Melbevo.news.models.responses;

public class ThanwyaToken {
    boolean Status;
    String Message;
    String Data;

    public boolean isStatus() {
        return Status;
    }

    public void setStatus(boolean status) {
        Status = status;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public String getData() {
        return Data;
    }

    public void setData(String data) {
        Data = data;
    }
}
