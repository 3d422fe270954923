/*
 * Click contract for home-feed items, covering opening articles, sharing, impression counting,
 * favourites, source and section choices, matches, settings and polls. All methods return void, so
 * every reaction happens inside the implementer. The poll methods match AnswerEvent's signatures,
 * so calls can be passed straight through.
 */
package com.Melbevo.news.interfaces.events;

import com.Melbevo.news.models.responses.HomeArticle;
import com.Melbevo.news.models.responses.PollModel;

import java.util.List;

public interface HomeClickEvents {
    void selectArticle(HomeArticle article);
    /**
     * Overload of the previous method that also passes the list the article came from.
     */
    void selectArticle(HomeArticle article, List<HomeArticle> articleList);
    void selectArticleWebView(String url, String type, int newsId);
    void shareArticle(String title, String description, String url);
    /**
     * Pairs an item id with a type string, so one method serves several item kinds.
     */
    void getCountImpression(int id,String type);
    void copyLink(String link);
    /**
     * The boolean carries the new favourite state for the given news id.
     */
    void favoriteNews(int newsId,boolean isFavourite);
    void onChangedSource(int sourceId,boolean isAdded);
    void selectSection(int sectionId,String sectionName, boolean isAdded);
    void selectSource(int id, String description, boolean fav, String categories, String url);
    /**
     * Three plain strings; any parsing of ranking or the flag is left to the implementer.
     */
    void updatePostquareFields(String postquare_search_value_flag, String ranking, String title);
    void updateJubnaFields(String name, String char_1);
    void moreMatches(int tabPosition);
    void goToSettings();
    void showErrorMsg();
    void selectPolls(List<PollModel> pollList);
    /**
     * Mirrors AnswerEvent.sendAnswerId and updateAnswerId with the same parameters.
     */
    void sendAnswerId(int question_id,int id);
    void updateAnswerId(int question_id, PollModel.AnswerListBean answerListBean, PollModel.AnswerListBean answerListBean2);

}
