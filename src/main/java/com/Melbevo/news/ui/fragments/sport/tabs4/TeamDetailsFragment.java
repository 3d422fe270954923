/*
 * Shows one team's detail screen: a header with the team's name, picture and favourite toggle, and
 * a three-tab pager of news, team and season pages. Arguments come either as a whole serialized
 * team bean or as separate id, name, image and favourite values. onCreate reads both sets, and
 * onCreateView builds a bean from the separate values when no bean was passed. The hosting
 * activity must implement HeaderEvents and Navigator, because onAttach casts the context to both
 * and later code calls them. Tapping the heart flips the bean's favourite flag and asks
 * TeamsPresenter to insert or delete the favourite by team id.
 */
package com.Melbevo.news.ui.fragments.sport.tabs4;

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
import com.Melbevo.news.presenters.TeamsPresenter;
import com.Melbevo.news.ui.fragments.sport.tabs1.SportsNewsFragment;
import com.Melbevo.news.ui.fragments.sport.tabs4.season.SeasonFragment;
import com.Melbevo.news.utils.FontHelper;
import com.Melbevo.news.utils.LocalizationHelper;
import com.Melbevo.news.utils.NightModeHelper;
import com.google.android.material.tabs.TabLayout;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class TeamDetailsFragment extends Fragment {
  /**
   * Argument keys: key 1 holds the serialized bean, and keys 2 to 5 hold the id, name, image and
   * favourite flag used by the other factory.
   */
  private static final String ARG_PARAM1 = "param1";
  private static final String ARG_PARAM2 = "param2";
  private static final String ARG_PARAM3 = "param3";
  private static final String ARG_PARAM4 = "param4";
  private static final String ARG_PARAM5 = "param5";
  @BindView(R.id.team_img)
  CircleImageView teamImg;
  @BindView(R.id.back)
  ImageView back;
  @BindView(R.id.fav_team)
  ImageView favTeam;
  @BindView(R.id.team_name)
  TextView teamName;
  @BindView(R.id.tabs_layout)
  TabLayout tabsLayout;
  @BindView(R.id.view_pager)
  ViewPager viewPager;
  @BindView(R.id.linear_layout)
  LinearLayout linearLayout;
  /**
   * The team being shown, either read from the arguments or assembled in onCreateView from the
   * loose fields below.
   */
  private League.TeamListBean teamListBean;
  /**
   * The inflated root is kept across calls to onCreateView, so the layout, bindings and pager are
   * built only once per fragment instance.
   */
  private View view;
  private HeaderEvents headerEvents;
  private TeamsPresenter teamsPresenter;
  private Navigator navigate;
  /**
   * Fallback values used only when no bean was passed; when their keys are absent they default to
   * 0, null, null and false.
   */
  private int teamId;
  private String teamNameStr;
  private String teamImgStr;
  boolean isFav;
  public TeamDetailsFragment() {
    // Required empty public constructor
  }

  /**
   * Builds the fragment from a full team bean, which must be Serializable to go into the Bundle;
   * the loose id, name, image and favourite keys stay unset.
   */
  public static Fragment newInstance(League.TeamListBean teamListBean) {
    TeamDetailsFragment fragment = new TeamDetailsFragment();
    Bundle args = new Bundle();
    args.putSerializable(ARG_PARAM1, teamListBean);
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * Builds the fragment from loose team values; key 1 stays empty, so onCreateView turns these
   * values into a new bean.
   */
  public static Fragment newInstance(int teamId, String teamName, String teamImag,boolean isFav) {
    TeamDetailsFragment fragment = new TeamDetailsFragment();
    Bundle args = new Bundle();
    args.putInt(ARG_PARAM2, teamId);
    args.putString(ARG_PARAM3, teamName);
    args.putString(ARG_PARAM4, teamImag);
    args.putBoolean(ARG_PARAM5, isFav);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getArguments() != null) {
      // Reads every key whichever factory was used; absent keys yield null, 0, null, null and
      // false, and a null bean triggers the fallback in onCreateView.
      teamListBean = (League.TeamListBean)getArguments().getSerializable(ARG_PARAM1);
      teamId = getArguments().getInt(ARG_PARAM2, 0);
      teamNameStr = getArguments().getString(ARG_PARAM3, null);
      teamImgStr = getArguments().getString(ARG_PARAM4, null);
      isFav = getArguments().getBoolean(ARG_PARAM5, false);
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    // Only the first call inflates and binds; a later call on the same instance reuses the cached
    // view and goes straight to the styling steps below.
    if (view == null) {
      view = inflater.inflate(R.layout.fragment_team_details, container, false);
      ButterKnife.bind(this, view);
      FontHelper.regularAr(getActivity(), view);
      if (getActivity() != null) {
        // With the second factory, for example newInstance(7, name, img, true), the bean is null
        // here and is rebuilt with id 7 and isFavourite true.
        if (teamListBean == null) {
          teamListBean = new League.TeamListBean();
          teamListBean.setId(teamId);
          teamListBean.setName(teamNameStr);
          teamListBean.setImage(teamImgStr);
          teamListBean.setIsFavourite(isFav);
        }
        teamsPresenter = new TeamsPresenter(getActivity());
        List<ViewPagerItem> fragments = new ArrayList<>();
        fragments.add(new ViewPagerItem(getString(R.string.news), new SportsNewsFragment()));
        // The team and season pages receive only the team id; the news page is created without
        // arguments.
        fragments.add(new ViewPagerItem(getString(R.string.team),
            TeamFocusedFragment.newInstance(teamListBean.getId())));
        fragments.add(
            new ViewPagerItem(getString(R.string.season), SeasonFragment.newInstance(teamListBean.getId())));
        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(getActivity().getSupportFragmentManager(), fragments);
        // A limit equal to the page count (3) keeps every page alive once created, so switching
        // tabs does not recreate them.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setAdapter(viewPagerAdapter);
        tabsLayout.setupWithViewPager(viewPager);
        // Opens on the last page, index 2, which is the season tab.
        viewPager.setCurrentItem(fragments.size() - 1);
      }
      // The header shows the bean's name and a red or bright heart that matches its favourite
      // flag; the picture is loaded by appending the bean's image value to a fixed base address.
      teamName.setText(teamListBean.getName());
      favTeam.setImageResource(teamListBean.isIsFavourite() ? R.drawable.fav_red : R.drawable.unfav_bright);
      Picasso.get().load("http://img.sportsnews.example/" + teamListBean.getImage()).into(teamImg);
    }

    // Theme, direction and header hiding run on every call, even when the cached view is reused,
    // so the host's app bar and bottom navigation are removed each time the view is handed out.
    isNightMode(getActivity());
    buildLocalization(getActivity());
    headerEvents.removeAppBarAndBottomNav();
    return view;
  }
  /**
   * Colours the header strip and tab bar through NightModeHelper, and picks the tab indicator
   * colour and the normal and selected tab text colours from whether night mode is on.
   */
  private void isNightMode(Context context) {
    NightModeHelper.setBackgroundGeneric(getActivity(), linearLayout,
        getResources().getColor(R.color.ocean_blue),
        getResources().getColor(R.color.NightModeSeparator));
    NightModeHelper.setBackgroundGeneric(getActivity(), tabsLayout,
        getResources().getColor(R.color.white),
        getResources().getColor(R.color.NightModeCells));
    tabsLayout.setSelectedTabIndicatorColor(NightModeHelper.isNightMode(context) ?
        getResources().getColor(R.color.white) : getResources().getColor(R.color.ocean_blue));
    tabsLayout.setTabTextColors(NightModeHelper.isNightMode(context) ?
        getResources().getColor(R.color.color_selected) :
        getResources().getColor(R.color.textSecondaryColorNew), NightModeHelper.isNightMode(context) ?
        getResources().getColor(R.color.white) : getResources().getColor(R.color.ocean_blue));
  }

  /**
   * When LocalizationHelper.isEnglish returns true, the tab bar is laid out right-to-left and the
   * pager is mirrored by a 180 degree Y rotation; otherwise it is left-to-right with no rotation.
   */
  private void buildLocalization(Context context) {
    final boolean isRtl = LocalizationHelper.isEnglish(context);
    tabsLayout.setLayoutDirection(isRtl ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR);
    viewPager.setRotationY(isRtl ? 180f : 0f);
  }

  /**
   * Back is handed to the host Navigator; the heart flips the flag first, then saves the new state
   * and redraws the icon, so the presenter call always matches the flag just set.
   */
  @OnClick({ R.id.back, R.id.fav_team }) public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.back:
        navigate.back();
        break;
      case R.id.fav_team:
        teamListBean.setIsFavourite(!teamListBean.isIsFavourite());
        if (teamListBean.isIsFavourite()) {
          teamsPresenter.insertFavourites(teamListBean.getId());
        } else {
          teamsPresenter.deleteFavourite(teamListBean.getId());
        }
        favTeam.setImageResource(teamListBean.isIsFavourite() ? R.drawable.fav_red : R.drawable.unfav_bright);
        break;
    }
  }

  /**
   * Casts the host to both interfaces; a host that does not implement them throws
   * ClassCastException here.
   */
  @Override public void onAttach(Context context) {
    super.onAttach(context);
    headerEvents = (HeaderEvents) context;
    navigate = (Navigator) context;
  }
}
