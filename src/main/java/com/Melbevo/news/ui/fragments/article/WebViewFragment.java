/*
 * Loads a URL from the arguments into a WebView with back and forward buttons, adding a device
 * header and, when given, a seat-number header to the first request. The data argument only
 * chooses which analytics event is sent; with no data, a fixed page name is reported. Views are
 * bound with ButterKnife and released in onDestroyView, where the WebView is also destroyed.
 * onAttach must run first, because onCreateView calls the host's HeaderEvents.
 */
package com.Melbevo.news.ui.fragments.article;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.Melbevo.news.R;
import com.Melbevo.news.interfaces.events.HeaderEvents;
import com.Melbevo.news.utils.AnalyticsHelper;
import com.Melbevo.news.utils.NightModeHelper;

import de.keyboardsurfer.android.widget.crouton.Crouton;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class WebViewFragment extends Fragment {

    private static final String THANAWYA_URL = "http://results.newsapp.example/Home/Result2";

    /**
     * Optional; when present it is sent as the seating_no request header.
     */
    private String seatNumber;

    private String articleURL;

    /**
     * Marker string that selects the analytics call in onCreateView. Null means the default page
     * name is used.
     */
    private String data;

    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.linear0)
    LinearLayout linear0;
    @BindView(R.id.btnprev)
    ImageView btnprev;
    @BindView(R.id.btnnext)
    ImageView btnnext;
    @BindView(R.id.articleLayout)
    RelativeLayout articleLayout;
    @BindView(R.id.materialProgressBar)
    MaterialProgressBar materialProgressBar;

    private HeaderEvents headerEvents;

    /**
     * Kept so onDestroyView can unbind, then nulled so unbind, which throws on a second call, runs
     * once.
     */
    private Unbinder unbinder;


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (getActivity() != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (getView() != null && imm != null)
                imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
        }
    }

    @Override
    public void onDestroyView() {
        // Empties the old parent container before the view is torn down.
        if (getView() != null) {
            ViewGroup parentViewGroup = (ViewGroup) getView().getParent();
            if (parentViewGroup != null) {
                parentViewGroup.removeAllViews();
            }
        }

        // Destroys the WebView while the field still points to it, because unbind below sets the
        // field to null.
        if (webView != null) {
            webView.destroy();
        }
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }

        super.onDestroyView();

        Crouton.cancelAllCroutons();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.webview, container, false);

        unbinder = ButterKnife.bind(this, view);

        if (getArguments() != null) {
            seatNumber = getArguments().getString("seatNumber", null);
            data = getArguments().getString("data", null);
            articleURL = getArguments().getString("url",null);
        }

        isNightMode(getActivity());

        // A plain WebViewClient keeps link clicks inside this WebView instead of passing them to a
        // browser app.
        webView.setWebViewClient(new WebViewClient());

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // Pinch zoom is enabled while the on-screen zoom buttons stay hidden.
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);

        // These headers go with this first load only; pages reached later in the WebView do not
        // carry them.
        Map<String, String> extraHeaders = new ConcurrentHashMap<>();

        if (seatNumber != null)
            extraHeaders.put("seating_no", seatNumber);

        extraHeaders.put("Device", "Mobile");

        webView.loadUrl(articleURL, extraHeaders);

        btnprev.setOnClickListener(view1 -> {
            // Both buttons do nothing at the ends of the history.
            if (webView.canGoBack()) {
                webView.goBack();
            }
        });

        btnnext.setOnClickListener(view12 -> {
            if (webView.canGoForward()) {
                webView.goForward();
            }
        });

        // Only data selects the event. The checks run in order, so the two exact matches are
        // tested before the substring checks.
        if (data == null) {
            AnalyticsHelper.AnalyticsNAME = "Thanawya webview Page";
            AnalyticsHelper.sendAnalytics(getActivity());
        }else{
            if (data.equals("IFrame"))
                AnalyticsHelper.sendAnalyticsUniversalLink(getActivity());
            else if (data.equals("IFrameDynamicLink"))
                AnalyticsHelper.sendAnalyticsDynamicLink(getActivity());
            else if (data.contains("Jubna"))
                AnalyticsHelper.sendJubnaAnalytics(getActivity());
            else if(data.contains("postquare")) {
                // An empty remainder after the first nine characters selects the null variant. For
                // example, a nine-character value yields an empty string.
                if(data.substring(9).equals("")) {
                    AnalyticsHelper.sendPostquareAnalyticsIsNull(getActivity());
                } else{
                    AnalyticsHelper.sendPostquareAnalytics(getActivity());
                }
            }else {
                AnalyticsHelper.AnalyticsNAME = "Source " + data;
                AnalyticsHelper.sendAnalytics(getActivity());
            }
        }

        // Hides the host's bottom navigation while the page is shown.
        headerEvents.removeBottomNav();

        return view;
    }

    private void isNightMode(Context context) {
        // Applies each view's bright or night variant; both buttons use the same pair of back
        // images.
        NightModeHelper.setBackgroundGeneric(context, articleLayout, getResources().getColor(R.color.white), getResources().getColor(R.color.NightModeBack));
        NightModeHelper.setBackgroundGeneric(context, linear0, getResources().getColor(R.color.toolbarAndBottomNavigationColorBrightMode), getResources().getColor(R.color.toolbarAndBottomNavigationColorNightMode));
        NightModeHelper.setImageSrcGeneric(context, btnprev, R.drawable.back_bright_mode, R.drawable.back_night_mode);
        NightModeHelper.setImageSrcGeneric(context, btnnext, R.drawable.back_bright_mode, R.drawable.back_night_mode);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        headerEvents = (HeaderEvents) context;
    }
}
