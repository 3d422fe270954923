/*
 * Declares three methods, each handing one payload to an implementer: an Article, a PostquareModel
 * and a JubnaAds. Implementers must also implement whatever BaseEvents declares.
 */
package com.Melbevo.news.interfaces.responses;

import com.Melbevo.news.interfaces.events.BaseEvents;
import com.Melbevo.news.models.responses.Article;
import com.Melbevo.news.models.responses.JubnaAds;
import com.Melbevo.news.models.responses.PostquareModel;

public interface ArticleResponseEvents extends BaseEvents{

    void getArticleResponse(Article article);
    /**
     * The parameter is named article but its type is PostquareModel.
     */
    void getPostQuareAdsResponse(PostquareModel article);
    void getJubnaAdsResponse(JubnaAds ads);


}
