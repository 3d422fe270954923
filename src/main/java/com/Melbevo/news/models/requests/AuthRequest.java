/*
 * Holds six credential and device strings that the constructor sets once and getters read back;
 * nothing here validates or changes them later.
 */
package com.Melbevo.news.models.requests;

public class AuthRequest {
    /**
     * Email : string
     * Password : string
     * DeviceType : string
     * DeviceToken : string
     * SocialId : string
     */

    private String Email;
    private String Password;
    private String DeviceType;
    private String DeviceToken;
    /**
     * RegistrationType is not in the key list above, but the constructor still sets it and
     * getRegistrationType returns it.
     */
    private String RegistrationType;
    private String SocialId;

    /**
     * Arguments map in order to Email, Password, DeviceType, DeviceToken, RegistrationType and
     * SocialId; none is checked, so any may be null, and swapped strings still compile.
     */
    public AuthRequest(String email, String password, String deviceType, String deviceToken, String registrationType, String socialId) {
        Email = email;
        Password = password;
        DeviceType = deviceType;
        DeviceToken = deviceToken;
        RegistrationType = registrationType;
        SocialId = socialId;
    }

    public String getEmail() {
        return Email;
    }

    public String getPassword() {
        return Password;
    }

    public String getDeviceType() {
        return DeviceType;
    }

    public String getDeviceToken() {
        return DeviceToken;
    }

    public String getRegistrationType() {
        return RegistrationType;
    }

    public String getSocialId() {
        return SocialId;
    }
}
