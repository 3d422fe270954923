/*
 * A plain mutable holder for one registered user's fields, read and written only through getters
 * and setters, with no checks.
 */
package com.Melbevo.news.models.responses;

public class UserRegistered {

    private int ID;
    private String Name;
    /**
     * Email and Phone are typed Object rather than String, so a reader must test the runtime type,
     * or handle null, before treating either as text.
     */
    private Object Email;
    private Object Phone;
    /**
     * The int IDs default to 0 when never set, so 0 cannot be told apart from a missing value;
     * SeatNumber and URL stay null in that case.
     */
    private int DepartmentID;
    private int GovernorateID;
    private String SeatNumber;
    private int MemberID;
    private String URL;

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public Object getEmail() {
        return Email;
    }

    public void setEmail(Object Email) {
        this.Email = Email;
    }

    public Object getPhone() {
        return Phone;
    }

    public void setPhone(Object Phone) {
        this.Phone = Phone;
    }

    public int getDepartmentID() {
        return DepartmentID;
    }

    public void setDepartmentID(int DepartmentID) {
        this.DepartmentID = DepartmentID;
    }

    public int getGovernorateID() {
        return GovernorateID;
    }

    public void setGovernorateID(int GovernorateID) {
        this.GovernorateID = GovernorateID;
    }

    public String getSeatNumber() {
        return SeatNumber;
    }

    public void setSeatNumber(String SeatNumber) {
        this.SeatNumber = SeatNumber;
    }

    public int getMemberID() {
        return MemberID;
    }

    public void setMemberID(int MemberID) {
        this.MemberID = MemberID;
    }

    public String getURL() {
        return URL;
    }

    public void setURL(String URL) {
        this.URL = URL;
    }
}
