/*
 * Shows a league's season standings inside one page, choosing among a plain ranked table,
 * per-group tables and a knockout view depending on what the presenter returns. onCreateView binds
 * the views, installs the adapter, asks OrderTeamsPresenter for the standings of leagueId and
 * styles the header for night mode and language. The presenter then reports back through the
 * OrderTeamsResponseEvents methods. getSeasonStanding decides the layout and passes grouped or
 * knockout content to replaceFragment, which swaps a child fragment in R.id.fragment_container.
 * onViewClicked lets the two tabs, linear1 and linear2, switch between the stored groups and
 * knockout fragments and recolor themselves.
 */
package com.Melbevo.news.ui.fragments.sport.tabs2.order;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.Melbevo.news.R;
import com.Melbevo.news.adapters.OrderTeamAdapter;
import com.Melbevo.news.interfaces.responses.OrderTeamsResponseEvents;
import com.Melbevo.news.models.responses.OrderTeam;
import com.Melbevo.news.presenters.OrderTeamsPresenter;
import com.Melbevo.news.utils.FontHelper;
import com.Melbevo.news.utils.LocalizationHelper;
import com.Melbevo.news.utils.NightModeHelper;
import com.Melbevo.news.utils.expandable.Parent;
import com.airbnb.lottie.LottieAnimationView;

import de.keyboardsurfer.android.widget.crouton.Crouton;
import de.keyboardsurfer.android.widget.crouton.Style;

import java.util.ArrayList;
import java.util.List;

public class OrderTeamsFragment extends Fragment implements OrderTeamsResponseEvents {

    @BindView(R.id.d)
    TextView d;
    @BindView(R.id.l)
    TextView l;
    @BindView(R.id.w)
    TextView w;
    @BindView(R.id.p)
    TextView p;
    @BindView(R.id.team)
    TextView team;
    @BindView(R.id.number)
    TextView number;
    @BindView(R.id.points)
    TextView points;
    @BindView(R.id.recyclerViewTeams)
    RecyclerView recyclerViewTeams;

    @BindView(R.id.linear_layout)
    LinearLayout linearLayout;
    @BindView(R.id.linear_layout_bottom)
    LinearLayout linearLayoutBottom;

    @BindView(R.id.img2)
    ImageView img2;
    @BindView(R.id.text2)
    TextView text2;
    @BindView(R.id.relativeLayout)
    RelativeLayout relativeLayout;
    @BindView(R.id.card_view)
    CardView cardView;
    @BindView(R.id.lottie)
    LottieAnimationView lottie;
    private OrderTeamAdapter orderTeamAdapter;

    private static final String ARG_PARAM1 = "leagueId";

    /**
     * Read from the arguments in onCreate; it stays 0 when the fragment was built without
     * newInstance, and that 0 is then the id requested.
     */
    private int leagueId;

    /**
     * Reused across responses: it is cleared before each grouped rebuild, so a second response
     * does not append to the first one's groups.
     */
    private List<Parent> parentList = new ArrayList<>();

    /**
     * Stays null until a grouped response arrives, which is why the linear1 tab checks it before
     * swapping.
     */
    private Fragment groupsFragment;
    private Fragment knockoutFragment;

    @BindView(R.id.linear2)
    LinearLayout linear2;
    @BindView(R.id.img1)
    ImageView img1;
    @BindView(R.id.text1)
    TextView text1;
    @BindView(R.id.linear1)
    LinearLayout linear1;


    public OrderTeamsFragment() {
    }

    /**
     * The id goes into the arguments bundle rather than a field so the framework restores it when
     * it recreates the fragment; onCreate reads it back.
     */
    public static Fragment newInstance(int leagueId) {
        Fragment fragment = new OrderTeamsFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, leagueId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            leagueId = getArguments().getInt(ARG_PARAM1);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_teams, container, false);

        // Must run before any @BindView field is touched; it also attaches the linear1 and linear2
        // click listeners that performClick below relies on.
        ButterKnife.bind(this, view);

        FontHelper.regular(getActivity(), view);

        orderTeamAdapter = new OrderTeamAdapter(getActivity());
        recyclerViewTeams.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerViewTeams.setAdapter(orderTeamAdapter);

        //request the season standing of the league
        OrderTeamsPresenter orderTeamsPresenter = new OrderTeamsPresenter(this, getActivity());
        // The presenter is given this fragment as its OrderTeamsResponseEvents listener, so the
        // standings arrive in getSeasonStanding rather than as a return value here.
        orderTeamsPresenter.getSeasonStanding(leagueId);

        // Goes through the bound listener into onViewClicked; while groupsFragment is still null
        // only the tab colors change.
        linear1.performClick(); // set the front color to the group

        // The empty-list branch of getSeasonStanding and the linear2 tab both replace with this
        // instance, so it has to exist before either runs.
        knockoutFragment = KnockoutFragment.newInstance(leagueId);

        isNightMode(getActivity());

        buildLocalization(getActivity());


        return view;
    }

    private void isNightMode(Context context) {
        NightModeHelper.setBackgroundGeneric(context, relativeLayout, getResources().getColor(R.color.toolbarAndBottomNavigationColorBrightMode), getResources().getColor(R.color.NightModeBack));
        NightModeHelper.setBackgroundGeneric(context, linearLayoutBottom, getResources().getColor(R.color.backgroundSecondaryColorNew), getResources().getColor(R.color.NightModeSeparator));
        NightModeHelper.setTextColorGeneric(context, number, getResources().getColor(R.color.ocean_blue), getResources().getColor(R.color.white));
        NightModeHelper.setTextColorGeneric(context, team, getResources().getColor(R.color.ocean_blue), getResources().getColor(R.color.white));
        NightModeHelper.setTextColorGeneric(context, p, getResources().getColor(R.color.ocean_blue), getResources().getColor(R.color.white));
        NightModeHelper.setTextColorGeneric(context, w, getResources().getColor(R.color.ocean_blue), getResources().getColor(R.color.white));
        NightModeHelper.setTextColorGeneric(context, l, getResources().getColor(R.color.ocean_blue), getResources().getColor(R.color.white));
        NightModeHelper.setTextColorGeneric(context, d, getResources().getColor(R.color.ocean_blue), getResources().getColor(R.color.white));
        NightModeHelper.setTextColorGeneric(context, points, getResources().getColor(R.color.ocean_blue), getResources().getColor(R.color.white));

    }

    private void buildLocalization(@NonNull Context context) {
        int layoutDirection;
        if (LocalizationHelper.isEnglish(context)) {
            layoutDirection = View.LAYOUT_DIRECTION_RTL;
        } else {
            layoutDirection = View.LAYOUT_DIRECTION_LTR;
        }
        linearLayout.setLayoutDirection(layoutDirection);
        // English selects RTL and a 180 degree turn about the Y axis that mirrors the row on
        // screen; the other case resets rotation to 0 so an earlier mirror does not stay.
        linearLayout.setRotationY(layoutDirection == View.LAYOUT_DIRECTION_RTL ? 180.0f : 0.0f);
    }

    @Override
    public void getSeasonStanding(List<OrderTeam> orderTeamList) {

        // The presenter can answer after the fragment has been detached, and without a host
        // getResources and getChildFragmentManager would fail.
        if (getActivity() == null)
            return;

        if (orderTeamList != null) {
            //show teams
            linearLayout.setVisibility(View.VISIBLE);

            if (orderTeamList.size() > 0) {
                // Only the first team's group id decides the mode: -1 means an ungrouped league,
                // and any other value treats the whole list as grouped.
                if (orderTeamList.get(0).getGroupId() != -1) {
                    //to group show fragment

                    int tempGroupId = -1;
                    parentList.clear();
                    for (OrderTeam orderTeam : orderTeamList) {
                        // A new group starts whenever the id differs from the previous team's, so
                        // each group must arrive as one contiguous run. For ids 3, 3, 5 this makes
                        // two Parents: group 3 with a title row and two teams, and group 5 with a
                        // title row and one team.
                        if (tempGroupId != orderTeam.getGroupId()) {
                            tempGroupId = orderTeam.getGroupId();
                            parentList.add(new Parent(orderTeam.getGroupName(), getListById(tempGroupId, orderTeamList)));
                        }
                    }

                    //fragments
                    groupsFragment = GroupsFragment.newInstance(parentList);
                    replaceFragment(groupsFragment);

                } else {
                    // show the plain standings table
                    cardView.setVisibility(View.GONE);
                    linearLayoutBottom.setVisibility(View.VISIBLE);

                    orderTeamAdapter.setOrderTeams(orderTeamList);
                }
            } else {
                // show only knockout fragment
                cardView.setVisibility(View.GONE);
                // For an empty list, both cardView and linearLayoutBottom are hidden and only the
                // knockout child fragment is shown.
                linearLayoutBottom.setVisibility(View.GONE);
                replaceFragment(knockoutFragment);
            }
        }
    }

    /**
     * Builds one group's list: a blank OrderTeam as the title slot, then the group's teams in
     * input order with 1-based ranks. For A(3), B(5), C(3) and groupId 3 the result is [blank, A
     * as 1, C as 2]; setNumber changes the shared objects, so the ranks also appear in the list
     * passed in.
     */
    private List<OrderTeam> getListById(int groupId, List<OrderTeam> orderTeamList) {
        List<OrderTeam> orderTeamList1 = new ArrayList<>();
        int ranking = 1;

        //first one is the title
        orderTeamList1.add(new OrderTeam());

        for (OrderTeam orderTeam1 : orderTeamList) {
            if (groupId == orderTeam1.getGroupId()) {
                orderTeam1.setNumber(ranking);
                orderTeamList1.add(orderTeam1);
                ranking++;
            }
        }
        return orderTeamList1;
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
    public void showErrorMessage(String error) {
        // Crouton shows its message over the given activity, so nothing is shown once the fragment
        // is detached or when the message is null.
        if (getActivity() == null || error == null)
            return;

        Crouton.showText(getActivity(), error, Style.ALERT);
    }

    @OnClick({R.id.linear1, R.id.linear2})
    public void onViewClicked(View view) {
        if (getActivity() == null)
            return;
        boolean isNightMode = NightModeHelper.isNightMode(getActivity());
        switch (view.getId()) {
            case R.id.linear1:
                // Before a grouped response this tab only recolors itself and leaves the current
                // child fragment in place.
                if (groupsFragment != null)
                    replaceFragment(groupsFragment);

                linear1.setBackgroundColor(getResources().getColor(!NightModeHelper.isNightMode(getActivity()) ? R.color.ocean_blue_transparent : R.color.NightModeSeparator_transparent));
                linear2.setBackgroundColor(0);

                img1.setColorFilter(ContextCompat.getColor(getActivity(), R.color.white));
                img2.setColorFilter(ContextCompat.getColor(getActivity(), isNightMode ? R.color.NightModeSeparator : R.color.ocean_blue));
                text1.setTextColor(getResources().getColor(R.color.white));
                text2.setTextColor(getResources().getColor(R.color.ocean_blue));

                break;
            case R.id.linear2:
                replaceFragment(knockoutFragment);

                linear2.setBackgroundColor(getResources().getColor(!isNightMode ? R.color.ocean_blue_transparent : R.color.NightModeSeparator_transparent));
                linear1.setBackgroundColor(0);

                img2.setColorFilter(ContextCompat.getColor(getActivity(), R.color.white));
                img1.setColorFilter(ContextCompat.getColor(getActivity(), isNightMode ? R.color.NightModeSeparator : R.color.ocean_blue));
                text2.setTextColor(getResources().getColor(R.color.white));
                text1.setTextColor(getResources().getColor(R.color.ocean_blue));

                break;
        }
    }

    /**
     * Replaces whatever sits in this page's own R.id.fragment_container, through the child fragment
     * manager, so the inner fragment comes back with the page. The commit runs later and is allowed
     * even if the activity has already saved its state.
     */
    private void replaceFragment(Fragment fragment) {

        // getChildFragmentManager throws when the fragment has no host, so late presenter
        // callbacks and clicks after detaching are ignored instead.
        if (getActivity() == null)
            return;

        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();

        fragmentTransaction.replace(R.id.fragment_container, fragment);
        fragmentTransaction.commitAllowingStateLoss();
    }
}
