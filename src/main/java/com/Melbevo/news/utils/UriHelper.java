package com.Melbevo.news.utils;

import android.net.Uri;
import android.util.Log;

public class UriHelper {
    private static final String TAG = "UriHelper";

    /**
     * Parses the text after the last '/' of the path, so "/news/123" gives 123. A trailing slash
     * gives 0, and non-numeric text throws NumberFormatException.
     */
    public static int getNewsID(String inputURL) {
        int newsID = 0;

        // Get end part of input URI and parse Integer from it
        String path = Uri.parse(inputURL).getPath();
        if (path != null) {
            String numbers = path.substring(path.lastIndexOf('/') + 1);
            Log.d(TAG, "getNewsID: " + numbers);
            if (!numbers.isEmpty())
                newsID = Integer.parseInt(numbers);
        }
        return newsID;
    }

    /**
     * Takes the segment after the last '/', stopping at any '?', so "a/b/45?x=1" gives 45.
     * Non-numeric text throws NumberFormatException.
     */
    public static int getLastBitFromUrl(final String url){
        return Integer.parseInt(url.replaceFirst(".*/([^/?]+).*", "$1"));
    }

    /**
     * Android's Uri skips empty segments, so "/news/123/" still gives 123. A missing or
     * non-numeric segment gives 0.
     */
    public static int getLastPathSegment(String inputURL) {
        int newsID = 0;

        // Get end part of input URI and parse Integer from it
        String path = Uri.parse(inputURL).getLastPathSegment();
        if (path != null) {
            try {
                newsID = Integer.parseInt(path);
            } catch (Exception ignored) {
            }
        }
        return newsID;
    }
}
