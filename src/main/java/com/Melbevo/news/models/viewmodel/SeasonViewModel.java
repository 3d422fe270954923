/*
 * Shares one League through LiveData in a ViewModel. The setter pushes it with setValue, on the
 * main thread only, and observers of the getter see each new value.
 */
package com.Melbevo.news.models.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.Melbevo.news.models.responses.League;

public class SeasonViewModel extends ViewModel {

    private MutableLiveData<League> leagueMutableLiveData = new MutableLiveData<>();
    public LiveData<League> getLeagueMutableLiveData() {
        return leagueMutableLiveData;
    }

    public void setLeagueMutableLiveData(League league) {
        this.leagueMutableLiveData.setValue(league);
    }
}
