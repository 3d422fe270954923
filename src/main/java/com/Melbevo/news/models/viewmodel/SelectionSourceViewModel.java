/*
 * Passes chosen NewsBean items between observers through two separate LiveData holders in one
 * ViewModel, one fed by setNewsBeanFromSource and one by setNewsBeanFromRecommended.
 */
package com.Melbevo.news.models.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.Melbevo.news.models.responses.SourceLocation;

public class SelectionSourceViewModel extends ViewModel {

    private MutableLiveData<SourceLocation.SectionBean.NewsBean> newsBeanFromSource = new MutableLiveData<>();
    public LiveData<SourceLocation.SectionBean.NewsBean> getNewsBeanFromSource() {
        return newsBeanFromSource;
    }

    public void setNewsBeanFromSource(SourceLocation.SectionBean.NewsBean newsBeanFromSource) {
        this.newsBeanFromSource.setValue(newsBeanFromSource);
    }

    /**
     * This holder is independent of newsBeanFromSource, so an observer of one is not told when the
     * other changes. Both hold null until first set.
     */
    private MutableLiveData<SourceLocation.SectionBean.NewsBean> newsBeanFromRecommended = new MutableLiveData<>();
    public LiveData<SourceLocation.SectionBean.NewsBean> getNewsBeanFromRecommended() {
        return newsBeanFromRecommended;
    }

    public void setNewsBeanFromRecommended(SourceLocation.SectionBean.NewsBean newsBeanFromRecommended) {
        this.newsBeanFromRecommended.setValue(newsBeanFromRecommended);
    }

}
