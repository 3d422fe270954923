package com.Melbevo.news.ui.activities;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.Melbevo.news.R;

/**
 * Shows the page of the YouTube video named by the extra "videoID" in a WebView (no player SDK
 * is used). Back closes it.
 */
public class YoutubeActivity extends AppCompatActivity {

    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_youtube);
        webView = findViewById(R.id.youtubeWebView);
        webView.getSettings().setJavaScriptEnabled(true);
        // Links stay inside this screen instead of opening a browser.
        webView.setWebViewClient(new WebViewClient());
        String videoId = getIntent().getStringExtra("videoID");
        if (videoId != null)
            webView.loadUrl("https://www.youtube.com/watch?v=" + videoId);
    }

    @Override
    protected void onDestroy() {
        webView.destroy();
        super.onDestroy();
    }
}
