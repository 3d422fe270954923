/*
 * Lists one league's matches for a single day and lets the user step a day forward or back, or
 * pick a date. The calendar field is the shared state: the date label and every call to
 * MatchesLeaguesPresenter.getMatches read it, and each click moves it before reloading. The
 * fragment passes itself to the presenter as MatchesLeaguesResponseEvents, whose methods here
 * toggle the loading animation, fill the adapter or show an error banner. Tapping a match goes
 * through MatchesEvent.onClick to the host's Navigator.
 */
package com.Melbevo.news.ui.fragments.sport.tabs2;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.Melbevo.news.R;
import com.Melbevo.news.adapters.MatchesAdapter;
import com.Melbevo.news.interfaces.Navigator;
import com.Melbevo.news.interfaces.events.MatchesEvent;
import com.Melbevo.news.interfaces.responses.MatchesLeaguesResponseEvents;
import com.Melbevo.news.models.responses.League;
import com.Melbevo.news.models.responses.Match;
import com.Melbevo.news.presenters.MatchesLeaguesPresenter;
import com.Melbevo.news.utils.FontHelper;
import com.Melbevo.news.utils.LocalizationHelper;
import com.Melbevo.news.utils.NightModeHelper;
import com.airbnb.lottie.LottieAnimationView;

import de.keyboardsurfer.android.widget.crouton.Crouton;
import de.keyboardsurfer.android.widget.crouton.Style;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class MatchesLeaguesFragment extends Fragment implements MatchesEvent, MatchesLeaguesResponseEvents {

    private static final String ARG_PARAM1 = "league";

    @BindView(R.id.ic_calender)
    ImageView icCalender;
    @BindView(R.id.next)
    ImageView next;
    @BindView(R.id.txt2)
    TextView txt2;
    @BindView(R.id.txt3)
    TextView txt3;
    @BindView(R.id.linear_date)
    LinearLayout linearDate;
    @BindView(R.id.previous)
    ImageView previous;
    @BindView(R.id.cons_date)
    ConstraintLayout consDate;
    @BindView(R.id.recyclerViewMatches)
    RecyclerView recyclerViewMatches;
    @BindView(R.id.linear_layout)
    LinearLayout linearLayout;
    @BindView(R.id.relativeLayout)
    RelativeLayout relativeLayout;
    @BindView(R.id.lottie)
    LottieAnimationView lottie;

    private League league;

    /**
     * Created in the constructor with the current time in the default time zone. It therefore
     * survives view recreation but restarts at now when a new instance is made, and the time of
     * day is carried through every day change.
     */
    private Calendar calendar;
    private Navigator navigator;

    /**
     * Built anew in each onCreateView; getMatches fills it with the loaded list.
     */
    private MatchesAdapter matchesAdapter;

    private MatchesLeaguesPresenter matchesLeaguesPresenter;

    public MatchesLeaguesFragment() {
        calendar = Calendar.getInstance(Locale.ENGLISH);
    }

    public static Fragment newInstance(League league) {
        MatchesLeaguesFragment fragment = new MatchesLeaguesFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_PARAM1, league);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            league = getArguments().getParcelable(ARG_PARAM1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_matches_leagues, container, false);
        ButterKnife.bind(this, view);
        FontHelper.regular(getActivity(), view);
        matchesAdapter = new MatchesAdapter(getActivity(), this);
        recyclerViewMatches.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerViewMatches.setAdapter(matchesAdapter);
        // The English locale keeps the label digits in ASCII whatever the device language is.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        txt3.setText(simpleDateFormat.format(calendar.getTime()));
        matchesLeaguesPresenter = new MatchesLeaguesPresenter(this, getActivity());
        // Dividing milliseconds by 1000 gives whole seconds; for example, 86,400,123 ms becomes
        // 86,400 s.
        long currentTimeStamp = calendar.getTimeInMillis() / 1000;
        // The first load uses the calendar, so it matches the shown day. The other arguments match
        // the date-change calls below; only the timestamp varies.
        matchesLeaguesPresenter.getMatches(currentTimeStamp, league.getId(), 0, 1, 10);
        isNightMode(getActivity());
        buildLocalization(getActivity());
        return view;
    }

    private void isNightMode(Context context) {
        NightModeHelper.setBackgroundGeneric(context, relativeLayout, getResources().getColor(R.color.toolbarAndBottomNavigationColorBrightMode), getResources().getColor(R.color.NightModeBack));
        NightModeHelper.setBackgroundGeneric(context, consDate, getResources().getDrawable(R.drawable.toggle_border_ocean_blue), getResources().getDrawable(R.drawable.toggle_border_white));
        NightModeHelper.setTextColorGeneric(context, txt2, getResources().getColor(R.color.ocean_blue), getResources().getColor(R.color.white));
        NightModeHelper.setTextColorGeneric(context, txt3, getResources().getColor(R.color.ocean_blue), getResources().getColor(R.color.white));
        NightModeHelper.setTintImageColorGeneric(context, next, R.color.ocean_blue, R.color.white);
        NightModeHelper.setTintImageColorGeneric(context, previous, R.color.ocean_blue, R.color.white);
        NightModeHelper.setTintImageColorGeneric(context, icCalender, R.color.ocean_blue, R.color.white);
    }

    private void buildLocalization(Context context) {
        boolean isEnglish = LocalizationHelper.isEnglish(context);
        // 0 and 1 are View.LAYOUT_DIRECTION_LTR and RTL, the reverse of LeagueDetailsFragment. For
        // English the date row runs left to right and is also mirrored by the 180 degree rotation.
        linearLayout.setLayoutDirection(isEnglish ? 0 : 1);
        linearLayout.setRotationY(isEnglish ? 180f : 0f);
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host activity does not implement Navigator.
        navigator = (Navigator) context;
    }

    @Override
    public void onClick(Match match) {
        navigator.navigateMatchDetails(match);
    }

    @Override
    public void getMatches(List<Match> matches) {
        // Results that arrive after the fragment has left its activity, or a null list, are
        // ignored, so the adapter is not touched.
        if (getActivity() != null && matches != null) {
            matchesAdapter.setMatches(matches);
        }
    }

    @Override
    public void showProgress() {
        lottie.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        lottie.setVisibility(View.GONE);
    }

    @Override
    public void showErrorMessage(String errorCode) {
        // A message is shown only when it is non-null and an activity is attached, as a Crouton
        // alert with the text exactly as received.
        if (getActivity() != null && errorCode != null) {
            Crouton.showText(getActivity(), errorCode, Style.ALERT);
        }
    }

    /**
     * Called when a view has been clicked.
     *
     * @param view The view that was clicked.
     */
    @OnClick({R.id.ic_calender, R.id.next, R.id.previous})
    public void onViewClicked(View view) {
        // One formatter serves all three branches; the date picker callback captures it, which the
        // lambda allows because it is effectively final.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        switch (view.getId()) {
            case R.id.ic_calender:
                if (getActivity() != null) {
                    // DatePicker months are zero-based like Calendar's, so year, month and
                    // dayOfMonth go straight into calendar.set, and the hours and minutes stay as
                    // they were. The dialog opens on the date currently held by calendar.
                    new DatePickerDialog(getActivity(), (datePicker, year, month, dayOfMonth) -> {
                        calendar.set(year, month, dayOfMonth);
                        txt3.setText(simpleDateFormat.format(calendar.getTime()));
                        matchesLeaguesPresenter.getMatches(calendar.getTimeInMillis() / 1000, league.getId(), 0, 1, 10);
                    }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
                }
                break;
            case R.id.next:
                // Calendar.add rolls over month and year ends, so from the last day of a month,
                // next gives the first day of the following month. The request timestamp moves by
                // 86,400 seconds except across a daylight-saving change.
                calendar.add(Calendar.DAY_OF_MONTH, 1);
                txt3.setText(simpleDateFormat.format(calendar.getTime()));
                matchesLeaguesPresenter.getMatches(calendar.getTimeInMillis() / 1000, league.getId(), 0, 1, 10);
                break;
            case R.id.previous:
                // Moves back one day with the same rollover rules, then relabels and reloads with
                // unchanged paging arguments.
                calendar.add(Calendar.DAY_OF_MONTH, -1);
                txt3.setText(simpleDateFormat.format(calendar.getTime()));
                matchesLeaguesPresenter.getMatches(calendar.getTimeInMillis() / 1000, league.getId(), 0, 1, 10);
                break;
        }
    }
}
