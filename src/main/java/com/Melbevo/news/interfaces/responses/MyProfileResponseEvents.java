/*
 * Declares three methods receiving a ProfileModel, a success flag and a file path string,
 * alongside what BaseEvents requires.
 */
package com.Melbevo.news.interfaces.responses;

import com.Melbevo.news.interfaces.events.BaseEvents;
import com.Melbevo.news.models.responses.ProfileModel;

public interface MyProfileResponseEvents extends BaseEvents{

    void getProfileResponse(ProfileModel profileModel);
    /**
     * The flag is a primitive boolean, so it can never be null.
     */
    void updateProfileResponse(boolean success);
    void compressImage(String path);


}
