/*
 * Mutable holder for a registration: name, email, phone and seat number as strings, governorate
 * and department as int IDs, plus a member ID. With only the implicit no-argument constructor,
 * each field is filled through its setter, and any field left unset stays null for strings or 0
 * for ints.
 */
package com.Melbevo.news.models.requests;

public class RegisterThanawyaRequest {

    private String Name;
    private String Email;
    private String Phone;
    private int GovernorateID;
    private int DepartmentID;
    /**
     * SeatNumber is a String, so leading zeros and non-digit characters are kept exactly as given.
     */
    private String SeatNumber;
    private int MemberID;

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String Email) {
        this.Email = Email;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String Phone) {
        this.Phone = Phone;
    }

    public int getGovernorateID() {
        return GovernorateID;
    }

    public void setGovernorateID(int GovernorateID) {
        this.GovernorateID = GovernorateID;
    }

    public int getDepartmentID() {
        return DepartmentID;
    }

    public void setDepartmentID(int DepartmentID) {
        this.DepartmentID = DepartmentID;
    }

    public String getSeatNumber() {
        return SeatNumber;
    }

    /**
     * Assigns the field directly through the lowercase parameter, unlike the this.X form of the
     * other setters.
     */
    public void setSeatNumber(String seatNumber) {
        SeatNumber = seatNumber;
    }

    public int getMemberID() {
        return MemberID;
    }

    public void setMemberID(int MemberID) {
        this.MemberID = MemberID;
    }
}
