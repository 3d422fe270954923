/*
 * Holds four text values (device token, seat number, email and mobile) with plain accessors. None
 * is validated, trimmed or required, so any of them may be null.
 */
package com.Melbevo.news.models.responses;

public class RegisterThanawyaStudentRequest {

    private String DeviceToken;
    /**
     * SeatNumber is a String, so a value such as "00123" keeps its leading zeros, which an int
     * field would drop.
     */
    private String SeatNumber;
    private String Email;
    private String Mobile;

    public String getDeviceToken() {
        return DeviceToken;
    }

    /**
     * Each setter parameter shares its field's capitalised name, so the this. prefix is what makes
     * the assignment reach the field.
     */
    public void setDeviceToken(String DeviceToken) {
        this.DeviceToken = DeviceToken;
    }

    public String getSeatNumber() {
        return SeatNumber;
    }

    public void setSeatNumber(String SeatNumber) {
        this.SeatNumber = SeatNumber;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String Email) {
        this.Email = Email;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String Mobile) {
        this.Mobile = Mobile;
    }
}
