/*
 * Shows one league's header and a four-page tab pager, and lets the user star or unstar the
 * league. newInstance packs the League into the arguments, onCreate unpacks it, and onCreateView
 * builds the pager from it, so the league must be supplied before the view is created. The
 * inflated view is cached in a field, so later onCreateView calls only re-run the night-mode
 * colours, the layout direction and the header-hiding call. The host activity must implement both
 * HeaderEvents and Navigator: onAttach casts it to each, and the view and click code call them.
 */
package com.Melbevo.news.ui.fragments.sport.tabs2;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.Melbevo.news.R;
import com.Melbevo.news.adapters.ViewPagerAdapter;
import com.Melbevo.news.interfaces.Navigator;
import com.Melbevo.news.interfaces.events.HeaderEvents;
import com.Melbevo.news.models.ViewPagerItem;
import com.Melbevo.news.models.responses.League;
import com.Melbevo.news.presenters.LeagueDetailsPresenter;
import com.Melbevo.news.ui.fragments.sport.tabs2.order.OrderTeamsFragment;
import com.Melbevo.news.utils.FontHelper;
import com.Melbevo.news.utils.LocalizationHelper;
import com.Melbevo.news.utils.NightModeHelper;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class LeagueDetailsFragment extends Fragment {

    private static final String ARG_PARAM1 = "league";

    @BindView(R.id.linear_layout)
    LinearLayout linearLayout;
    @BindView(R.id.league_img)
    ImageView leagueImg;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.star_league)
    ImageView starLeague;
    @BindView(R.id.league_name)
    TextView leagueName;
    @BindView(R.id.tabs_layout)
    TabLayout tabsLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    /**
     * Created in onCreateView only while an activity is present; the star click relies on it to
     * store or remove the favourite by league id.
     */
    private LeagueDetailsPresenter leagueDetailsPresenter;


    /**
     * Holds the inflated layout across view recreations; while it is non-null, the pager and the
     * ButterKnife binding are not rebuilt.
     */
    private View view;

    private League league;
    private HeaderEvents headerEvents;
    private Navigator navigate;

    public LeagueDetailsFragment() {
        // Required empty public constructor
    }

    public static Fragment newInstance(League league) {
        LeagueDetailsFragment fragment = new LeagueDetailsFragment();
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
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_league_details, container, false);
            ButterKnife.bind(this, view);
            FontHelper.regularAr(getActivity(), view);
            if (getActivity() != null) {
                leagueDetailsPresenter = new LeagueDetailsPresenter(getActivity());
                List<ViewPagerItem> viewPagerItems = new ArrayList<>();
                viewPagerItems.add(new ViewPagerItem(getString(R.string.teams), TeamsFragment.newInstance(league)));
                viewPagerItems.add(new ViewPagerItem(getString(R.string.scorer), ScorerFragment.newInstance(league.getId())));
                viewPagerItems.add(new ViewPagerItem(getString(R.string.order), OrderTeamsFragment.newInstance(league.getId())));
                viewPagerItems.add(new ViewPagerItem(getString(R.string.matches), MatchesLeaguesFragment.newInstance(league)));

                ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(getChildFragmentManager(), viewPagerItems);
                // With four pages the limit is 4, so every tab fragment stays alive while the user
                // swipes instead of being destroyed and recreated.
                viewPager.setOffscreenPageLimit(viewPagerItems.size());
                viewPager.setAdapter(viewPagerAdapter);
                tabsLayout.setupWithViewPager(viewPager);
                // Opens on the last page, index 3 of the four added above, which is the matches
                // tab.
                viewPager.setCurrentItem(viewPagerItems.size() -1);
            }
            // Reads league without a null check, so the fragment has to be made through
            // newInstance with a non-null League.
            leagueName.setText(league.getName());
            starLeague.setImageResource(league.isIsFavourite() ? R.drawable.fav_league : R.drawable.unfav_league);
        }
        isNightMode(getActivity());
        buildLocalization(getActivity());
        // Runs on every onCreateView, including when the cached view is returned, so the activity
        // hides its app bar and bottom navigation each time this screen is shown.
        headerEvents.removeAppBarAndBottomNav();

        return view;
    }

    private void isNightMode(Context context) {
        NightModeHelper.setBackgroundGeneric(getActivity(), linearLayout, getResources().getColor(R.color.ocean_blue), getResources().getColor(R.color.NightModeSeparator));
        NightModeHelper.setBackgroundGeneric(getActivity(), tabsLayout, getResources().getColor(R.color.white), getResources().getColor(R.color.NightModeCells));
        // The tab colours are chosen here directly from NightModeHelper.isNightMode; in
        // setTabTextColors the first colour is for unselected tabs and the second is for the
        // selected tab.
        tabsLayout.setSelectedTabIndicatorColor(getResources().getColor(NightModeHelper.isNightMode(context) ? R.color.white : R.color.ocean_blue));
        tabsLayout.setTabTextColors(getResources().getColor(NightModeHelper.isNightMode(context) ? R.color.color_selected : R.color.textSecondaryColorNew), getResources().getColor(NightModeHelper.isNightMode(context) ? R.color.white : R.color.ocean_blue));
    }

    private void buildLocalization(Context context) {
        boolean isEnglish = LocalizationHelper.isEnglish(context);
        // 1 and 0 are View.LAYOUT_DIRECTION_RTL and LAYOUT_DIRECTION_LTR. For English the tabs run
        // right to left and the pager is mirrored around its vertical axis; otherwise both keep
        // their normal orientation.
        tabsLayout.setLayoutDirection(isEnglish ? 1 : 0);
        viewPager.setRotationY(isEnglish ? 180f : 0f);
    }

    @OnClick({R.id.league_img, R.id.back, R.id.star_league})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                navigate.back();
                break;
            case R.id.star_league:
                // The flag is flipped first, and the icon and the stored favourite then follow the
                // new value. For example, a league that was not a favourite becomes one, shows
                // fav_league and is inserted by id.
                league.setIsFavourite(!league.isIsFavourite());
                starLeague.setImageResource(league.isIsFavourite() ? R.drawable.fav_league : R.drawable.unfav_league);
                if (league.isIsFavourite()) {
                    leagueDetailsPresenter.insertFavouriteLeague(league.getId());
                } else {
                    leagueDetailsPresenter.deleteFavouriteLeague(league.getId());
                }
                break;
        }
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Both casts throw ClassCastException if the host activity lacks either interface.
        headerEvents = (HeaderEvents) context;
        navigate = (Navigator) context;

    }
}
