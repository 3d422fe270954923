/*
 * Drives a team's season page: a header naming the selected league, a picker dialog to change it,
 * and three tab rows that swap child fragments inside the page. onCreate reads the team id, then
 * onCreateView binds views, asks LeaguesPresenter for the team's leagues, builds the three child
 * fragments and clicks the first tab. The presenter answers through getLeagueList, which fills the
 * picker and publishes the first league into an activity-scoped SeasonViewModel. The picker
 * publishes later choices the same way, and children observing that view model, such as
 * TeamLeagueFragment, reload from it.
 */
package com.Melbevo.news.ui.fragments.sport.tabs4.season;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.Melbevo.news.R;
import com.Melbevo.news.interfaces.responses.LeaguesResponseEvents;
import com.Melbevo.news.models.responses.League;
import com.Melbevo.news.models.viewmodel.SeasonViewModel;
import com.Melbevo.news.presenters.LeaguesPresenter;
import com.Melbevo.news.utils.FontHelper;
import com.Melbevo.news.utils.LocalizationHelper;
import com.Melbevo.news.utils.NightModeHelper;
import com.airbnb.lottie.LottieAnimationView;

import de.keyboardsurfer.android.widget.crouton.Crouton;
import de.keyboardsurfer.android.widget.crouton.Style;

import java.util.List;

public class SeasonFragment extends Fragment implements LeaguesResponseEvents {


    /**
     * Bundle key for the team id; newInstance writes it and onCreate reads it back.
     */
    private static final String ARG_PARAM1 = "param1";
    /**
     * The three tab pages are built in onCreateView before the first tab click, and
     * onViewClicked(View) reuses these instances on every tab switch.
     */
    private Fragment topScorersFragment;
    private Fragment teamLeagueFragment;
    private Fragment teamMatchesFragment;


    @BindView(R.id.img3)
    ImageView img3;
    @BindView(R.id.img2)
    ImageView img2;
    @BindView(R.id.img1)
    ImageView img1;
    @BindView(R.id.linear_layout)
    LinearLayout linearLayout;
    @BindView(R.id.lottie)
    LottieAnimationView lottie;
    @BindView(R.id.relativeLayout)
    RelativeLayout relativeLayout;
    @BindView(R.id.league_img)
    ImageView leagueImg;
    @BindView(R.id.league_name)
    TextView leagueName;
    @BindView(R.id.ic_more)
    ImageView icMore;
    @BindView(R.id.league_constrains)
    ConstraintLayout leagueConstrains;
    @BindView(R.id.linear3)
    LinearLayout linear3;
    @BindView(R.id.linear2)
    LinearLayout linear2;
    @BindView(R.id.linear1)
    LinearLayout linear1;
    /**
     * Activity-scoped, so it is the same instance that TeamLeagueFragment gets from the activity.
     */
    private SeasonViewModel seasonViewModel;
    /**
     * Set only when a non-empty list arrives; the picker indexes into it by row position.
     */
    private List<League> leagues;
    /**
     * Picker rows, one league name per entry, added in the same order as leagues.
     */
    private ArrayAdapter<String> arrayAdapter;


    /**
     * Stays 0 when the fragment has no arguments, because the field is never set otherwise.
     */
    private int teamId;
    /**
     * Kept so onDestroyView can clear the bindings once; the binding throws if unbind runs twice.
     */
    private Unbinder unbinder;

    public SeasonFragment() {
        // Required empty public constructor
    }

    /**
     * Stores the team id in the arguments bundle, where it is read back in onCreate.
     */
    public static Fragment newInstance(int teamId) {
        SeasonFragment fragment = new SeasonFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, teamId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment is constructed directly rather than through
        // newInstance.
        if (getArguments() != null) {
            teamId = getArguments().getInt(ARG_PARAM1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_season, container, false);
        // Binding must come first because every later step in this method touches bound views.
        unbinder = ButterKnife.bind(this, view);
        FontHelper.regular(getActivity(), view);
        // Without an activity, the adapter, view model and presenter are never made; getLeagueList
        // and the picker check getActivity as well.
        if (getActivity() != null) {
            arrayAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1);
            // Scoping to the activity rather than this fragment makes the selected league visible
            // to sibling and child fragments that ask the activity for SeasonViewModel.
            seasonViewModel = new ViewModelProvider(getActivity()).get(SeasonViewModel.class);
            LeaguesPresenter leaguesPresenter = new LeaguesPresenter(this, getActivity());
            // The result comes back through getLeagueList, or through showErrorMessage on failure.
            leaguesPresenter.getTeamLeagueList(teamId);
        }
        // These must exist before the performClick below, since its handler passes
        // topScorersFragment to replaceFragment.
        topScorersFragment = TopScorersFragment.newInstance(teamId);
        teamLeagueFragment = TeamLeagueFragment.newInstance();
        teamMatchesFragment = TeamMatchesFragment.newInstance(teamId);

        // Goes through the bound click listener into onViewClicked(View), so the first tab is
        // shown and highlighted exactly as on a user tap.
        linear1.performClick();

        isNightMode(getActivity());
        buildLocalization(getActivity());

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check together with the reset below makes a repeated onDestroyView harmless.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    /**
     * Hands NightModeHelper a colour pair for the header bar, the league name and the more icon;
     * the background and text helpers get resolved colour values, while the tint helper gets
     * colour resource ids.
     */
    private void isNightMode(Context context) {
        NightModeHelper.setBackgroundGeneric(context, linearLayout,
                getResources().getColor(R.color.toolbarAndBottomNavigationColorBrightMode),
                getResources().getColor(R.color.NightModeBack));
        NightModeHelper.setTextColorGeneric(context, leagueName,
                getResources().getColor(R.color.ocean_blue),
                getResources().getColor(R.color.white));
        NightModeHelper.setTintImageColorGeneric(context, icMore,
                R.color.ocean_blue, R.color.white);
    }

    /**
     * When isEnglish returns true, the bar gets right-to-left direction and a 180 degree turn
     * about the Y axis; otherwise it gets left-to-right and no rotation.
     */
    private void buildLocalization(Context context) {
        boolean english = LocalizationHelper.isEnglish(context);
        linearLayout.setLayoutDirection(english ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR);
        linearLayout.setRotationY(english ? 180 : 0);
    }

    /**
     * Each case shows its page, tints the chosen row's background, clears the other two rows'
     * backgrounds and colours the chosen icon white and the other two with the mode's accent.
     */
    @OnClick({R.id.linear3, R.id.linear2, R.id.linear1})
    public void onViewClicked(View view) {
        if (getActivity() != null) {
            boolean isNightMode = NightModeHelper.isNightMode(getActivity());
            switch (view.getId()) {
                case R.id.linear1:
                    replaceFragment(topScorersFragment);
                    linear1.setBackgroundColor(getResources().getColor(NightModeHelper.isNightMode(getActivity())
                            ? R.color.NightModeSeparator_transparent : R.color.ocean_blue_transparent));
                    // Colour int 0 is fully transparent, which removes the highlight left by an
                    // earlier selection.
                    linear2.setBackgroundColor(0);
                    linear3.setBackgroundColor(0);
                    img1.setColorFilter(ContextCompat.getColor(getActivity(),
                            R.color.white));
                    img2.setColorFilter(ContextCompat.getColor(getActivity(),
                            isNightMode ? R.color.NightModeSeparator : R.color.ocean_blue));
                    img3.setColorFilter(ContextCompat.getColor(getActivity(),
                            isNightMode ? R.color.NightModeSeparator : R.color.ocean_blue));
                    break;
                case R.id.linear2:
                    replaceFragment(teamLeagueFragment);
                    linear2.setBackgroundColor(getResources().getColor(isNightMode
                            ? R.color.NightModeSeparator_transparent : R.color.ocean_blue_transparent));
                    linear1.setBackgroundColor(0);
                    linear3.setBackgroundColor(0);
                    img2.setColorFilter(ContextCompat.getColor(getActivity(),
                            R.color.white));
                    img1.setColorFilter(ContextCompat.getColor(getActivity(),
                            isNightMode ? R.color.NightModeSeparator : R.color.ocean_blue));
                    img3.setColorFilter(ContextCompat.getColor(getActivity(),
                            isNightMode ? R.color.NightModeSeparator : R.color.ocean_blue));
                    break;
                case R.id.linear3:
                    replaceFragment(teamMatchesFragment);
                    linear3.setBackgroundColor(getResources().getColor(isNightMode
                            ? R.color.NightModeSeparator_transparent : R.color.ocean_blue_transparent));
                    linear2.setBackgroundColor(0);
                    linear1.setBackgroundColor(0);
                    img3.setColorFilter(ContextCompat.getColor(getActivity(),
                            R.color.white));
                    img2.setColorFilter(ContextCompat.getColor(getActivity(),
                            isNightMode ? R.color.NightModeSeparator : R.color.ocean_blue));
                    img1.setColorFilter(ContextCompat.getColor(getActivity(),
                            isNightMode ? R.color.NightModeSeparator : R.color.ocean_blue));
                    break;
            }
        }
    }

    /**
     * Uses the child fragment manager, so it swaps what sits in this page's own fragment_container
     * and the inner fragment comes back with the page. commit() runs asynchronously, and it throws
     * if the activity state is already saved.
     */
    private void replaceFragment(Fragment fragment) {
        if (getActivity() != null) {
            FragmentTransaction ft = getChildFragmentManager().beginTransaction();
            ft.replace(R.id.fragment_container, fragment);
            ft.commit();
        }
    }

    /**
     * A null leagueName means onDestroyView already cleared the bindings, so a late answer is
     * dropped. For leagues [A, B], the picker gets rows A and B, the header shows A and the view
     * model receives A. A null or empty list leaves the header and view model unchanged.
     */
    @Override
    public void getLeagueList(List<League> leagues) {
        if (getActivity() != null && leagueName != null) {
            if (leagues != null && leagues.size() > 0) {
                this.leagues = leagues;
                for (League league : leagues) {
                    arrayAdapter.add(league.getName());
                }

                League league = leagues.get(0);
                leagueName.setText(league.getName());
                seasonViewModel.setLeagueMutableLiveData(league);

            }
        }
    }

    @Override
    public void showProgress() {
        // The null check covers callbacks that arrive after unbind has cleared lottie.
        if (lottie != null)
            lottie.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        if (lottie != null)
            lottie.setVisibility(View.GONE);
    }

    @Override
    public void showErrorMessage(String message) {
        // Shown as a Crouton alert; a null message shows nothing.
        if (getActivity() != null)
            if (message != null) {
                Crouton.showText(getActivity(), message, Style.ALERT);
            }
    }

    /**
     * Opens the league picker built from arrayAdapter. Picking a row updates the header and
     * publishes that league, which observers such as TeamLeagueFragment react to. Cancel just
     * dismisses the dialog.
     */
    @OnClick(R.id.league_constrains)
    public void onViewClicked() {
        if (getActivity() != null) {
            AlertDialog.Builder builderSingle = new AlertDialog.Builder(getActivity());
            builderSingle.setNegativeButton(getString(R.string.cancel), (dialog, which) -> dialog.dismiss());
            builderSingle.setAdapter(arrayAdapter, (dialog, which) -> {
                String strName = arrayAdapter.getItem(which);
                // Adapter positions line up with leagues, so the clicked index picks the league
                // even when two leagues share a name.
                leagueName.setText(strName);
                seasonViewModel.setLeagueMutableLiveData(leagues.get(which));
            });
            builderSingle.show();
        }
    }
}
