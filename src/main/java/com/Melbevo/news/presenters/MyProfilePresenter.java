/*
 * Reads and updates the user's profile through ApiRepository, and compresses a chosen image before
 * giving its path to a MyProfileResponseEvents view. Both network calls show progress, then hide
 * it and deliver the result. updateProfile reports a Boolean and getProfile a ProfileModel.
 * Compression is handed to Task, which receives this presenter as its ImageCompress listener.
 * Progress and the compressed file path can therefore come back through the three overridden
 * methods at the end.
 */
package com.Melbevo.news.presenters;

import android.content.Context;
import android.graphics.Bitmap;

import com.Melbevo.news.interfaces.ImageCompress;
import com.Melbevo.news.interfaces.responses.MyProfileResponseEvents;
import com.Melbevo.news.models.responses.ProfileModel;
import com.Melbevo.news.network.ApiRepository;
import com.Melbevo.news.network.MyCallbackResponse;
import com.Melbevo.news.utils.Task;

public class MyProfilePresenter implements ImageCompress {
    private MyProfileResponseEvents myProfileResponseEvents;
    private ApiRepository apiRepository;

    public MyProfilePresenter(MyProfileResponseEvents myProfileResponseEvents, Context context) {
        this.myProfileResponseEvents = myProfileResponseEvents;
        apiRepository = new ApiRepository(context);
    }

    /**
     * The six strings, including the password, are forwarded as given; nothing here checks them
     * for null or empty values.
     */
    public void updateProfile(String companyName, String username, String mobile, String password, String companyType, String companyAdd) {
        if (myProfileResponseEvents != null)
            myProfileResponseEvents.showProgress();
        apiRepository.updateProfile(companyName, username, mobile, password, companyType, companyAdd, new MyCallbackResponse<Boolean>() {
            @Override
            public void onSuccess(Boolean data) {
                if (myProfileResponseEvents != null) {
                    myProfileResponseEvents.hideProgress();
                    myProfileResponseEvents.updateProfileResponse(data);
                }
            }

            @Override
            public void onFailed(String message) {
                if (myProfileResponseEvents != null) {
                    myProfileResponseEvents.hideProgress();
                    myProfileResponseEvents.showErrorMessage(message);
                }
            }


        });
    }

    public void getProfile() {
        if (myProfileResponseEvents != null)
            myProfileResponseEvents.showProgress();
        // Takes no identifier, so which profile is loaded is decided inside the repository.
        apiRepository.getProfile(new MyCallbackResponse<ProfileModel>() {
            @Override
            public void onSuccess(ProfileModel data) {
                if (myProfileResponseEvents != null) {
                    myProfileResponseEvents.hideProgress();
                    myProfileResponseEvents.getProfileResponse(data);
                }
            }

            @Override
            public void onFailed(String message) {
                if (myProfileResponseEvents != null) {
                    myProfileResponseEvents.hideProgress();
                    myProfileResponseEvents.showErrorMessage(message);
                }
            }


        });
    }

    /**
     * The compressed path is not returned here; it reaches the view only through
     * onImageCompressed.
     */
    public void compressImage(Bitmap bitmap) {
        Task myTask = new Task(bitmap, this);
        myTask.execute();
    }

    @Override
    public void onImageCompressed(String path) {
        // A null path is dropped, so the view gets no compressImage call and no error message in
        // that case.
        if (path != null) {
            myProfileResponseEvents.compressImage(path);
        }
    }

    @Override
    public void showDialog() {
        if (myProfileResponseEvents != null)
            myProfileResponseEvents.showProgress();
    }

    @Override
    public void hideDialog() {
        myProfileResponseEvents.hideProgress();
    }
}
