/*
 * On view creation it reads both stored service flags into the two switches, then attaches
 * listeners that write each new state back through SharedPreferencesHelper and raise
 * AppManger.CheckChanged.HomeTopics. The switches are set before the listeners are attached, so
 * opening the screen writes nothing. Colours follow night mode, and the header title is set only
 * when the host implements HeaderEvents.
 */
package com.Melbevo.news.ui.fragments.settings;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.Melbevo.news.R;
import com.Melbevo.news.interfaces.events.HeaderEvents;
import com.Melbevo.news.utils.AnalyticsHelper;
import com.Melbevo.news.utils.AppManger;
import com.Melbevo.news.utils.FontHelper;
import com.Melbevo.news.utils.NightModeHelper;
import com.Melbevo.news.utils.SharedPreferencesHelper;

/**
 * Switches for the feed's prayer-times and today's-matches widgets. Each change is stored at once;
 * the feeds are redrawn on return so the widgets follow the new choice.
 */
public class SettingsServiceFragment extends Fragment {

    /**
     * Null when the host activity does not implement HeaderEvents.
     */
    private HeaderEvents headerEvents;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof HeaderEvents)
            headerEvents = (HeaderEvents) context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings_service, container, false);
        FontHelper.regular(getActivity(), view);
        Switch prayerSwitch = view.findViewById(R.id.prayerSwitch);
        Switch matchSwitch = view.findViewById(R.id.matchSwitch);
        // This one helper is captured by both listener lambdas below.
        SharedPreferencesHelper sharedPreferencesHelper = new SharedPreferencesHelper(getActivity());

        NightModeHelper.setBackgroundGeneric(getActivity(), view, getResources().getColor(R.color.pale_grey), getResources().getColor(R.color.NightModeBack));
        NightModeHelper.setTextColorGeneric(getActivity(), prayerSwitch, getResources().getColor(R.color.dark_grey_blue), getResources().getColor(R.color.white));
        NightModeHelper.setTextColorGeneric(getActivity(), matchSwitch, getResources().getColor(R.color.dark_grey_blue), getResources().getColor(R.color.white));
        NightModeHelper.setBackgroundGeneric(getActivity(), view.findViewById(R.id.line1), getResources().getColor(R.color.separator), getResources().getColor(R.color.NightModeSeparator));

        // Set before the listeners exist; otherwise the initial state would be written back and
        // the change flag raised on every opening.
        prayerSwitch.setChecked(sharedPreferencesHelper.getPrayerService());
        matchSwitch.setChecked(sharedPreferencesHelper.getMatchService());
        prayerSwitch.setOnCheckedChangeListener((button, checked) -> {
            sharedPreferencesHelper.setPrayerService(checked);
            // Raised on any toggle, even one that returns the switch to its starting state.
            AppManger.CheckChanged.HomeTopics = true;
        });
        matchSwitch.setOnCheckedChangeListener((button, checked) -> {
            sharedPreferencesHelper.setMatchService(checked);
            AppManger.CheckChanged.HomeTopics = true;
        });

        if (headerEvents != null)
            headerEvents.setWithHeader(getString(R.string.services_title));
        // Set just before sending, because the name is a shared static that other screens
        // overwrite.
        AnalyticsHelper.AnalyticsNAME = "Service Page";
        AnalyticsHelper.sendAnalytics(getActivity());
        return view;
    }
}
