/*
 * Shares a TopicsSwitchModel through LiveData in a ViewModel. Since the model's flag is fixed at
 * construction, each change means setting a new TopicsSwitchModel instance, which setValue
 * delivers to active observers on the main thread.
 */
package com.Melbevo.news.models.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.Melbevo.news.models.responses.TopicsSwitchModel;

public class TopicsSwitchViewModel extends ViewModel {
    private MutableLiveData<TopicsSwitchModel> topicsSwitchModelMutableLiveData = new MutableLiveData<>();

    public LiveData<TopicsSwitchModel> getTopicsSwitchModelMutableLiveData() {
        return topicsSwitchModelMutableLiveData;
    }

    public void setTopicsSwitchModelMutableLiveData(TopicsSwitchModel topicsSwitchModelMutableLiveData) {
        this.topicsSwitchModelMutableLiveData.setValue(topicsSwitchModelMutableLiveData);
    }
}
