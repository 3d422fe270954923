/*
 * Same flag-and-message envelope as the sibling result types, except that its Data payload is a
 * plain String.
 */
package com.Melbevo.news.models.responses;

public class SanawyaStatus {

    /**
     * The fields have no access modifier and are reachable from this package without accessors.
     * Status reads false until set.
     */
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
