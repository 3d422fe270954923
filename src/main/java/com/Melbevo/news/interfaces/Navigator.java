/*
 * Navigation contract for a host that opens screens for articles, radio items, web pages, teams,
 * leagues, matches, results and polls. Every method returns void, so a caller gets no result back
 * and any outcome must be handled by the implementer. Several operations are overloaded, so an
 * implementer must supply each signature separately.
 */
package com.Melbevo.news.interfaces;

import android.content.Context;
import android.support.v4.media.MediaBrowserCompat;

import com.Melbevo.news.models.responses.HomeArticle;
import com.Melbevo.news.models.responses.League;
import com.Melbevo.news.models.responses.Match;
import com.Melbevo.news.models.responses.PollModel;
import com.Melbevo.news.models.responses.SanawyaResultData;

import java.util.List;

public interface Navigator {
    void navigate(String fragName);

    /**
     * Overloaded with the list variant below; this form carries a boolean and two int indexes
     * instead of the surrounding article list.
     */
    void navigateArticle(HomeArticle item, boolean favShared, int indexItem, int indexTyp);

    void navigateRadioDetails(MediaBrowserCompat.MediaItem itemRadio, int index, boolean isFav);

    void back();

    /**
     * This and nightModeOperation take a Context from the caller rather than relying on the
     * implementer's own.
     */
    void LanguageOperation(Context context);

    void nightModeOperation(Context context);

    void navigateWebView(String title, String url, String type);

    void setLanguage();

    void searchInSources(boolean isSearch, String txtSearch);

    /**
     * Overload that passes the full article list alongside the chosen article.
     */
    void navigateArticle(HomeArticle article, List<HomeArticle> articleList);

    /**
     * Team navigation is overloaded: raw id, name, logo and favourite flag here, or a single
     * League.TeamListBean in the next method.
     */
    void navigateTeam(int id, String name, String logo, boolean isFav);

    void navigateTeam(League.TeamListBean item);

    void navigateLeagues(League league);

    void navigateMatchDetails(Match match);

    void navigateMoreMatches(int tabPosition);

    void navigateToSanawyaResult(SanawyaResultData sanawyaResultData);

    void navigatePolls(List<PollModel> pollList);
}
