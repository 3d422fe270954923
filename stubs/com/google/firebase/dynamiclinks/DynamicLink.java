// Stand-in for Firebase Dynamic Links (com.google.firebase.dynamiclinks): the served SDK asks Google's short-link
// service through Google Play services, neither of which exists here, so every share in the app would silently do
// nothing. This one builds the long dynamic link locally from the builder's values and hands it back as the
// "short" link. Written from the app's callers (the share actions of the news, article, radio and Sanawya screens).
package com.google.firebase.dynamiclinks;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * A dynamic link and the builders for its parts.
 */
public final class DynamicLink {

    private DynamicLink() {
    }

    /**
     * Collects the link's values; buildShortDynamicLink completes at once with the long link.
     */
    public static final class Builder {

        private Uri link;
        private String domainUriPrefix;
        private AndroidParameters androidParameters;
        private IosParameters iosParameters;
        private SocialMetaTagParameters socialMetaTagParameters;

        Builder() {
        }

        public Builder setLink(Uri link) {
            this.link = link;
            return this;
        }

        public Builder setDomainUriPrefix(String domainUriPrefix) {
            this.domainUriPrefix = domainUriPrefix;
            return this;
        }

        public Builder setAndroidParameters(AndroidParameters androidParameters) {
            this.androidParameters = androidParameters;
            return this;
        }

        public Builder setIosParameters(IosParameters iosParameters) {
            this.iosParameters = iosParameters;
            return this;
        }

        public Builder setSocialMetaTagParameters(SocialMetaTagParameters socialMetaTagParameters) {
            this.socialMetaTagParameters = socialMetaTagParameters;
            return this;
        }

        /**
         * A successful Task whose getShortLink() is domainUriPrefix + "/?link=" + the encoded
         * link, followed by apn, ibi, isi, st, sd and si where given; e.g.
         * "https://links.example/?link=https%3A%2F%2Fnews.example%2F5&apn=com.Melbevo.news".
         */
        public Task<ShortDynamicLink> buildShortDynamicLink() {
            StringBuilder url = new StringBuilder(domainUriPrefix).append("/?link=").append(Uri.encode(String.valueOf(link)));
            if (androidParameters != null) {
                append(url, "apn", androidParameters.packageName);
            }
            if (iosParameters != null) {
                append(url, "ibi", iosParameters.bundleId);
                append(url, "isi", iosParameters.appStoreId);
            }
            if (socialMetaTagParameters != null) {
                append(url, "st", socialMetaTagParameters.title);
                append(url, "sd", socialMetaTagParameters.description);
                append(url, "si", socialMetaTagParameters.imageUrl == null ? null : socialMetaTagParameters.imageUrl.toString());
            }
            final Uri shortLink = Uri.parse(url.toString());
            return Tasks.forResult(new ShortDynamicLink() {
                @Override
                public Uri getShortLink() {
                    return shortLink;
                }
            });
        }

        private static void append(StringBuilder url, String key, String value) {
            if (value != null) {
                url.append('&').append(key).append('=').append(Uri.encode(value));
            }
        }
    }

    /**
     * The Android app that opens the link.
     */
    public static final class AndroidParameters {

        private final String packageName;

        private AndroidParameters(String packageName) {
            this.packageName = packageName;
        }

        public static final class Builder {

            private final String packageName;

            public Builder(String packageName) {
                this.packageName = packageName;
            }

            public AndroidParameters build() {
                return new AndroidParameters(packageName);
            }
        }
    }

    /**
     * The iOS app that opens the link and its App Store id.
     */
    public static final class IosParameters {

        private final String bundleId;
        private final String appStoreId;

        private IosParameters(String bundleId, String appStoreId) {
            this.bundleId = bundleId;
            this.appStoreId = appStoreId;
        }

        public static final class Builder {

            private final String bundleId;
            private String appStoreId;

            public Builder(String bundleId) {
                this.bundleId = bundleId;
            }

            public Builder setAppStoreId(String appStoreId) {
                this.appStoreId = appStoreId;
                return this;
            }

            public IosParameters build() {
                return new IosParameters(bundleId, appStoreId);
            }
        }
    }

    /**
     * The title, description and image shown when the link is shared.
     */
    public static final class SocialMetaTagParameters {

        private final String title;
        private final String description;
        private final Uri imageUrl;

        private SocialMetaTagParameters(String title, String description, Uri imageUrl) {
            this.title = title;
            this.description = description;
            this.imageUrl = imageUrl;
        }

        public static final class Builder {

            private String title;
            private String description;
            private Uri imageUrl;

            public Builder setTitle(String title) {
                this.title = title;
                return this;
            }

            public Builder setDescription(String description) {
                this.description = description;
                return this;
            }

            public Builder setImageUrl(Uri imageUrl) {
                this.imageUrl = imageUrl;
                return this;
            }

            public SocialMetaTagParameters build() {
                return new SocialMetaTagParameters(title, description, imageUrl);
            }
        }
    }
}
