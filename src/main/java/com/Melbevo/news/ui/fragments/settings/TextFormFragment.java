/*
 * Reads the int preference "textForm" to pick one of two title and body string pairs, fills the
 * two text views, and colours them for night mode. The same resolved title goes to the header when
 * the host implements HeaderEvents. The same flag also picks the analytics page name.
 */
package com.Melbevo.news.ui.fragments.settings;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.Melbevo.news.R;
import com.Melbevo.news.interfaces.events.HeaderEvents;
import com.Melbevo.news.utils.AnalyticsHelper;
import com.Melbevo.news.utils.FontHelper;
import com.Melbevo.news.utils.NightModeHelper;
import com.Melbevo.news.utils.SharedPreferencesHelper;

/**
 * Static text screen: the privacy policy when pref "textForm" is 1, the about text when it is 2.
 * Opened from the menu and settings (HomeActivity, with a header) and from sign-up
 * (RegisterActivity, which has no header).
 */
public class TextFormFragment extends Fragment {

    private HeaderEvents headerEvents;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof HeaderEvents)
            headerEvents = (HeaderEvents) context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_text_form, container, false);
        FontHelper.regular(getActivity(), view);
        TextView title = view.findViewById(R.id.textFormTitle);
        TextView body = view.findViewById(R.id.textFormBody);

        // A missing preference defaults to 1. Any value other than 2, such as 0 or 3, shows the
        // privacy policy.
        boolean isAbout = new SharedPreferencesHelper(getActivity()).getSharedPreferences().getInt("textForm", 1) == 2;
        // Resolved to a String once so the same text goes to both the title view and the header.
        String titleText = getString(isAbout ? R.string.about_us_title : R.string.privacy_policy_title);
        title.setText(titleText);
        body.setText(isAbout ? R.string.about_us_text : R.string.privacy_policy_text);

        NightModeHelper.setBackgroundGeneric(getActivity(), view, getResources().getColor(R.color.white), getResources().getColor(R.color.NightModeBack));
        NightModeHelper.setTextColorGeneric(getActivity(), title, getResources().getColor(R.color.dark_grey_blue), getResources().getColor(R.color.white));
        NightModeHelper.setTextColorGeneric(getActivity(), body, getResources().getColor(R.color.dark_grey_blue), getResources().getColor(R.color.white));

        // Hosts that don't implement HeaderEvents leave headerEvents null and get no header title.
        if (headerEvents != null)
            headerEvents.setWithHeader(titleText);
        // The page name follows the same flag as the text, so the logged screen matches what is
        // shown.
        AnalyticsHelper.AnalyticsNAME = isAbout ? "About Page" : "Privacy Policy Page";
        AnalyticsHelper.sendAnalytics(getActivity());
        return view;
    }
}
