/*
 * Keeps twelve independent boolean visibility flags, one per screen or view, each with its own
 * getter and setter and each false until set. Nothing in the class ties the flags together.
 * Setting one never clears another, so more than one may be true at once, and any rule such as
 * only one page being visible must be kept by the caller.
 */
package com.Melbevo.news.models.responses;

public class VisibleObj {
    /**
     * home and homePage are separate fields, as are article/articlePage and
     * articleSwipe/articleSwipePage; changing one of a pair leaves its partner as it was.
     */
    private boolean home;
    private boolean homePage;
    private boolean favPage;
    private boolean explorePage;
    private boolean searchPage;
    private boolean article;
    private boolean articleSwipe;
    private boolean topicPage;
    private boolean sourcePage;
    private boolean articlePage;
    private boolean articleSwipePage;
    private boolean thanawyaPage;

    /**
     * The thanawyaPage accessors come first but behave like every other pair: a plain read and
     * write of one field.
     */
    public boolean isThanawyaPage() {
        return thanawyaPage;
    }

    public void setThanawyaPage(boolean thanawyaPage) {
        this.thanawyaPage = thanawyaPage;
    }

    public boolean isHome() {
        return home;
    }

    public void setHome(boolean home) {
        this.home = home;
    }

    public boolean isHomePage() {
        return homePage;
    }

    public void setHomePage(boolean homePage) {
        this.homePage = homePage;
    }

    public boolean isFavPage() {
        return favPage;
    }

    public void setFavPage(boolean favPage) {
        this.favPage = favPage;
    }

    public boolean isExplorePage() {
        return explorePage;
    }

    public void setExplorePage(boolean explorePage) {
        this.explorePage = explorePage;
    }

    public boolean isSearchPage() {
        return searchPage;
    }

    public void setSearchPage(boolean searchPage) {
        this.searchPage = searchPage;
    }

    public boolean isArticle() {
        return article;
    }

    public void setArticle(boolean article) {
        this.article = article;
    }

    public boolean isArticleSwipe() {
        return articleSwipe;
    }

    public void setArticleSwipe(boolean articleSwipe) {
        this.articleSwipe = articleSwipe;
    }

    public boolean isTopicPage() {
        return topicPage;
    }

    public void setTopicPage(boolean topicPage) {
        this.topicPage = topicPage;
    }

    public boolean isSourcePage() {
        return sourcePage;
    }

    public void setSourcePage(boolean sourcePage) {
        this.sourcePage = sourcePage;
    }

    public boolean isArticlePage() {
        return articlePage;
    }

    public void setArticlePage(boolean articlePage) {
        this.articlePage = articlePage;
    }

    public boolean isArticleSwipePage() {
        return articleSwipePage;
    }

    public void setArticleSwipePage(boolean articleSwipePage) {
        this.articleSwipePage = articleSwipePage;

    }
}
