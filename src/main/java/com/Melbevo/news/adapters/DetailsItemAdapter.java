/*
 * Renders an article body as a list of items, each shown as an image, a block of HTML text or an
 * HTML snippet in a web view, chosen by the item's type string. Every row holds all three views,
 * and binding shows the one the type needs while hiding the others. Taps go back through
 * DetailsEvents: images open through showImages or are saved through saveImage, and links in text
 * reach navigateWebView through the LinkSpan that stripUnderLines puts in place of each URLSpan.
 */
package com.Melbevo.news.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Melbevo.news.R;
import com.Melbevo.news.interfaces.events.DetailsEvents;
import com.Melbevo.news.models.responses.ArticleDetails;
import com.Melbevo.news.utils.FontHelper;
import com.Melbevo.news.utils.NightModeHelper;
import com.squareup.picasso.Picasso;

import java.util.List;

public class DetailsItemAdapter extends RecyclerView.Adapter<DetailsItemAdapter.MyViewHolder> {

    // Prefix for image paths delivered in the article text
    private static final String IMAGE_BASE_URL = "http://img.media-host.example/";

    private Context context;
    private List<ArticleDetails> articleTextDetails;
    /**
     * Fallback text size in pixels, applied only to text items whose own story font size is zero.
     */
    private float fontSize;
    private DetailsEvents detailsEvents;

    public DetailsItemAdapter(Context context, List<ArticleDetails> articleTextDetails, float fontSize, DetailsEvents detailsEvents) {
        this.context = context;
        this.articleTextDetails = articleTextDetails;
        this.fontSize = fontSize;
        this.detailsEvents = detailsEvents;
    }

    /**
     * Rebinds all rows so that text items without their own size pick up the new pixel value.
     */
    public void setFontSize(float fontSize) {
        this.fontSize = fontSize;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.details_news_item, parent, false);
        FontHelper.regularAr(context, view);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Only the three type strings below are handled; for any other type no view is touched, so
        // a recycled holder keeps the visibility from its last bind.
        ArticleDetails articleDetails = articleTextDetails.get(position);

        switch (articleDetails.getType()) {
            case "Image":
                holder.articleText.setVisibility(View.GONE);
                holder.webView.setVisibility(View.GONE);

                // The image is shown only when the ratio is present, non-empty and neither "1.55"
                // nor "0"; in every other case the image view is hidden.
                if (articleDetails.getRatio() != null && !articleDetails.getRatio().equals("")
                        && !articleDetails.getRatio().equals("1.55") && !articleDetails.getRatio().equals("0")) {

                    WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                    Display display = null;
                    if (windowManager != null) {
                        display = windowManager.getDefaultDisplay();
                    }
                    DisplayMetrics displayMetrics = new DisplayMetrics();
                    // If no display is available the metrics keep their defaults, so the width is
                    // zero.
                    if (display != null)
                        display.getMetrics(displayMetrics);
                    int screenWidth = displayMetrics.widthPixels;
                    int width = screenWidth;
                    double ratio = Double.parseDouble(articleDetails.getRatio());
                    // The height keeps the width-to-height ratio at full screen width, for example
                    // a 1080-pixel screen with ratio "1.5" gives 1080 / 1.5 = 720 pixels.
                    int height = (int) (width / ratio);

                    holder.articleImage.setVisibility(View.VISIBLE);
                    holder.articleImage.getLayoutParams().width = screenWidth;
                    holder.articleImage.getLayoutParams().height = height;

                    // Image items carry a relative path in their text, which is joined to
                    // IMAGE_BASE_URL; the placeholder shows while loading and on failure.
                    Picasso.get().load(IMAGE_BASE_URL + articleDetails.getText()).placeholder(R.drawable.placeholder_img)
                            .error(R.drawable.placeholder_img).into(holder.articleImage);

                    // The listeners are set again on each bind, so a recycled view acts on its
                    // current item's URL.
                    holder.articleImage.setOnClickListener(view -> detailsEvents.showImages(IMAGE_BASE_URL + articleDetails.getText()));

                    // Returning true consumes the long press, so it does not also count as a
                    // click.
                    holder.articleImage.setOnLongClickListener(view -> {
                        detailsEvents.saveImage(holder.articleImage, IMAGE_BASE_URL + articleDetails.getText());
                        return true;
                    });

                } else {
                    holder.articleImage.setVisibility(View.GONE);
                }
                break;

            case "Text":
                holder.articleText.setVisibility(View.VISIBLE);
                holder.articleImage.setVisibility(View.GONE);
                holder.webView.setVisibility(View.GONE);
                holder.articleText.setText(Html.fromHtml(articleDetails.getText()));
                // This must follow setText, because it reads the spans back out of the text that
                // was just set.
                stripUnderLines(holder.articleText);

                // The item's own colour string is used only outside night mode; otherwise
                // NightModeHelper picks between black and white.
                if (articleDetails.getStoryColor() != null && !NightModeHelper.isNightMode(context)) {
                    holder.articleText.setTextColor(Color.parseColor(articleDetails.getStoryColor()));
                } else {
                    NightModeHelper.setTextColorGeneric(context, holder.articleText,
                            context.getResources().getColor(R.color.black),
                            context.getResources().getColor(R.color.white));
                }
                // A non-zero story font size is taken in sp; otherwise the adapter's fontSize is
                // taken in raw pixels.
                if (articleDetails.getStoryFontSize() != 0) {
                    holder.articleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, articleDetails.getStoryFontSize());
                } else {
                    holder.articleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
                }
                // "L" aligns left and "C" centres, while any other value, or no value, aligns
                // right.
                if (articleDetails.getStoryAlign() != null) {
                    switch (articleDetails.getStoryAlign()) {
                        case "L":
                            holder.articleText.setGravity(Gravity.LEFT);
                            break;

                        case "C":
                            holder.articleText.setGravity(Gravity.CENTER);
                            break;

                        default:
                            holder.articleText.setGravity(Gravity.RIGHT);
                            break;
                    }
                } else {
                    holder.articleText.setGravity(Gravity.RIGHT);
                }
                break;

            case "Video":
                holder.articleText.setVisibility(View.GONE);
                holder.articleImage.setVisibility(View.GONE);
                holder.webView.setVisibility(View.VISIBLE);
                try {
                    holder.webView.loadDataWithBaseURL(null, articleDetails.getText(), "text/html", "utf-8", null);
                } catch (Exception e) {
                }

                break;
        }

    }

    @Override
    public int getItemCount() {
        return articleTextDetails.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView articleImage;
        TextView articleText;
        WebView webView;

        @SuppressLint("SetJavaScriptEnabled")
        public MyViewHolder(View view) {
            super(view);
            articleImage = view.findViewById(R.id.articleImage);
            articleText = view.findViewById(R.id.articleText);
            // Without this movement method the link spans in articleText would not react to taps.
            articleText.setMovementMethod(LinkMovementMethod.getInstance());
            webView = view.findViewById(R.id.webView);
            webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
            // Setting a WebViewClient keeps link navigation inside this view instead of handing it
            // to another app. Wide viewport with overview mode scales the page to the view's
            // width.
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setLoadsImagesAutomatically(true);
            webView.setWebViewClient(new WebViewClient());
            webView.getSettings().setUseWideViewPort(true);
            webView.getSettings().setLoadWithOverviewMode(true);
            webView.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    /**
     * Copies the text into a SpannableString and, for each URLSpan, records its start and end
     * before removing it, because the range is lost once the span is gone. It then sets a LinkSpan
     * over the same range and writes the text back.
     */
    private void stripUnderLines(TextView textView) {
        Spannable s = new SpannableString(textView.getText());
        URLSpan[] spans = s.getSpans(0, s.length(), URLSpan.class);
        for (URLSpan span : spans) {
            int start = s.getSpanStart(span);
            int end = s.getSpanEnd(span);
            s.removeSpan(span);
            span = new LinkSpan(span.getURL());
            s.setSpan(span, start, end, 0);
        }
        textView.setText(s);
    }

    /**
     * Inner rather than static so that onClick can reach detailsEvents. It replaces URLSpan's
     * default click by handing the URL to navigateWebView, and a null URL is ignored.
     */
    private class LinkSpan extends URLSpan {
        private LinkSpan(String url) {
            super(url);
        }

        @Override
        public void onClick(View view) {
            String url = getURL();
            if (url != null) {
                detailsEvents.navigateWebView(url);
            }
        }
    }
}
