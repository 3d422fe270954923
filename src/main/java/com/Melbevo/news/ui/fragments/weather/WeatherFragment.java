package com.Melbevo.news.ui.fragments.weather;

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

/**
 * Weather screen opened from the menu. The app has no weather source, so it shows its title and a
 * note that the forecast is not available.
 */
public class WeatherFragment extends Fragment {

    private HeaderEvents headerEvents;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof HeaderEvents)
            headerEvents = (HeaderEvents) context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_weather, container, false);
        FontHelper.regular(getActivity(), view);
        TextView title = view.findViewById(R.id.weatherTitle);
        NightModeHelper.setBackgroundGeneric(getActivity(), view, getResources().getColor(R.color.white), getResources().getColor(R.color.NightModeBack));
        NightModeHelper.setTextColorGeneric(getActivity(), title, getResources().getColor(R.color.dark_grey_blue), getResources().getColor(R.color.white));
        if (headerEvents != null)
            headerEvents.setWithHeader(getString(R.string.weather_title));
        AnalyticsHelper.AnalyticsNAME = "Weather Page";
        AnalyticsHelper.sendAnalytics(getActivity());
        return view;
    }
}
