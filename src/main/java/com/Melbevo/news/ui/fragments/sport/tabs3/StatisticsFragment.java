/*
 * Shows one match's statistics as a home-versus-away split for five categories: shots on target,
 * corners, offsides, yellow cards and red cards. The match id travels through the fragment
 * arguments from newInstance to onCreate. onCreateView then binds the views, styles them for night
 * mode and language, and asks a MatchStatsPresenter for the stats. The presenter reports back
 * through the MatchStatsResponseEvents callbacks: getMatchStatsResponse turns each pair of team
 * counts into percentages and fills the labels and bars, while showProgress, hideProgress and
 * showErrorMessage drive the loading animation and the error banner.
 */
package com.Melbevo.news.ui.fragments.sport.tabs3;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Melbevo.news.R;
import com.Melbevo.news.interfaces.responses.MatchStatsResponseEvents;
import com.Melbevo.news.models.responses.MatchStats;
import com.Melbevo.news.presenters.MatchStatsPresenter;
import com.Melbevo.news.utils.FontHelper;
import com.Melbevo.news.utils.LocalizationHelper;
import com.Melbevo.news.utils.NightModeHelper;
import com.airbnb.lottie.LottieAnimationView;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import de.keyboardsurfer.android.widget.crouton.Crouton;
import de.keyboardsurfer.android.widget.crouton.Style;

public class StatisticsFragment extends Fragment implements MatchStatsResponseEvents{


    @BindView(R.id.value_shots_on_target_team_1)
    TextView valueShotsOnTargetTeam1;
    @BindView(R.id.progress_shots_on_target)
    CircularProgressBar progressShotsOnTarget;
    @BindView(R.id.shots_on_target)
    TextView shotsOnTarget;

    @BindView(R.id.value_shots_on_target_team_2)
    TextView valueShotsOnTargetTeam2;

    @BindView(R.id.value_corners_team_2)
    TextView valueCornersTeam2;
    @BindView(R.id.progress_corners)
    ProgressBar progressCorners;

    @BindView(R.id.value_corners_team_1)
    TextView valueCornersTeam1;
    @BindView(R.id.v2)
    View v2;
    @BindView(R.id.corners)
    TextView corners;

    @BindView(R.id.value_offsides_team_2)
    TextView valueOffsidesTeam2;
    @BindView(R.id.progress_offsides)
    ProgressBar progressOffsides;

    @BindView(R.id.value_offsides_team_1)
    TextView valueOffsidesTeam1;
    @BindView(R.id.v3)
    View v3;
    @BindView(R.id.offsides)
    TextView offsides;

    @BindView(R.id.value_yellow_cards_team_2)
    TextView valueYellowCardsTeam2;
    @BindView(R.id.progress_yellow_cards)
    ProgressBar progressYellowCards;

    @BindView(R.id.value_yellow_cards_team_1)
    TextView valueYellowCardsTeam1;
    @BindView(R.id.v4)
    View v4;
    @BindView(R.id.yellow_cards)
    TextView yellowCards;

    @BindView(R.id.value_red_cards_team_2)
    TextView valueRedCardsTeam2;
    @BindView(R.id.progress_red_cards)
    ProgressBar progressRedCards;

    @BindView(R.id.value_red_cards_team_1)
    TextView valueRedCardsTeam1;
    @BindView(R.id.v5)
    View v5;
    @BindView(R.id.red_cards)
    TextView redCards;

    /**
     * Root container that takes the mode-dependent background in isNightMode and the layout
     * direction and mirroring in buildLocalization.
     */
    @BindView(R.id.linear_layout)
    LinearLayout linearLayout;
    /**
     * Loading animation, made visible by showProgress and removed by hideProgress.
     */
    @BindView(R.id.lottie)
    LottieAnimationView lottie;

    /**
     * Bundle key that newInstance and onCreate both use; the id only arrives if the two keys
     * match.
     */
    private static final String ARG_PARAM1 = "matchId";
    /**
     * Stays 0 when the fragment has no arguments, and that 0 is still passed to the presenter.
     */
    private int matchId;


    /**
     * The platform recreates fragments through this no-argument constructor, which is why the
     * match id goes into the arguments instead of a constructor parameter.
     */
    public StatisticsFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory instead of the constructor: the framework restores the arguments Bundle
     * when it recreates the fragment, so matchId survives recreation.
     */
    public static Fragment newInstance(int matchId) {
        StatisticsFragment statisticsFragment = new StatisticsFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, matchId);
        statisticsFragment.setArguments(args);
        return statisticsFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment was built with the bare constructor, and matchId
        // then keeps its default of 0.
        if (getArguments() != null) {
            matchId = getArguments().getInt(ARG_PARAM1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_statistics, container, false);
        // Binding must come before the presenter request and the styling calls below, because they
        // and the presenter's callbacks all write to the bound fields.
        ButterKnife.bind(this, view);
        FontHelper.regular(getActivity(), view);
        // A new presenter is created on every onCreateView and this fragment keeps no reference to
        // it, so each view recreation requests the stats again.
        MatchStatsPresenter matchStatsPresenter = new MatchStatsPresenter(this, getActivity());
        matchStatsPresenter.getMatchStats(matchId);
        isNightMode(getActivity());
        buildLocalization(getActivity());
        return view;
    }

    /**
     * Returns nothing and only applies styling: each NightModeHelper call gets two colours or
     * drawables for one view, and the helper chooses between them by the current mode.
     */
    private void isNightMode(Context context) {
        NightModeHelper.setBackgroundGeneric(context, linearLayout, getResources().getColor(R.color.toolbarAndBottomNavigationColorBrightMode),
                getResources().getColor(R.color.NightModeBack));

        // Team 1 value labels get night_mode_progressbar as their second colour, while team 2
        // labels and category titles get white; each category below repeats this pattern.
        NightModeHelper.setTextColorGeneric(context, valueShotsOnTargetTeam1, getResources().getColor(R.color.ocean_blue), getResources().getColor(R.color.night_mode_progressbar));
        NightModeHelper.setTextColorGeneric(context, valueShotsOnTargetTeam2, getResources().getColor(R.color.ocean_blue),
                getResources().getColor(R.color.white));
        NightModeHelper.setTextColorGeneric(context, shotsOnTarget, getResources().getColor(R.color.ocean_blue),
                getResources().getColor(R.color.white));

        NightModeHelper.setTextColorGeneric(context, valueCornersTeam1, getResources().getColor(R.color.ocean_blue), getResources().getColor(R.color.night_mode_progressbar));
        NightModeHelper.setTextColorGeneric(context, valueCornersTeam2, getResources().getColor(R.color.ocean_blue), getResources().getColor(R.color.white));
        NightModeHelper.setTextColorGeneric(context, corners, getResources().getColor(R.color.ocean_blue), getResources().getColor(R.color.white));

        NightModeHelper.setTextColorGeneric(context, valueOffsidesTeam1, getResources().getColor(R.color.ocean_blue), getResources().getColor(R.color.night_mode_progressbar));
        NightModeHelper.setTextColorGeneric(context, valueOffsidesTeam2, getResources().getColor(R.color.ocean_blue), getResources().getColor(R.color.white));
        NightModeHelper.setTextColorGeneric(context, offsides, getResources().getColor(R.color.ocean_blue), getResources().getColor(R.color.white));

        NightModeHelper.setTextColorGeneric(context, valueYellowCardsTeam1, getResources().getColor(R.color.ocean_blue), getResources().getColor(R.color.night_mode_progressbar));
        NightModeHelper.setTextColorGeneric(context, valueYellowCardsTeam2, getResources().getColor(R.color.ocean_blue), getResources().getColor(R.color.white));
        NightModeHelper.setTextColorGeneric(context, yellowCards, getResources().getColor(R.color.ocean_blue), getResources().getColor(R.color.white));

        NightModeHelper.setTextColorGeneric(context, valueRedCardsTeam1, getResources().getColor(R.color.ocean_blue), getResources().getColor(R.color.night_mode_progressbar));
        NightModeHelper.setTextColorGeneric(context, valueRedCardsTeam2, getResources().getColor(R.color.ocean_blue),
                getResources().getColor(R.color.white));
        NightModeHelper.setTextColorGeneric(context, redCards, getResources().getColor(R.color.ocean_blue),
                getResources().getColor(R.color.white));

        // The circular bar is a CircularProgressBar, not a ProgressBar, so it is coloured here
        // directly from NightModeHelper.isNightMode instead of through setProgressBarGeneric.
        progressShotsOnTarget.setProgressBarColor(
                NightModeHelper.isNightMode(context) ? getResources().getColor(R.color.night_mode_progressbar) : getResources().getColor(R.color.ocean_blue)
        );
        progressShotsOnTarget.setBackgroundProgressBarColor(
                NightModeHelper.isNightMode(context) ? getResources().getColor(R.color.white) : getResources().getColor(R.color.NightModeBack)
        );
        // The four linear bars switch between two progress drawables instead of colours.
        NightModeHelper.setProgressBarGeneric(context, progressCorners, getResources().getDrawable(R.drawable.bright_progressbar),
                getResources().getDrawable(R.drawable.night_progressbar));
        NightModeHelper.setProgressBarGeneric(context, progressOffsides, getResources().getDrawable(R.drawable.bright_progressbar),
                getResources().getDrawable(R.drawable.night_progressbar));
        NightModeHelper.setProgressBarGeneric(context, progressYellowCards, getResources().getDrawable(R.drawable.bright_progressbar),
                getResources().getDrawable(R.drawable.night_progressbar));
        NightModeHelper.setProgressBarGeneric(context, progressRedCards, getResources().getDrawable(R.drawable.bright_progressbar),
                getResources().getDrawable(R.drawable.night_progressbar));
    }

    // In English the layout is set to RTL and mirrored around the Y axis
    private void buildLocalization(Context context) {
        boolean isEnglish = LocalizationHelper.isEnglish(context);
        // Non-English locales get plain LTR with no rotation, which also resets any earlier
        // mirroring of the same layout.
        linearLayout.setLayoutDirection(isEnglish ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR);
        linearLayout.setRotationY(isEnglish ? 180 : 0);
    }

    /**
     * Returns a's share of a + b as a whole percent, truncated toward zero by the int cast: a = 1
     * and b = 2 give 33.33…, which becomes 33. A total of zero returns 0 instead of dividing.
     */
    private int homePercentage(int a, int b) {
        int homePercentage;
        if ((a + b) != 0) {
            // The double cast avoids integer division, which would give 0 whenever b is positive.
            homePercentage = (int) (((double) a / (a + b)) * 100.0);
        } else {
            homePercentage = 0;
        }
        return homePercentage;
    }

    @Override
    public void getMatchStatsResponse(MatchStats match) {
        // The response can arrive after the fragment has detached; getActivity is then null and no
        // view is updated.
        if (getActivity() != null) {
            // A null response leaves the labels and bars exactly as the layout set them.
            if (match != null) {
                int homePercentageHomeShotsOnTarget =
                        homePercentage(match.getShotsOnTarget().getTeam1Count(),
                                match.getShotsOnTarget().getTeam2Count());

                valueShotsOnTargetTeam1.setText(homePercentageHomeShotsOnTarget + " %");
                // Team 2 is shown as the complement instead of being computed on its own, so the
                // two labels always add up to 100: counts 1 and 2 show 33 % and 67 %, and counts 0
                // and 0 show 0 % and 100 %.
                valueShotsOnTargetTeam2.setText((100 - homePercentageHomeShotsOnTarget) + " %");
                // The bar's progress is the team 1 percentage, so its filled part stands for team
                // 1.
                progressShotsOnTarget.setProgress(homePercentageHomeShotsOnTarget);

                // Corners, offsides, yellow cards and red cards follow the same three steps:
                // compute the team 1 share, label it and its complement, then set the bar.
                int homePercentageHomeCorners =
                        homePercentage(match.getCorners().getTeam1Count(),
                                match.getCorners().getTeam2Count());

                valueCornersTeam1.setText(homePercentageHomeCorners + " %");
                valueCornersTeam2.setText((100 - homePercentageHomeCorners) + " %");
                progressCorners.setProgress(homePercentageHomeCorners);

                int homePercentageHomeOffsides =
                        homePercentage(match.getOffsides().getTeam1Count(),
                                match.getOffsides().getTeam2Count());

                valueOffsidesTeam1.setText(homePercentageHomeOffsides + " %");
                valueOffsidesTeam2.setText((100 - homePercentageHomeOffsides) + " %");
                progressOffsides.setProgress(homePercentageHomeOffsides);

                int homePercentageHomeYellowCards =
                        homePercentage(match.getYellowCards().getTeam1Count(),
                                match.getYellowCards().getTeam2Count());

                valueYellowCardsTeam1.setText(homePercentageHomeYellowCards + " %");
                valueYellowCardsTeam2.setText((100 - homePercentageHomeYellowCards) + " %");
                progressYellowCards.setProgress(homePercentageHomeYellowCards);

                int homePercentageHomeRedCards =
                        homePercentage(match.getRedCards().getTeam1Count(),
                                match.getRedCards().getTeam2Count());

                valueRedCardsTeam1.setText(homePercentageHomeRedCards + " %");
                valueRedCardsTeam2.setText((100 - homePercentageHomeRedCards) + " %");
                progressRedCards.setProgress(homePercentageHomeRedCards);

            }
        }
    }

    @Override
    public void showProgress() {
        // Only visibility changes here; the presenter decides when loading starts and ends.
        lottie.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        // GONE instead of INVISIBLE, so the animation also stops taking up layout space.
        lottie.setVisibility(View.GONE);
    }

    @Override
    public void showErrorMessage(String message) {
        // Skipped when the fragment is detached or there is no text; Crouton needs the Activity to
        // attach its alert banner.
        if (getActivity() != null && message != null) {
            Crouton.showText(getActivity(), message, Style.ALERT);
        }
    }
}
