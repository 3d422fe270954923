/*
 * Holds a profile picture Bitmap in LiveData inside a ViewModel, so observers sharing the same
 * ViewModel owner receive each new picture.
 */
package com.Melbevo.news.models.viewmodel;

import android.graphics.Bitmap;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class ProfilePicViewModel extends ViewModel {

    private MutableLiveData<Bitmap> bitmapMutableLiveData = new MutableLiveData<>();
    public LiveData<Bitmap> getBitmapMutableLiveData() {
        return bitmapMutableLiveData;
    }

    /**
     * setValue throws if called off the main thread.
     */
    public void setBitmapMutableLiveData(Bitmap bitmap) {
        this.bitmapMutableLiveData.setValue(bitmap);
    }
}
