/*
 * Detail-screen callbacks for showing an image string, opening a source URL, and saving an
 * ImageView under a header string.
 */
package com.Melbevo.news.interfaces.events;

import android.widget.ImageView;

public interface DetailsEvents {
    void showImages(String image);

    void navigateWebView(String source_url);

    void saveImage(ImageView articleImage, String sourceHeader);
}
