package com.Melbevo.news.models.responses;

import java.util.List;

/**
 * The Jubna native-ad reply: {"data":[{"brand","headline","image","url"}]}. The fragments read
 * the public data list and turn each item into an ExternalAdsModel.
 */
public class JubnaAds {
    public List<JubnaAdsList> data;

    /**
     * One sponsored item: advertiser name, headline, image URL and click URL.
     */
    public static class JubnaAdsList {
        private String brand;
        private String headline;
        private String image;
        private String url;

        public String getBrand() {
            return brand;
        }

        public String getHeadline() {
            return headline;
        }

        public String getImage() {
            return image;
        }

        public String getUrl() {
            return url;
        }
    }
}
