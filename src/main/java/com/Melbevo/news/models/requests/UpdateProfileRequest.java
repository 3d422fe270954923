/*
 * Holds profile values for the member with the given ID: password, email, gender, full name, birth
 * date and img. All are strings except the int ID. Each field is set once by the constructor and
 * read back through getters.
 */
package com.Melbevo.news.models.requests;

public class UpdateProfileRequest {
    /**
     * ID : 0
     * Password : string
     * Email : string
     * Gender : string
     * FullName : string
     * img : string
     */

    private int ID;
    private String Password;
    private String Email;
    private String Gender;
    private String FullName;
    /**
     * BirthDate is a plain String; it keeps whatever format the caller passes, since nothing here
     * parses it.
     */
    private String BirthDate;
    private String img;

    /**
     * Arguments follow the field order ID, password, email, gender, fullName, birthDate, img; the
     * six strings share one type, so mixing up their order still compiles.
     */
    public UpdateProfileRequest(int ID, String password, String email, String gender, String fullName, String birthDate, String img) {
        this.ID = ID;
        Password = password;
        Email = email;
        Gender = gender;
        FullName = fullName;
        BirthDate = birthDate;
        this.img = img;
    }

    public int getID() {
        return ID;
    }

    public String getPassword() {
        return Password;
    }

    public String getEmail() {
        return Email;
    }

    public String getGender() {
        return Gender;
    }

    public String getFullName() {
        return FullName;
    }

    public String getBirthDate() {
        return BirthDate;
    }

    public String getImg() {
        return img;
    }
}
