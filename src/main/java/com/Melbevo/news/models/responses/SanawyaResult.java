/*
 * Envelope pairing a success flag and a message with one SanawyaResultData payload, using plain
 * accessors.
 */
package com.Melbevo.news.models.responses;

public class SanawyaResult {

    /**
     * The fields have no access modifier, so other classes in this package can read or write them
     * directly, bypassing the accessors.
     */
    boolean Status;
    String Message;
    /**
     * Data stays null until set, so callers of getData must check for null before reading result
     * fields.
     */
    SanawyaResultData Data;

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

    public SanawyaResultData getData() {
        return Data;
    }

    public void setData(SanawyaResultData data) {
        Data = data;
    }
}
