/*
 * Shows a team's squad as two lists: players whose position id is 2 go in one recycler, and all
 * others go in a second. onCreateView wires one TeamMemberAdapter to each list and asks
 * TeamFocusedPresenter for the team's players. The presenter reports back through the
 * TeamFocusedResponseEvents callbacks implemented here. These callbacks toggle a progress
 * animation, show errors as a Crouton alert and fill the adapters. The team id comes from the
 * single argument set by newInstance.
 */
package com.Melbevo.news.ui.fragments.sport.tabs4;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Melbevo.news.R;
import com.Melbevo.news.adapters.TeamMemberAdapter;
import com.Melbevo.news.interfaces.responses.TeamFocusedResponseEvents;
import com.Melbevo.news.models.responses.Player;
import com.Melbevo.news.presenters.TeamFocusedPresenter;
import com.Melbevo.news.utils.FontHelper;
import com.Melbevo.news.utils.LocalizationHelper;
import com.Melbevo.news.utils.NightModeHelper;
import com.airbnb.lottie.LottieAnimationView;

import de.keyboardsurfer.android.widget.crouton.Crouton;
import de.keyboardsurfer.android.widget.crouton.Style;

import java.util.ArrayList;
import java.util.List;

public class TeamFocusedFragment extends Fragment implements TeamFocusedResponseEvents {
  private static final String ARG_PARAM1 = "param1";
  @BindView(R.id.nestedScrollView)
  NestedScrollView nestedScrollView;
  @BindView(R.id.linear_layout)
  LinearLayout linearLayout;
  @BindView(R.id.goalkeepers_recycler_view)
  RecyclerView goalkeepersRecyclerView;
  @BindView(R.id.linearLayout1)
  LinearLayout linearLayout1;
  @BindView(R.id.players_recycler_view)
  RecyclerView playersRecyclerView;
  @BindView(R.id.linearLayout2)
  LinearLayout linearLayout2;
  @BindView(R.id.lottie)
  LottieAnimationView lottie;
  public TeamFocusedFragment() {
    // Required empty public constructor
  }

  private TeamMemberAdapter goalkeepersAdapter;
  private TeamMemberAdapter playersAdapter;
  private int teamId;
  /**
   * Backing lists reused for every result; they are cleared before each split and then handed to
   * the adapters.
   */
  private List<Player> goalkeepers = new ArrayList<>();
  private List<Player> players = new ArrayList<>();

  public static Fragment newInstance(int teamId) {
    TeamFocusedFragment fragment = new TeamFocusedFragment();
    Bundle args = new Bundle();
    args.putInt(ARG_PARAM1, teamId);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getArguments() != null) {
      // A missing key yields 0, which is then passed to the presenter as the team id.
      teamId = getArguments().getInt(ARG_PARAM1);
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    // The view and both adapters are rebuilt on every call, and each call makes a new presenter
    // request.
    View view = inflater.inflate(R.layout.fragment_team_focused, container, false);
    ButterKnife.bind(this, view);
    FontHelper.regular(getActivity(), view);

    goalkeepersAdapter = new TeamMemberAdapter(getActivity());
    goalkeepersRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    goalkeepersRecyclerView.setAdapter(goalkeepersAdapter);

    playersAdapter = new TeamMemberAdapter(getActivity());
    playersRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    playersRecyclerView.setAdapter(playersAdapter);

    // The presenter gets this fragment as its callback target; the adapters are set up before the
    // request because the result callback writes into them.
    TeamFocusedPresenter teamFocusedPresenter = new TeamFocusedPresenter(this, getActivity());
    teamFocusedPresenter.getTeamPlayerList(teamId);
    isNightMode(getActivity());
    buildLocalization(getActivity());
    return view;
  }

  /**
   * Sets the scroll area and the two section header strips to day or night colours through
   * NightModeHelper.
   */
  private void isNightMode(Context context) {
    NightModeHelper.setBackgroundGeneric(context, nestedScrollView,
        getResources().getColor(R.color.toolbarAndBottomNavigationColorBrightMode),
        getResources().getColor(R.color.NightModeBack));
    NightModeHelper.setBackgroundGeneric(context, linearLayout1,
        getResources().getColor(R.color.ocean_blue),
        getResources().getColor(R.color.NightModeSeparator));
    NightModeHelper.setBackgroundGeneric(context, linearLayout2,
        getResources().getColor(R.color.ocean_blue),
        getResources().getColor(R.color.NightModeSeparator));
  }
  /**
   * When LocalizationHelper.isEnglish returns true, the whole list container is laid out
   * right-to-left and mirrored by a 180 degree Y rotation.
   */
  private void buildLocalization(Context context) {
    final boolean isRtl = LocalizationHelper.isEnglish(context);
    linearLayout.setLayoutDirection(isRtl ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR);
    linearLayout.setRotationY(isRtl ? 180f : 0f);
  }
  /**
   * Skips a result that arrives while detached or with a null list, which leaves the previous
   * content. Otherwise it reveals the container and splits the list; for example, positions [2, 5,
   * 2] give two entries in the first list and one in the second. An empty list empties both
   * adapters.
   */
  @Override public void getTeamPlayerList(List<Player> playerList) {

    if (getActivity() != null && playerList != null) {
      linearLayout.setVisibility(View.VISIBLE);
      goalkeepers.clear();
      players.clear();
      for (Player player : playerList) {
        if (player.getPositionId() == 2) {
          goalkeepers.add(player);
        } else {
          players.add(player);
        }
      }
      goalkeepersAdapter.setPlayers(goalkeepers);
      playersAdapter.setPlayers(players);
    }

  }

  /**
   * The Lottie animation is shown while the request runs.
   */
  @Override public void showProgress() {
    lottie.setVisibility(View.VISIBLE);
  }

  /**
   * GONE removes the animation from layout, not just from sight, so it takes no space once loading
   * ends.
   */
  @Override public void hideProgress() {
    lottie.setVisibility(View.GONE);

  }

  /**
   * Ignored when the fragment is detached or the message is null.
   */
  @Override public void showErrorMessage(String message) {
    if (getActivity() != null && message != null) {
      Crouton.showText(getActivity(), message, Style.ALERT);
    }
  }
}
