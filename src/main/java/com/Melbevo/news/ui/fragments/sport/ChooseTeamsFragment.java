/*
 * Shows a list of leagues beside a three-column grid of the selected league's teams, and lets the
 * user mark teams as favourites. onCreateView connects both RecyclerViews to adapters that report
 * clicks back to this fragment, then asks ChooseTeamsPresenter for the leagues. The presenter
 * answers through getLeagueList or showErrorMessage. Picking a league swaps the grid's contents,
 * and toggling a team sends its id to the presenter. The host activity must implement
 * HeaderEvents, which onAttach captures before onCreateView uses it.
 */
package com.Melbevo.news.ui.fragments.sport;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Melbevo.news.R;
import com.Melbevo.news.adapters.LeagueTextAdapter;
import com.Melbevo.news.adapters.TeamGrid2Adapter;
import com.Melbevo.news.interfaces.events.HeaderEvents;
import com.Melbevo.news.interfaces.events.LeagueTextEvent;
import com.Melbevo.news.interfaces.events.TeamGrid2Event;
import com.Melbevo.news.interfaces.responses.ChooseTeamsResponseEvents;
import com.Melbevo.news.models.responses.League;
import com.Melbevo.news.presenters.ChooseTeamsPresenter;
import com.Melbevo.news.utils.FontHelper;
import com.Melbevo.news.utils.LocalizationHelper;
import com.Melbevo.news.utils.NightModeHelper;

import de.keyboardsurfer.android.widget.crouton.Crouton;
import de.keyboardsurfer.android.widget.crouton.Style;

import java.util.List;

public class ChooseTeamsFragment extends Fragment implements ChooseTeamsResponseEvents, LeagueTextEvent, TeamGrid2Event {

    /**
     * ButterKnife.bind in onCreateView fills these views, so they stay null until then.
     */
    @BindView(R.id.relativeLayout)
    RelativeLayout relativeLayout;

    @BindView(R.id.recycler_view_teams)
    RecyclerView recyclerViewTeams;

    @BindView(R.id.recycler_view_leagues)
    RecyclerView recyclerViewLeagues;

    @BindView(R.id.linear_layout)
    LinearLayout linearLayout;

    /**
     * The fragment is passed to both adapters as their listener, so clicks arrive in clickLeague
     * and setFav.
     */
    private LeagueTextAdapter leagueTextAdapter;
    private TeamGrid2Adapter teamGrid2Adapter;
    private ChooseTeamsPresenter chooseTeamsPresenter;
    private HeaderEvents headerEvents;

    public static Fragment newInstance() {
        return new ChooseTeamsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_choose_teams, container, false);
        // Binding must happen before any bound view is touched below, or the fields are still
        // null.
        ButterKnife.bind(this, view);

        FontHelper.regular(getActivity(), view);

        leagueTextAdapter = new LeagueTextAdapter(getActivity(), this);
        recyclerViewLeagues.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerViewLeagues.setAdapter(leagueTextAdapter);

        teamGrid2Adapter = new TeamGrid2Adapter(getActivity(), this);
        // Three columns, so a league with 7 teams fills rows of 3, 3 and 1.
        recyclerViewTeams.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        recyclerViewTeams.setAdapter(teamGrid2Adapter);

        chooseTeamsPresenter = new ChooseTeamsPresenter(this, getActivity());
        // This request comes after both adapters exist because its callback fills them.
        chooseTeamsPresenter.getLeagueList(true);

        isNightMode(getActivity());
        buildLocalization(getActivity());
        // headerEvents is set in onAttach, which the fragment lifecycle runs before onCreateView.
        headerEvents.setWithHeader(getString(R.string.choose_teams));

        return view;
    }

    private void isNightMode(Context context) {
        NightModeHelper.setBackgroundGeneric(context, relativeLayout, getResources().getColor(R.color.toolbarAndBottomNavigationColorBrightMode), getResources().getColor(R.color.NightModeBack));
    }

    private void buildLocalization(Context context) {
        boolean isEn = LocalizationHelper.isEnglish(context);
        // The two views take opposite directions for the same language: in English the outer
        // layout is right-to-left and the team grid left-to-right, and the reverse otherwise.
        linearLayout.setLayoutDirection(isEn ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR);
        recyclerViewTeams.setLayoutDirection(isEn ? View.LAYOUT_DIRECTION_LTR : View.LAYOUT_DIRECTION_RTL);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host activity does not implement HeaderEvents.
        headerEvents = (HeaderEvents) context;
    }

    @Override
    public void getLeagueList(List<League> leagues) {
        // Skips the update when the fragment is detached or the presenter passed no list.
        if (getActivity() == null || leagues == null)
            return;
        linearLayout.setVisibility(View.VISIBLE);
        leagueTextAdapter.setLeagues(leagues);
        // The grid starts on the first league's teams, so the list must hold at least one league.
        teamGrid2Adapter.setTeamListBeans(leagues.get(0).getTeamList());
    }

    @Override
    public void showErrorMessage(String message) {
        if (getActivity() == null || message == null)
            return;
        Crouton.showText(getActivity(), message, Style.ALERT);
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void clickLeague(int position) {
        // Reads the league back from the adapter's own list, so the position indexes the same list
        // that is shown on screen.
        leagueTextAdapter.setCurrentPos(position);

        teamGrid2Adapter.setTeamListBeans(leagueTextAdapter.getLeagues().get(position).getTeamList());
    }

    @Override
    public void setFav(League.TeamListBean team) {
        // The team's current favourite flag decides the call: true inserts its id into favourites,
        // false deletes it.
        if (team.isIsFavourite())
            chooseTeamsPresenter.insertFavourites(team.getId());
        else
            chooseTeamsPresenter.deleteFavourite(team.getId());
    }
}
