/*
 * Describes one external ad with a source name, a title, image and target URLs and a sort key, all
 * fixed at construction and read only through getters. compareTo orders ads by that key in
 * ascending order.
 */
package com.Melbevo.news.models.responses;

public class ExternalAdsModel implements Comparable<ExternalAdsModel>{

    private String sourceName, title, imageUrl, url, clickUrl;

    private int sortedField;

    /**
     * Leaves clickUrl null; use the six-argument constructor when a click URL is known.
     */
    public ExternalAdsModel(String sourceName, String title, String imageUrl, String url,int sortedField) {
        this.sourceName = sourceName;
        this.title = title;
        this.imageUrl = imageUrl;
        this.url = url;
        this.sortedField=sortedField;
    }

    public ExternalAdsModel(String sourceName, String title, String imageUrl, String url,String clickUrl,int sortedField) {
        this.sourceName = sourceName;
        this.title = title;
        this.imageUrl = imageUrl;
        this.url = url;
        this.clickUrl = clickUrl;
        this.sortedField=sortedField;
    }

    public String getSourceName() {
        return sourceName;
    }

    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getUrl() {
        return url;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public int getSortedField() {
        return sortedField;
    }

    @Override
    public int compareTo(ExternalAdsModel externalAdsModel) {
        int compareSortedField = externalAdsModel.getSortedField();

        // Ascending by sortedField: 3 against 7 gives -4, so the ad with 3 sorts first, and equal
        // keys give 0.
        return this.sortedField - compareSortedField;
    }

}
