/*
 * On view creation it asks a presenter for the weather. The response callback inflates one row per
 * city into weatherList, and the message view is shown for a null or empty list and on any error
 * with text. The progress callbacks toggle the bar. The view fields set in onCreateView are what
 * the later callbacks use.
 */
package com.Melbevo.news.ui.fragments.weather;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.Melbevo.news.R;
import com.Melbevo.news.interfaces.events.HeaderEvents;
import com.Melbevo.news.interfaces.responses.WeatherResponseEvents;
import com.Melbevo.news.models.responses.Weather;
import com.Melbevo.news.presenters.WeatherPresenter;
import com.Melbevo.news.utils.AnalyticsHelper;
import com.Melbevo.news.utils.FontHelper;
import com.Melbevo.news.utils.NightModeHelper;

import java.util.List;

import de.keyboardsurfer.android.widget.crouton.Crouton;
import de.keyboardsurfer.android.widget.crouton.Style;

/**
 * Weather screen opened from the menu: today's weather from the backend, a row per city with its
 * name, temperature and sky. With no cities, or when the request fails, it says that the weather
 * is not available.
 */
public class WeatherFragment extends Fragment implements WeatherResponseEvents {

    /**
     * Null when the host activity does not implement HeaderEvents.
     */
    private HeaderEvents headerEvents;
    private TextView message;
    private ProgressBar progressBar;
    private LinearLayout weatherList;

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
        message = view.findViewById(R.id.weatherMessage);
        progressBar = view.findViewById(R.id.progressBar);
        weatherList = view.findViewById(R.id.weatherList);
        NightModeHelper.setBackgroundGeneric(getActivity(), view, getResources().getColor(R.color.white), getResources().getColor(R.color.NightModeBack));
        NightModeHelper.setTextColorGeneric(getActivity(), title, getResources().getColor(R.color.dark_grey_blue), getResources().getColor(R.color.white));
        if (headerEvents != null)
            headerEvents.setWithHeader(getString(R.string.weather_title));
        // The presenter is not kept in a field; it reports back only through this fragment's
        // callbacks.
        new WeatherPresenter(this, getActivity()).getWeather();
        AnalyticsHelper.AnalyticsNAME = "Weather Page";
        AnalyticsHelper.sendAnalytics(getActivity());
        return view;
    }

    @Override
    public void getWeatherResponse(List<Weather> weather) {
        if (getActivity() == null)
            return;
        // Shown for a null or empty list and hidden otherwise, so a list of two cities hides it.
        message.setVisibility(weather == null || weather.isEmpty() ? View.VISIBLE : View.GONE);
        // A null list stops here after showing the message. An empty list passes through the loop
        // and adds no rows.
        if (weather == null)
            return;
        // Rows are appended without removing earlier ones, so a second response adds its rows
        // after the first.
        for (Weather city : weather) {
            // Inflated against weatherList for its layout params but not attached, so it is added
            // explicitly below.
            View row = getLayoutInflater().inflate(R.layout.weather_item, weatherList, false);
            FontHelper.regular(getActivity(), row);
            setText(row, R.id.weatherCity, city.getCityName());
            // String concatenation appends the degree sign, so a temperature of 24 shows as "24°".
            setText(row, R.id.weatherTemperature, city.getTemperature() + "°");
            setText(row, R.id.weatherSky, city.getSky());
            weatherList.addView(row);
        }
    }

    /**
     * Each text view is also given its day or night colour as it is filled.
     */
    private void setText(View row, int id, String text) {
        TextView textView = row.findViewById(id);
        textView.setText(text);
        NightModeHelper.setTextColorGeneric(getActivity(), textView, getResources().getColor(R.color.dark_grey_blue), getResources().getColor(R.color.white));
    }

    @Override
    public void showErrorMessage(String msg) {
        // A null message changes nothing; otherwise the not-available text is shown along with the
        // alert.
        if (getActivity() != null && msg != null) {
            message.setVisibility(View.VISIBLE);
            Crouton.showText(getActivity(), msg, Style.ALERT);
        }
    }

    @Override
    public void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        progressBar.setVisibility(View.GONE);
    }
}
