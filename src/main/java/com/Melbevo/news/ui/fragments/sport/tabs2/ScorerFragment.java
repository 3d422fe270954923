/*
 * Shows the top scorers of one league in a list. newInstance stores the league id in the
 * arguments, onCreate reads it back, and onCreateView binds the views, builds the adapter and then
 * starts the presenter request. The presenter gets this fragment as its ScorerResponseEvents
 * listener, so its results, progress and errors arrive through getTopScorers, showProgress,
 * hideProgress and showErrorMessage. The adapter must exist before the request starts, because
 * getTopScorers writes into it.
 */
package com.Melbevo.news.ui.fragments.sport.tabs2;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Melbevo.news.R;
import com.Melbevo.news.adapters.ScorerAdapter;
import com.Melbevo.news.interfaces.responses.ScorerResponseEvents;
import com.Melbevo.news.models.responses.Player;
import com.Melbevo.news.presenters.ScorerPresenter;
import com.Melbevo.news.utils.FontHelper;
import com.Melbevo.news.utils.LocalizationHelper;
import com.Melbevo.news.utils.NightModeHelper;
import com.airbnb.lottie.LottieAnimationView;

import de.keyboardsurfer.android.widget.crouton.Crouton;
import de.keyboardsurfer.android.widget.crouton.Style;

import java.util.List;

public class ScorerFragment extends Fragment implements ScorerResponseEvents {


    /**
     * Created in onCreateView before the presenter request; getTopScorers replaces its player list
     * on each non-null response.
     */
    private ScorerAdapter scorerAdapter;
    /**
     * Bundle key shared by newInstance, which writes the id, and onCreate, which reads it.
     */
    private static final String ARG_PARAM1 = "leagueId";
    /**
     * Stays 0 when the fragment is created without arguments, and 0 is then the id sent to the
     * presenter.
     */
    private int leagueId ;
    /**
     * This field and the other annotated views stay null until ButterKnife.bind runs in
     * onCreateView on the inflated fragment_scorer layout.
     */
    @BindView(R.id.goals)
    TextView goals;
    @BindView(R.id.team)
    TextView team;
    @BindView(R.id.player)
    TextView player;
    @BindView(R.id.number)
    TextView number;
    @BindView(R.id.linear_layout_bottom)
    LinearLayout linearLayoutBottom;
    @BindView(R.id.recyclerViewScorers)
    RecyclerView recyclerViewScorers;
    @BindView(R.id.linear_layout)
    LinearLayout linearLayout;
    @BindView(R.id.relativeLayout)
    RelativeLayout relativeLayout;
    @BindView(R.id.lottie)
    LottieAnimationView lottie;


    /**
     * The id goes into the arguments Bundle rather than a field, so it is still there when the
     * framework recreates the fragment.
     */
    public static Fragment newInstance(int leagueId) {
        Fragment fragment = new ScorerFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, leagueId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            leagueId = getArguments().getInt(ARG_PARAM1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_scorer, container, false);
        // Must come before any use of the bound fields; the adapter setup, isNightMode and
        // buildLocalization below all touch them.
        ButterKnife.bind(this, view);
        FontHelper.regular(getActivity(), view);
        scorerAdapter = new ScorerAdapter(getActivity());
        recyclerViewScorers.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerViewScorers.setAdapter(scorerAdapter);
        // The presenter is only a local, and a new request is sent each time the view is created,
        // for example whenever this tab's view is rebuilt.
        ScorerPresenter scorerPresenter = new ScorerPresenter(this , getActivity());
        scorerPresenter.getTopScorers(leagueId);

        // Runs after the request is sent, so colours are applied while data may still be loading.
        isNightMode(getActivity());

        buildLocalization(getActivity());


        return view;
    }

    /**
     * Returns nothing; it passes NightModeHelper two colours per view, a bright-mode resource
     * first and a night-mode one second.
     */
    private void isNightMode(Context context) {
        NightModeHelper.setBackgroundGeneric(context, relativeLayout,
                getResources().getColor(R.color.toolbarAndBottomNavigationColorBrightMode),
                        getResources().getColor(R.color.NightModeBack));

        NightModeHelper.setBackgroundGeneric(context, linearLayoutBottom,
                getResources().getColor(R.color.backgroundSecondaryColorNew),
                getResources().getColor(R.color.NightModeSeparator));

        // The four header labels all get the same pair: ocean_blue first, white second.
        NightModeHelper.setTextColorGeneric(context, number,
                getResources().getColor(R.color.ocean_blue),
                getResources().getColor(R.color.white));

        NightModeHelper.setTextColorGeneric(context, team,
                getResources().getColor(R.color.ocean_blue),
                getResources().getColor(R.color.white));

        NightModeHelper.setTextColorGeneric(context, goals,
                getResources().getColor(R.color.ocean_blue),
                getResources().getColor(R.color.white));

        NightModeHelper.setTextColorGeneric(context, player,
                getResources().getColor(R.color.ocean_blue),
                getResources().getColor(R.color.white));

    }


    // The layout is mirrored for English: RTL direction combined with a 180 degree Y rotation
    private void buildLocalization(Context context) {
        boolean isEnglish = LocalizationHelper.isEnglish(context);
        // For a non-English locale this sets LTR and a rotation of 0, so calling it again always
        // resets the mirror.
        linearLayout.setLayoutDirection(isEnglish ? LinearLayout.LAYOUT_DIRECTION_RTL : LinearLayout.LAYOUT_DIRECTION_LTR);
        linearLayout.setRotationY(isEnglish ? 180 : 0);
    }

    @Override
    public void getTopScorers(List<Player> response) {
        // A null activity means the fragment is no longer attached, so the result is dropped; a
        // null list is also ignored and the old rows stay.
        if (getActivity() != null) {
            if (response != null)
                scorerAdapter.setPlayers(response);
        }
    }

    @Override
    public void showProgress() {
        // The Lottie animation is the only loading indicator, and hideProgress removes it with
        // GONE.
        lottie.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        lottie.setVisibility(View.GONE);
    }

    @Override
    public void showErrorMessage(String message) {
        // Crouton needs the activity, so the message is dropped once the fragment is detached or
        // when the message is null.
        if (getActivity() != null) {
            if (message != null)
                Crouton.showText(getActivity(), message, Style.ALERT);
        }
    }
}
