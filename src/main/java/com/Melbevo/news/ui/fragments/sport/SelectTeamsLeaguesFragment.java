/*
 * Onboarding screen where the user picks favourite leagues and teams. A snapping, scaled carousel
 * of leagues drives a vertical list of the centred league's teams, and a search box filters that
 * list. SelectTeamsLeaguesPresenter loads the leagues and reports back through getLeagueList, the
 * progress methods and showErrorMessage. The leagueName field is shared by the carousel listener,
 * the team list's scroll listener and the txt2 header. Confirm collects the ids each adapter
 * reports, sends them to the presenter and navigates on, while skip only navigates; the host must
 * implement Navigator and HeaderEvents.
 */
package com.Melbevo.news.ui.fragments.sport;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.Melbevo.news.R;
import com.Melbevo.news.adapters.LeagueAdapter;
import com.Melbevo.news.adapters.TeamAdapter;
import com.Melbevo.news.interfaces.Navigator;
import com.Melbevo.news.interfaces.events.HeaderEvents;
import com.Melbevo.news.interfaces.responses.SelectTeamsLeaguesResponseEvents;
import com.Melbevo.news.models.requests.LeaguesTeamsFavRequest;
import com.Melbevo.news.models.responses.League;
import com.Melbevo.news.presenters.SelectTeamsLeaguesPresenter;
import com.Melbevo.news.utils.AppManger;
import com.Melbevo.news.utils.FontHelper;
import com.Melbevo.news.utils.LocalizationHelper;
import com.Melbevo.news.utils.NightModeHelper;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.leochuan.ScaleLayoutManager;

import de.keyboardsurfer.android.widget.crouton.Crouton;
import de.keyboardsurfer.android.widget.crouton.Style;

import java.util.ArrayList;
import java.util.List;

public class SelectTeamsLeaguesFragment extends Fragment implements SelectTeamsLeaguesResponseEvents {

    @BindView(R.id.relativeLayout)
    RelativeLayout relativeLayout;

    @BindView(R.id.relative_leagues)
    RelativeLayout relativeLeagues;

    @BindView(R.id.ic_search)
    ImageView icSearch;

    @BindView(R.id.searchText)
    EditText searchText;

    @BindView(R.id.conSearch)
    ConstraintLayout conSearch;

    @BindView(R.id.txt1)
    TextView txt1;

    @BindView(R.id.recyclerViewLeagues)
    RecyclerView recyclerViewLeagues;

    @BindView(R.id.txt2)
    TextView txt2;

    @BindView(R.id.recyclerViewTeams)
    RecyclerView recyclerViewTeams;

    @BindView(R.id.skip)
    TextView skip;

    @BindView(R.id.confirm)
    TextView confirm;

    @BindView(R.id.linearLayoutBottom)
    LinearLayout linearLayoutBottom;

    @BindView(R.id.linear_layout)
    LinearLayout linearLayout;

    @BindView(R.id.app_bar)
    AppBarLayout appBar;

    @BindView(R.id.lottie)
    LottieAnimationView lottie;

    private LeagueAdapter leagueAdapter;
    private TeamAdapter teamAdapter;
    private Navigator navigator;
    private SelectTeamsLeaguesPresenter selectTeamsLeaguesPresenter;
    private HeaderEvents headerEvents;
    /**
     * Name of the league whose teams are shown. It is set on load and on each carousel snap, and
     * shown in txt2 while the team list scrolls down.
     */
    private String leagueName;
    /**
     * Root view kept across view recreation, so returning to this fragment reuses the inflated
     * layout, adapters and loaded data instead of building them again.
     */
    private View view;

    public static Fragment newInstance() {
        return new SelectTeamsLeaguesFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only the first call inflates, binds and requests leagues; later calls fall through to
        // the night-mode and header steps, which run every time.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_select_teams_leagues, container, false);
            ButterKnife.bind(this, view);

            FontHelper.regular(getActivity(), view);

            leagueAdapter = new LeagueAdapter(getActivity());
            // Items are spaced 10 dp apart, converted to pixels for the current screen density.
            ScaleLayoutManager scaleLayoutManager = new ScaleLayoutManager(getActivity(), AppManger.Dp2px(getActivity(), 10));
            // Non-English layouts reverse the carousel so the first league starts from the other
            // side.
            scaleLayoutManager.setReverseLayout(!LocalizationHelper.isEnglish(getActivity()));
            recyclerViewLeagues.setLayoutManager(scaleLayoutManager);
            recyclerViewLeagues.setAdapter(leagueAdapter);

            PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
            // The snap helper centres one league after each fling, and the listener below reads
            // that centred item.
            pagerSnapHelper.attachToRecyclerView(recyclerViewLeagues);
            recyclerViewLeagues.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // Acts only once scrolling has fully stopped, so the passing positions of a
                    // fling do not reload the team list.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        View centerView = pagerSnapHelper.findSnapView(scaleLayoutManager);
                        if (centerView == null) return;

                        // Clearing the search triggers the TextWatcher, which filters the
                        // still-current teams with an empty string before the new league's teams
                        // replace them.
                        searchText.getText().clear();
                        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (imm != null)
                            imm.hideSoftInputFromWindow(searchText.getWindowToken(), 0);

                        // The snapped view's adapter position indexes the adapter's league list;
                        // for example, a centred third card gives pos 2.
                        int pos = scaleLayoutManager.getPosition(centerView);
                        leagueName = leagueAdapter.getLeagues().get(pos).getName();
                        // teamAdapter is assigned further down, but this listener only fires on
                        // user scrolling after onCreateView has finished.
                        teamAdapter.setTeams(leagueAdapter.getLeagues().get(pos).getTeamList());
                    }
                }
            });

            teamAdapter = new TeamAdapter(getActivity());
            recyclerViewTeams.setLayoutManager(new LinearLayoutManager(getActivity()));
            recyclerViewTeams.setAdapter(teamAdapter);
            recyclerViewTeams.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // Scrolling down shows the league name in txt2. Scrolling up, and the
                    // zero-distance callbacks RecyclerView sends after layout changes, restore the
                    // prompt.
                    if (dy > 0) {
                        txt2.setText(leagueName);
                    } else {
                        txt2.setText(getString(R.string.choose_the_team));
                    }
                }
            });

            selectTeamsLeaguesPresenter = new SelectTeamsLeaguesPresenter(this, getActivity());
            // Called after both adapters exist, because the getLeagueList callback fills them.
            selectTeamsLeaguesPresenter.getLeagueList(true);

            searchText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Every edit filters the current league's teams again by the full search text.
                    String mTxt = searchText.getText().toString();
                    teamAdapter.filter(mTxt);
                }
            });
        }
        isNightMode(getActivity());
        // Runs on every view creation, including reuse, so the header state is restored each time
        // the screen returns.
        headerEvents.removeBottomNav();
        return view;
    }

    private void isNightMode(Context context) {
        // Each call gives NightModeHelper a bright and a night variant, for backgrounds, text
        // colours and the search icon tint.
        NightModeHelper.setBackgroundGeneric(context, relativeLayout, getResources().getColor(R.color.toolbarAndBottomNavigationColorBrightMode), getResources().getColor(R.color.NightModeBack));
        NightModeHelper.setBackgroundGeneric(context, appBar, getResources().getColor(R.color.toolbarAndBottomNavigationColorBrightMode), getResources().getColor(R.color.NightModeBack));
        NightModeHelper.setBackgroundGeneric(context, conSearch, getResources().getDrawable(R.drawable.melbevo_sport_search_bright), getResources().getDrawable(R.drawable.melbevo_sport_search_night));
        NightModeHelper.setBackgroundGeneric(context, recyclerViewTeams, getResources().getDrawable(R.drawable.popup_bright), getResources().getDrawable(R.drawable.popup_night_2));
        NightModeHelper.setBackgroundGeneric(context, confirm, getResources().getDrawable(R.drawable.btn_shape_league_bright), getResources().getDrawable(R.drawable.btn_shape_league_night));
        NightModeHelper.setBackgroundGeneric(context, skip, getResources().getDrawable(R.drawable.btn_shape_league_bright), getResources().getDrawable(R.drawable.btn_shape_league_night));

        NightModeHelper.setTextColorGeneric(context, txt1, getResources().getColor(R.color.ocean_blue), getResources().getColor(R.color.white));
        NightModeHelper.setTextColorGeneric(context, txt2, getResources().getColor(R.color.ocean_blue), getResources().getColor(R.color.white));
        NightModeHelper.setTextColorGeneric(context, searchText, getResources().getColor(R.color.ocean_blue), getResources().getColor(R.color.white));

        // This helper takes colour resource ids rather than resolved colours, unlike the text
        // colour calls above.
        NightModeHelper.setTintImageColorGeneric(context, icSearch, R.color.ocean_blue, R.color.white);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Both casts throw ClassCastException unless the host activity implements Navigator and
        // HeaderEvents.
        navigator = (Navigator) context;
        headerEvents = (HeaderEvents) context;
    }

    @OnClick({R.id.confirm, R.id.skip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.confirm:
                // Confirm does nothing until the adapters are built.
                if (leagueAdapter == null || teamAdapter == null)
                    break;
                LeaguesTeamsFavRequest leaguesTeamsFavRequest = new LeaguesTeamsFavRequest();
                leaguesTeamsFavRequest.setLeagueList(getLeagueListBeans());
                leaguesTeamsFavRequest.setTeamList(getTeamListBeans());
                // Navigation follows straight after the request is handed to the presenter,
                // without waiting for its result.
                selectTeamsLeaguesPresenter.insertFavourites(leaguesTeamsFavRequest);
                navigator.navigate("sport_setup");
                break;
            case R.id.skip:
                navigator.navigate("tabs_leagues");
                break;
        }
    }

    /**
     * Wraps each id the league adapter reports in its own request bean, keeping the adapter's
     * order; no ids give an empty list.
     */
    private List<LeaguesTeamsFavRequest.LeagueListBean> getLeagueListBeans() {
        List<LeaguesTeamsFavRequest.LeagueListBean> listBeans = new ArrayList<>();
        for (int id : leagueAdapter.getIds()) {
            LeaguesTeamsFavRequest.LeagueListBean leagueListBean = new LeaguesTeamsFavRequest.LeagueListBean();
            leagueListBean.setId(id);
            listBeans.add(leagueListBean);
        }
        return listBeans;
    }

    /**
     * Same conversion for the team adapter's ids.
     */
    private List<LeaguesTeamsFavRequest.TeamListBean> getTeamListBeans() {
        List<LeaguesTeamsFavRequest.TeamListBean> listBeans = new ArrayList<>();
        for (int id : teamAdapter.getIds()) {
            LeaguesTeamsFavRequest.TeamListBean teamListBean = new LeaguesTeamsFavRequest.TeamListBean();
            teamListBean.setId(id);
            listBeans.add(teamListBean);
        }
        return listBeans;
    }

    @Override
    public void getLeagueList(List<League> leagues) {
        // Ignored when detached or when no list arrived.
        if (getActivity() == null || leagues == null)
            return;

        linearLayout.setVisibility(View.VISIBLE);

        leagueAdapter.setLeagues(leagues);
        // Seeds the team list and leagueName from the first league, matching the carousel's
        // starting position 0, so the list must hold at least one league.
        leagueName = leagues.get(0).getName();
        teamAdapter.setTeams(leagues.get(0).getTeamList());
    }

    @Override
    public void showProgress() {
        // The Lottie animation serves as the loading indicator.
        lottie.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        lottie.setVisibility(View.GONE);
    }

    @Override
    public void showErrorMessage(String message) {
        if (getActivity() == null || message == null)
            return;
        Crouton.showText(getActivity(), message, Style.ALERT);
    }
}
