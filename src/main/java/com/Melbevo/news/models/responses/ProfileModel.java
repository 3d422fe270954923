/*
 * Plain holder for one user profile. Every field is a String with a getter and setter pair, and no
 * validation, trimming or conversion happens.
 */
package com.Melbevo.news.models.responses;

public class ProfileModel {

    /**
     * ID is a String, unlike the int IDs in sibling models, so it reads as null rather than 0 when
     * unset.
     */
    private String ID;
    private String FullName;
    private String Gender;
    private String Email;
    private String Password;
    private String Phone;
    private String RegistrationType;
    /**
     * BirthDate and BirthDateFormat are stored side by side as text. Nothing here applies the
     * format to the date, so turning BirthDate into a date value is left to callers.
     */
    private String BirthDate;
    private String BirthDateFormat;

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    public String getRegistrationType() {
        return RegistrationType;
    }

    public void setRegistrationType(String registrationType) {
        RegistrationType = registrationType;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public String getFullName() {
        return FullName;
    }

    public void setFullName(String fullName) {
        FullName = fullName;
    }

    public String getGender() {
        return Gender;
    }

    public void setGender(String gender) {
        Gender = gender;
    }

    public String getPassword() {
        return Password;
    }

    public void setPassword(String password) {
        Password = password;
    }

    public String getID() {
        return ID;
    }

    /**
     * The parameter shares the field's name, so this.ID is needed to reach the field. The other
     * setters take lowercase parameters and can assign directly.
     */
    public void setID(String ID) {
        this.ID = ID;
    }

    public String getBirthDate() {
        return BirthDate;
    }

    public void setBirthDate(String birthDate) {
        BirthDate = birthDate;
    }

    public String getBirthDateFormat() {
        return BirthDateFormat;
    }

    public void setBirthDateFormat(String birthDateFormat) {
        BirthDateFormat = birthDateFormat;
    }
}
