/*
 * Event contract that a parent host of article screens implements to receive navigation, sharing,
 * error, poll and image-saving requests. Every method returns void, so each request is
 * fire-and-forget from the caller's side. The poll methods repeat AnswerEvent's signatures
 * exactly, so one implementation can serve both contracts.
 */
package com.Melbevo.news.interfaces.events;

import android.widget.ImageView;

import com.Melbevo.news.models.responses.HomeArticle;
import com.Melbevo.news.models.responses.PollModel;

import java.util.List;

public interface ArticleParentEvents {
    void back();
    void navigate(String name);
    /**
     * Overloaded: this form passes the surrounding article list, while the next passes only the
     * chosen article.
     */
    void navigateArticle(HomeArticle item,List<HomeArticle> articleList);
    void navigateArticle(HomeArticle item);
    void refreshViewPager();
    void showErrorMessage(String msg);
    void navigateMoreMatches(int tabPosition);
    /**
     * Takes no Context, unlike the Navigator method with the same name.
     */
    void nightModeOperation();
    void shareArticle(String title, String description, String url);
    void navigateWebView(String title, String url,String type);
    void setInterstitialID(String interstitialID);
    void copyLink(String url);
    void navigatePolls(List<PollModel> pollList);
    /**
     * Same signatures as AnswerEvent's two methods, so calls can be forwarded unchanged.
     */
    void sendAnswerId(int question_id,int id);
    void updateAnswerId(int question_id, PollModel.AnswerListBean answerListBean, PollModel.AnswerListBean answerListBean2);
    /**
     * Receives the ImageView itself rather than a path or bitmap, plus a name string.
     */
    void saveImage(ImageView img_poster,String name);

}
