/*
 * Lists the teams of one League and lets the user mark teams as favourites. The League arrives as
 * a Parcelable in the arguments and is read in onCreate; onCreateView passes its team list
 * straight to the adapter, so no request is made for the teams. The adapter gets this fragment as
 * its TeamGrid2Event listener, and setFav turns each favourite toggle into an insert or delete
 * through the presenter.
 */
package com.Melbevo.news.ui.fragments.sport.tabs2;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Melbevo.news.R;
import com.Melbevo.news.adapters.TeamLeagueAdapter;
import com.Melbevo.news.interfaces.events.TeamGrid2Event;
import com.Melbevo.news.models.responses.League;
import com.Melbevo.news.presenters.TeamsPresenter;
import com.Melbevo.news.utils.FontHelper;
import com.Melbevo.news.utils.LocalizationHelper;
import com.Melbevo.news.utils.NightModeHelper;

public class TeamsFragment extends Fragment implements TeamGrid2Event {


    /**
     * Bundle key shared by newInstance and onCreate.
     */
    private static final String ARG_PARAM1 = "league";
    /**
     * Stays null when the fragment is created without arguments.
     */
    private League league;
    @BindView(R.id.favorite)
    TextView favorite;
    @BindView(R.id.team)
    TextView team;
    @BindView(R.id.number)
    TextView number;
    @BindView(R.id.linear_layout_bottom)
    LinearLayout linearLayoutBottom;
    @BindView(R.id.recyclerViewTeams)
    RecyclerView recyclerViewTeams;
    @BindView(R.id.linear_layout)
    LinearLayout linearLayout;
    /**
     * Created in onCreateView, the same place the adapter that calls setFav is built, so it is set
     * before any toggle can arrive.
     */
    private TeamsPresenter teamsPresenter;


    /**
     * The League is stored as a Parcelable in the arguments, so it is restored when the framework
     * recreates the fragment.
     */
    public static Fragment newInstance(League league) {
        Fragment fragment = new TeamsFragment();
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_teams, container, false);
        ButterKnife.bind(this, view);
        FontHelper.regular(getActivity(), view);
        // The adapter shows the team list held by the League from the arguments, and passing this
        // fragment routes favourite toggles to setFav.
        TeamLeagueAdapter teamLeagueAdapter = new TeamLeagueAdapter(getActivity(), league.getTeamList(), this);
        recyclerViewTeams.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerViewTeams.setAdapter(teamLeagueAdapter);
        teamsPresenter = new TeamsPresenter(getActivity());

        // Same colour scheme as the scorer screen, except that linearLayout here gets the toolbar
        // and night backgrounds.
        isNightMode(getActivity());
        buildLocalization(getActivity());
        return view;
    }


    private void isNightMode(Context context) {
        NightModeHelper.setBackgroundGeneric(context, linearLayout,
                getResources().getColor(R.color.toolbarAndBottomNavigationColorBrightMode),
                getResources().getColor(R.color.NightModeBack));

        NightModeHelper.setBackgroundGeneric(context, linearLayoutBottom,
                getResources().getColor(R.color.backgroundSecondaryColorNew),
                getResources().getColor(R.color.NightModeSeparator));

        // The three header labels get the same pair: ocean_blue first, white second.
        NightModeHelper.setTextColorGeneric(context, number,
                getResources().getColor(R.color.ocean_blue),
                getResources().getColor(R.color.white));

        NightModeHelper.setTextColorGeneric(context, team,
                getResources().getColor(R.color.ocean_blue),
                getResources().getColor(R.color.white));

        NightModeHelper.setTextColorGeneric(context, favorite,
                getResources().getColor(R.color.ocean_blue),
                getResources().getColor(R.color.white));


    }


    // The layout is mirrored for English: RTL direction combined with a 180 degree Y rotation
    private void buildLocalization(Context context) {
        boolean isEnglish = LocalizationHelper.isEnglish(context);
        // When the locale is not English this sets LTR and a rotation of 0, undoing any earlier
        // mirroring.
        linearLayout.setLayoutDirection(isEnglish ? LinearLayout.LAYOUT_DIRECTION_RTL : LinearLayout.LAYOUT_DIRECTION_LTR);
        linearLayout.setRotationY(isEnglish ? 180 : 0);
    }


    @Override
    public void setFav(League.TeamListBean teamList) {
        // Goes by the flag on the team: a team with id 5 and isIsFavourite true leads to
        // insertFavourites(5), and false leads to deleteFavourite(5).
        if (teamList.isIsFavourite())
            teamsPresenter.insertFavourites(teamList.getId());
        else
            teamsPresenter.deleteFavourite(teamList.getId());
    }
}
