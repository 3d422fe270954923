/*
 * Hosts three swipeable pages (sports news, leagues and matches) under a tab strip, and opens on
 * the matches page. The inflated view is kept in a field and built only once. Later onCreateView
 * calls return the same view and only reapply night-mode colours, language direction and the
 * request to remove the bottom navigation. onDestroyView detaches that cached view so it can be
 * attached again and clears pending Crouton messages, and onActivityCreated hides the soft
 * keyboard.
 */
package com.Melbevo.news.ui.fragments.sport.tabs1;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Melbevo.news.R;
import com.Melbevo.news.adapters.ViewPagerAdapter;
import com.Melbevo.news.interfaces.events.HeaderEvents;
import com.Melbevo.news.models.ViewPagerItem;
import com.Melbevo.news.utils.FontHelper;
import com.Melbevo.news.utils.LocalizationHelper;
import com.Melbevo.news.utils.NightModeHelper;
import com.google.android.material.tabs.TabLayout;

import de.keyboardsurfer.android.widget.crouton.Crouton;

import java.util.ArrayList;
import java.util.List;

public class LeaguesTabsFragment extends Fragment {

    @BindView(R.id.linear_layout)
    LinearLayout linearLayout;
    @BindView(R.id.leagues_tabs)
    TabLayout leaguesTabs;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    /**
     * The host activity cast in onAttach. onCreateView calls it on every creation, so the host
     * must implement HeaderEvents.
     */
    private HeaderEvents headerEvents;
    /**
     * The cached root view. It is null only before the first onCreateView, which is the only time
     * the pages and adapter are built.
     */
    private View view;

    public static Fragment newInstance() {
        return new LeaguesTabsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        if (view == null) {
            view = inflater.inflate(R.layout.fragment_leagues_tabs, container, false);
            ButterKnife.bind(this, view);
            FontHelper.regularAr(getActivity(), view);
            // Without an activity no pages are built, but the styling below still runs on the
            // bound views.
            if (getActivity() != null) {
                List<ViewPagerItem> viewPagerItems = new ArrayList<>();
                viewPagerItems.add(new ViewPagerItem(getString(R.string.news), new SportsNewsFragment()));
                viewPagerItems.add(new ViewPagerItem(getString(R.string.leagues), new LeaguesFragment()));
                viewPagerItems.add(new ViewPagerItem(getString(R.string.matches), new MatchesFragment()));

                // The pages go into this fragment's child fragment manager.
                ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(getChildFragmentManager(), viewPagerItems);
                // The limit equals the page count (3), so every page stays created while the user
                // swipes instead of being destroyed and rebuilt.
                viewPager.setOffscreenPageLimit(viewPagerItems.size());
                viewPager.setAdapter(viewPagerAdapter);
                leaguesTabs.setupWithViewPager(viewPager);
                // Index size − 1 is the last page, so with three pages the matches page (index 2)
                // is shown first.
                viewPager.setCurrentItem(viewPagerItems.size() - 1);
            }
        }
        isNightMode(getActivity());
        buildLocalization(getActivity());
        // Runs on every view creation, whether the view is cached or new.
        headerEvents.removeBottomNav();
        return view;
    }

    private void isNightMode(Context context) {
        NightModeHelper.setBackgroundGeneric(getActivity(), leaguesTabs, getResources().getColor(R.color.white), getResources().getColor(R.color.NightModeCells));
        // NightModeHelper.isNightMode is asked once for each colour choice. In night mode the
        // indicator is white, otherwise it is ocean blue.
        leaguesTabs.setSelectedTabIndicatorColor(getResources().getColor(NightModeHelper.isNightMode(context) ? R.color.white : R.color.ocean_blue));
        // The first argument is the normal tab text colour and the second is the selected tab's
        // colour.
        leaguesTabs.setTabTextColors(getResources().getColor(NightModeHelper.isNightMode(context) ? R.color.color_selected : R.color.textSecondaryColorNew), getResources().getColor(NightModeHelper.isNightMode(context) ? R.color.white : R.color.ocean_blue));

    }

    private void buildLocalization(Context context) {
        boolean isEnglish = LocalizationHelper.isEnglish(context);
        // English gets right-to-left tabs and a pager mirrored by a 180-degree Y rotation; other
        // languages get left-to-right tabs and no mirroring.
        leaguesTabs.setLayoutDirection(isEnglish ?View.LAYOUT_DIRECTION_RTL:View.LAYOUT_DIRECTION_LTR);
        viewPager.setRotationY(isEnglish ? 180f : 0f);
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        headerEvents = (HeaderEvents) context;
    }

    @Override
    public void onDestroyView() {
        // The cached view is returned again by the next onCreateView. A view that still has a
        // parent cannot be added again, so it is detached here. Only this view is removed from
        // that parent.
        if (getView() != null) {
            ViewGroup parent = (ViewGroup) getView().getParent();
            if (parent != null) {
                parent.removeView(getView());
            }
        }
        super.onDestroyView();
        // Removes any Crouton messages still queued or on screen, such as errors raised by the
        // child pages.
        Crouton.cancelAllCroutons();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getActivity() != null) {
            // Hiding the keyboard needs the window token of this fragment's view, so the step is
            // skipped when either the view or the service is missing. Flag 0 asks for no special
            // behaviour.
            InputMethodManager imm
                    = (InputMethodManager) getActivity()
                    .getSystemService(
                            Context.INPUT_METHOD_SERVICE);

            if (getView() != null && imm != null)
                imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
        }
    }
}
