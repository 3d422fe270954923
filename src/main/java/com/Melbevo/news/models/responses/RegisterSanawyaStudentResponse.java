/*
 * Result envelope with a success flag, a message and a payload typed Object. The payload's shape
 * is left for callers to check at run time.
 */
package com.Melbevo.news.models.responses;

public class RegisterSanawyaStudentResponse {

    /**
     * Status defaults to false, so an object whose flag was never set reads as unsuccessful.
     */
    private boolean Status;
    private String Message;
    private Object Data;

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

    public Object getData() {
        return Data;
    }

    public void setData(Object data) {
        Data = data;
    }
}
