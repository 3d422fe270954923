package com.Melbevo.news.utils;

import android.os.AsyncTask;
import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads the app's current version from its store page off the main thread and hands it to the
 * listener on the main thread. The page is asked from the backend host (Constants.backendUrl(),
 * path store/apps/details?id=PACKAGE) and the version is read from its softwareVersion item. When
 * the page cannot be had or holds no version, the listener gets null.
 */
public class GooglePlayAppVersion extends AsyncTask<Void, Void, String> {
    private static final String TAG = "GooglePlayAppVersion";
    private static final Pattern VERSION = Pattern.compile("itemprop=\"softwareVersion\"[^>]*>\\s*([^<\\s]+)\\s*<");

    private final String packageName;
    private final Listener listener;

    /**
     * Receives the store version, or null when it could not be read.
     */
    public interface Listener {
        void result(String latestVersion);
    }

    public GooglePlayAppVersion(String packageName, Listener listener) {
        this.packageName = packageName;
        this.listener = listener;
    }

    @Override
    protected String doInBackground(Void... voids) {
        HttpURLConnection connection = null;
        try {
            URL url = new URL(Constants.backendUrl() + "store/apps/details?id=" + packageName);
            connection = (HttpURLConnection) url.openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK)
                return null;
            StringBuilder page = new StringBuilder();
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8))) {
                String line;
                while ((line = reader.readLine()) != null)
                    page.append(line).append('\n');
            }
            Matcher matcher = VERSION.matcher(page);
            return matcher.find() ? matcher.group(1) : null;
        } catch (Exception e) {
            Log.w(TAG, "store version not available: " + e);
            return null;
        } finally {
            if (connection != null)
                connection.disconnect();
        }
    }

    @Override
    protected void onPostExecute(String latestVersion) {
        if (listener != null)
            listener.result(latestVersion);
    }
}
