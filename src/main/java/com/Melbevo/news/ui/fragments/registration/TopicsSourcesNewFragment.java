/*
 * Lets the user pick news sources per topic section, optionally filtered by location, then saves
 * the choice to the server and subscribes to matching push topics. onCreateView builds the view
 * once and asks SourceLocationPresenter for data, and getSourcesLocationsResponse adds a synthetic
 * "All" location and "All" section (both ID 0) before filterTopicsWithLocations draws the
 * ViewPager. The continue button, or skip, gathers selections into SelectionNewsRequest beans; the
 * presenter's sendSources callback then sends listTopics as notification settings, and
 * SendNotificationSettingsResponse decides where to navigate. sourceLocation, locID, listTopics
 * and isRefresh are shared across these steps, and onAttach must set fromHome and toBack before
 * onCreateView reads them.
 */
package com.Melbevo.news.ui.fragments.registration;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.Melbevo.news.R;
import com.Melbevo.news.adapters.LocationsSourcesAdapter;
import com.Melbevo.news.adapters.ViewPagerTopicsAdapter;
import com.Melbevo.news.interfaces.Navigator;
import com.Melbevo.news.interfaces.events.HeaderEvents;
import com.Melbevo.news.interfaces.events.TopicChange;
import com.Melbevo.news.interfaces.responses.SearchSourcesResponse;
import com.Melbevo.news.interfaces.responses.TopicsSourcesResponseEvents;
import com.Melbevo.news.models.requests.SelectionNewsRequest;
import com.Melbevo.news.models.responses.SourceLocation;
import com.Melbevo.news.presenters.SourceLocationPresenter;
import com.Melbevo.news.ui.activities.HomeActivity;
import com.Melbevo.news.ui.activities.RegisterActivity;
import com.Melbevo.news.utils.AnalyticsHelper;
import com.Melbevo.news.utils.AppManger;
import com.Melbevo.news.utils.FontHelper;
import com.Melbevo.news.utils.LocalizationHelper;
import com.Melbevo.news.utils.NightModeHelper;
import com.Melbevo.news.utils.SharedPreferencesHelper;
import com.Melbevo.news.utils.notifications.FirebaseTopicHelper;
import com.google.gson.Gson;
import com.nshmura.recyclertablayout.RecyclerTabLayout;

import de.keyboardsurfer.android.widget.crouton.Crouton;
import de.keyboardsurfer.android.widget.crouton.Style;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentSkipListSet;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

/**
 * Receives presenter callbacks through both interfaces; onResponse belongs to
 * SearchSourcesResponse, and this fragment passes itself to the host activity's
 * updateTopicsAndSources.
 */
public class TopicsSourcesNewFragment extends Fragment implements TopicsSourcesResponseEvents
        , SearchSourcesResponse {

    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.topics_continue_txt)
    TextView topicsContinueTxt;
    @BindView(R.id.topics_continue_cons)
    ConstraintLayout topicsContinueCons;
    @BindView(R.id.countries)
    TextView countries;
    @BindView(R.id.countriesEng)
    TextView countriesEng;
    @BindView(R.id.materialProgressBar)
    MaterialProgressBar materialProgressBar;
    @BindView(R.id.linearPage)
    LinearLayout linearPage;
    @BindView(R.id.relativeRecycler_tab_layout)
    RelativeLayout relativeRecycler_tab_layout;
    @BindView(R.id.relativeLayout)
    RelativeLayout relativeLayout;
    @BindView(R.id.recycler_tab_layout)
    RecyclerTabLayout recycler_tab_layout;
    @BindView(R.id.recycler_tab_layout_night_mode)
    RecyclerTabLayout recycler_tab_layout_night_mode;
    @BindView(R.id.relativeLayoutCountries)
    RelativeLayout relativeLayoutCountries;
    @BindView(R.id.locations)
    RecyclerView locations;
    @BindView(R.id.headerTxt)
    TextView headerTxt;
    @BindView(R.id.search_img)
    ImageView searchImg;
    @BindView(R.id.header)
    LinearLayout header;
    @BindView(R.id.line1)
    View line1;
    @BindView(R.id.line2)
    View line2;
    @BindView(R.id.line3)
    View line3;

    /**
     * Only assigned when fromHome is true, and only used under that same condition.
     */
    private HeaderEvents headerEvents;
    private SourceLocationPresenter sourceLocationPresenter;
    /**
     * fromHome comes from the "fromHome" argument and picks the host activity type, the button
     * label and the header; toBack comes from "fromHomeEmpty", shows an alert on creation and
     * sends the user Home after saving.
     */
    private boolean fromHome = false, toBack = false;
    /**
     * Cached so later onCreateView calls reuse the inflated layout, its bindings and the loaded
     * data instead of fetching again.
     */
    private View view;
    private Navigator navigator;
    /**
     * Server model that is changed in place: sections and locations each gain a synthetic ID 0
     * "All" entry, and that entry is skipped when sending.
     */
    private SourceLocation sourceLocation;
    /**
     * Section IDs chosen in topicsContinueCons or skip; sendSources later passes them to
     * setNotificationsSettings, so they must be filled before the send callback arrives.
     */
    private ArrayList<Integer> listTopics;
    private SharedPreferencesHelper sharedPreferencesHelper;
    private ViewPagerTopicsAdapter viewPagerTopicsAdapter;
    /**
     * Set by the adapter's refreshViewPager callback and consumed by the next page scroll state
     * change, so each flagged change triggers exactly one notifyDataSetChanged.
     */
    private boolean isRefresh = false;
    /**
     * Last location picked in the strip; 0 means all locations, and rebuilds reuse it so the
     * filter survives a refresh.
     */
    private int locID = 0;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Both checks skip hiding the keyboard when the activity, the fragment view or the input
        // service is missing.
        if (getActivity() != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            // Hide the keyboard using the fragment view's window token.
            View v = getView();
            if (v != null && imm != null) {
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only the first call inflates, binds, fetches and adds the page listener; later calls
        // return the cached view, so the listener is never added twice.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_topics_sources_new, container, false);
            ButterKnife.bind(this, view);
            FontHelper.regular(getActivity(), view);
            if (getActivity() != null)
                sharedPreferencesHelper = new SharedPreferencesHelper(getActivity());

            isNightMode(getActivity());
            // From home, the fragment's own header is hidden and the host's header is configured
            // at the end of this method instead.
            if (fromHome) {
                header.setVisibility(View.GONE);
                topicsContinueTxt.setText(getString(R.string.save));
            } else {
                // Marks the registration topic step as pending; sendSources clears it after the
                // server accepts the sources.
                sharedPreferencesHelper.setIsTopic(true);
                topicsContinueTxt.setText(getString(R.string.skip));
            }
            if (toBack) {
                Crouton.showText(getActivity(), getString(R.string.choose_one_source_at_least), Style.ALERT);
            }
            LinearLayoutManager HorizontalLayout
                    = new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false);
            locations.setLayoutManager(HorizontalLayout);
            sourceLocationPresenter = new SourceLocationPresenter(this, getActivity());

            /**
             * get source location from server.
             */
            sourceLocationPresenter.getSourcesLocations(0, 0);

            /**
             * refresh the view pager when a change is pending.
             */
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {

                }

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageScrollStateChanged(int state) {
                    // Refreshes the pager only when the adapter has flagged a change, then clears
                    // the flag.
                    if (viewPagerTopicsAdapter != null && isRefresh) {
                        viewPagerTopicsAdapter.notifyDataSetChanged();
                        isRefresh = false;
                    }
                }
            });
        }

        // Runs on every onCreateView, not just the first, so the host can push changed sources;
        // the cast must match the host chosen by fromHome or it throws ClassCastException.
        if (getActivity() != null) {
            // to update data with deleted and newly added Sources.
            if (fromHome) {
                ((HomeActivity) getActivity()).updateTopicsAndSources(this);
            } else {
                ((RegisterActivity) getActivity()).updateTopicsAndSources(this);
            }
        }

        // Exactly one of the two country labels is shown, chosen by whether the app language is
        // English.
        if (LocalizationHelper.isEnglish(getActivity())) {
            countries.setVisibility(View.GONE);
            countriesEng.setVisibility(View.VISIBLE);
        } else {
            countries.setVisibility(View.VISIBLE);
            countriesEng.setVisibility(View.GONE);
        }
        headerTxt.setText(getString(R.string.topicsSourcesPage));
        // headerEvents is non-null here because onAttach sets it whenever fromHome is true.
        if (fromHome) {
            headerEvents.removeBottomNavWithHeader(getString(R.string.topicsSources));
        }
        // The static screen name is set before sendAnalytics reads it.
        AnalyticsHelper.AnalyticsNAME = "Topics and Sources Page";
        AnalyticsHelper.sendAnalytics(getActivity());
        return view;
    }

    /**
     * Change layout design color if night mode is on.
     */
    private void isNightMode(Context context) {
        // Each NightModeHelper call takes the bright-mode value followed by the night-mode value
        // for one view.
        NightModeHelper.setRecyclerTabLayout(context, recycler_tab_layout, recycler_tab_layout_night_mode);
        NightModeHelper.setBackgroundGeneric(context, header, getResources().getColor(R.color.toolbarAndBottomNavigationColorBrightMode),
                getResources().getColor(R.color.toolbarAndBottomNavigationColorNightMode));
        NightModeHelper.setBackgroundGeneric(context, relativeLayout, getResources().getColor(R.color.white),
                getResources().getColor(R.color.NightModeBack));
        NightModeHelper.setBackgroundGeneric(context, relativeRecycler_tab_layout, getResources().getColor(R.color.white),
                getResources().getColor(R.color.NightModeCells));
        NightModeHelper.setTintImageColorGeneric(context, searchImg, R.color.ocean_blue, R.color.white);
        NightModeHelper.setTextColorGeneric(context, countries, getResources().getColor(R.color.dark_grey_blue), getResources().getColor(R.color.white));
        NightModeHelper.setTextColorGeneric(context, countriesEng, getResources().getColor(R.color.dark_grey_blue), getResources().getColor(R.color.white));
        NightModeHelper.setTextColorGeneric(context, headerTxt, getResources().getColor(R.color.dark_grey_blue),
                getResources().getColor(R.color.white));
        NightModeHelper.setBackgroundGeneric(context, line1, getResources().getColor(R.color.separator),
                getResources().getColor(R.color.NightModeSeparator));
        NightModeHelper.setBackgroundGeneric(context, line2, getResources().getColor(R.color.separator),
                getResources().getColor(R.color.NightModeSeparator));
        NightModeHelper.setBackgroundGeneric(context, line3, getResources().getColor(R.color.separator),
                getResources().getColor(R.color.NightModeSeparator));
        NightModeHelper.setBackgroundGeneric(context, topicsContinueCons,
                context.getResources().getDrawable(R.drawable.button_dark_grey_night_mode),
                context.getResources().getDrawable(R.drawable.button_dark_grey_basic));
        NightModeHelper.setTextColorGeneric(context, topicsContinueTxt,
                getResources().getColor(R.color.ocean_blue),
                getResources().getColor(R.color.white));
    }

    /**
     * fill selects layout with locations and all news.
     */
    private void refreshSourceLocation(SourceLocation s) {
        // remove the All section (ID 0, wherever it is), then add it again manually.
        for (int i = s.getSection().size() - 1; i >= 0; i--)
            if (s.getSection().get(i).getID() == 0) s.getSection().remove(i);
        // The field is replaced before allNews runs, because allNews and isSelectSource read
        // sourceLocation rather than the parameter.
        sourceLocation = s;
        SourceLocation.SectionBean sectionAll = new SourceLocation.SectionBean();
        sectionAll.setID(0);
        sectionAll.setTitle(getString(R.string.selectAll));
        // allNews reads the sections after the old All was removed, so it merges only real
        // sections; e.g. A{1,2} and B{2,3} give All{1,2,3}.
        sectionAll.setNews(allNews());
        sourceLocation.getSection().add(0, sectionAll);
        // As in getSourcesLocationsResponse, the reverse puts All last outside English.
        if (!LocalizationHelper.isEnglish(getActivity()))
            Collections.reverse(sourceLocation.getSection());
        // Reuses the stored location so the user's location filter stays applied after a refresh.
        filterTopicsWithLocations(locID);
        checkSkipButtonDesign(sourceLocation.getSection());
    }

    /**
     * Only relabels in the registration flow: "continue" once any source in any section is
     * selected, otherwise "skip".
     */
    private void checkSkipButtonDesign(List<SourceLocation.SectionBean> section) {
        if (!fromHome && section != null) {
            if (checkMoreThanOne(section))
                topicsContinueTxt.setText(getString(R.string.continueTxt));
            else
                topicsContinueTxt.setText(getString(R.string.skip));
        }
    }

    @OnClick(R.id.topics_continue_cons)
    void topicsContinueCons() {
        // Does nothing until the server data has arrived.
        if (getActivity() != null && sourceLocation != null) {
            listTopics = new ArrayList<>();
            List<SelectionNewsRequest.ListBean> selections = new ArrayList<>();
            if (sourceLocation.getSection() != null) {
                for (int i = 0; i < sourceLocation.getSection().size(); i++) {
                    // The All section (ID 0) is skipped because its entries only repeat sources
                    // from real sections.
                    if (sourceLocation.getSection().get(i).getID() != 0) {
                        SelectionNewsRequest.ListBean listMore = new SelectionNewsRequest.ListBean();
                        listMore.setSectionID(sourceLocation.getSection().get(i).getID());
                        List<Integer> listIdsLess = new ArrayList<>();
                        // Collects selected source IDs; e.g. section 5 with source 10 selected and
                        // 11 not gives ListBean{section 5, sources [10]} and listTopics [5].
                        for (int j = 0; j < sourceLocation.getSection().get(i).getNews().size(); j++) {
                            if (sourceLocation.getSection().get(i).getNews().get(j).isSelected())
                                listIdsLess.add(sourceLocation.getSection().get(i).getNews().get(j).getID());
                        }
                        // A section with no selected source is neither subscribed, recorded in
                        // listTopics, nor sent.
                        if (listIdsLess.size() != 0) {
                            listTopics.add(sourceLocation.getSection().get(i).getID());
                            // Subscribes to a push topic named by a fixed prefix plus the section
                            // ID, before the server has confirmed the save.
                            FirebaseTopicHelper.subscribe("ZagCustomA" + sourceLocation.getSection().get(i).getID());
                            listMore.setSources(listIdsLess);
                            selections.add(listMore);
                        }
                    }
                }
            }
            // With nothing selected, home mode shows an alert and keeps the screen, while
            // registration falls back to skip.
            if (selections.size() != 0) {
                sourceLocationPresenter.sendSelectedSources(selections);
            } else {
                if (fromHome) {
                    Crouton.showText(getActivity(), getString(R.string.should_one_source), Style.ALERT);
                } else {
                    skip();
                }
            }
        }
    }

    /**
     * Sends every source of every real section, ignoring selection flags.
     */
    private void skip() {
        if (sourceLocation != null) {
            listTopics = new ArrayList<>();
            List<SelectionNewsRequest.ListBean> selections = new ArrayList<>();
            if (sourceLocation.getSection() != null) {
                for (int i = 0; i < sourceLocation.getSection().size(); i++) {
                    if (sourceLocation.getSection().get(i).getID() != 0) {
                        SelectionNewsRequest.ListBean listMore = new SelectionNewsRequest.ListBean();
                        listMore.setSectionID(sourceLocation.getSection().get(i).getID());
                        // Unlike topicsContinueCons, each real section is recorded and subscribed
                        // even when it has no sources and is left out of the request.
                        listTopics.add(sourceLocation.getSection().get(i).getID());
                        FirebaseTopicHelper.subscribe("ZagCustomA" + sourceLocation.getSection().get(i).getID());
                        List<Integer> listIdsLess = new ArrayList<>();
                        for (int j = 0; j < sourceLocation.getSection().get(i).getNews().size(); j++) {
                            listIdsLess.add(sourceLocation.getSection().get(i).getNews().get(j).getID());
                        }
                        if (listIdsLess.size() != 0) {
                            listMore.setSources(listIdsLess);
                            selections.add(listMore);
                        }
                    }
                }
            }
            // Sends even when selections is empty.
            sourceLocationPresenter.sendSelectedSources(selections);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement Navigator, and also HeaderEvents when fromHome is true,
        // or these casts throw ClassCastException.
        navigator = (Navigator) context;
        if (getArguments() != null) {
            fromHome = getArguments().getBoolean("fromHome", false);
            toBack = getArguments().getBoolean("fromHomeEmpty", false);
        }
        if (fromHome)
            headerEvents = (HeaderEvents) context;
    }

    /**
     * Detach the cached view from its parent so it can be reused.
     */
    @Override
    public void onDestroyView() {
        // The cached view keeps its parent unless removed, and re-adding a view that already has a
        // parent throws IllegalStateException; removeAllViews clears every child of that parent,
        // not only this view.
        if (getView() != null) {
            ViewGroup parent = (ViewGroup) getView().getParent();
            if (parent != null)
                parent.removeAllViews();
        }
        super.onDestroyView();
        // Pending croutons are dropped so alerts do not outlive the view.
        Crouton.cancelAllCroutons();
    }

    @Override
    public void getSourcesLocationsResponse(SourceLocation s) {
        if (getActivity() != null) {
            linearPage.setVisibility(View.VISIBLE);
            // Replaces any earlier model, so the synthetic entries below are added to fresh lists
            // only.
            sourceLocation = s;
            if (sourceLocation.getLocation() != null) {
                // Synthetic "All" location with ID 0, checked by default; its image field holds a
                // drawable resource ID as text, chosen by language.
                SourceLocation.LocationBean allLocation = new SourceLocation.LocationBean();
                allLocation.setID(0);
                allLocation.setName(getString(R.string.allTxt));
                allLocation.setImgURL(String.valueOf(LocalizationHelper.isEnglish(getActivity()) ?
                        R.drawable.all_word : R.drawable.all_arabic));
                allLocation.setChecked(true);
                sourceLocation.getLocation().add(0, allLocation);
                LocationsSourcesAdapter AppAdapter = new LocationsSourcesAdapter(getActivity(),
                        sourceLocation.getLocation(),
                        id -> {
                            locID = id;
                            filterTopicsWithLocations(id);
                        });
                locations.setAdapter(AppAdapter);
            }
            if (sourceLocation.getSection() != null) {
                SourceLocation.SectionBean sectionAll = new SourceLocation.SectionBean();
                sectionAll.setID(0);
                sectionAll.setTitle(getString(R.string.selectAll));
                // allNews runs before All is inserted, so it covers only the real sections.
                sectionAll.setNews(allNews());
                sourceLocation.getSection().add(0, sectionAll);
                // Outside English the reversed list puts All last, and drawViewPager opens the
                // last page, so All is the first page shown in both cases.
                if (!LocalizationHelper.isEnglish(getActivity()))
                    Collections.reverse(sourceLocation.getSection());
                checkSkipButtonDesign(sourceLocation.getSection());
                filterTopicsWithLocations(locID);
            }
        }
    }

    private void filterTopicsWithLocations(int id) {
        List<SourceLocation.SectionBean> list = new ArrayList<>();
        // ID 0 keeps every section, All included.
        if (id == 0) {
            list.addAll(sourceLocation.getSection());
        } else {
            for (int i = 0; i < sourceLocation.getSection().size(); i++) {
                for (int j = 0; j < sourceLocation.getSection().get(i).getNews().size(); j++) {
                    // Keeps a section if any of its sources has this location, and break stops it
                    // being added twice; e.g. location 3 keeps A with sources at locations {1,3}
                    // and drops B with only {1}. All always holds every source, so it is kept
                    // whenever any section matches.
                    if (sourceLocation.getSection().get(i).getNews().get(j).getLocationID() == id) {
                        list.add(sourceLocation.getSection().get(i));
                        break;
                    }
                }
            }
        }
        // The sources inside kept sections are not filtered here; the adapter receives the
        // location ID.
        drawViewPager(list, id);
    }

    /**
     * draw the sections as view pager tabs.
     */
    private void drawViewPager(List<SourceLocation.SectionBean> list, int id) {
        // A new adapter replaces the old one on every filter change.
        viewPagerTopicsAdapter = new ViewPagerTopicsAdapter(getActivity(), list, id
                , new TopicChange() {
            @Override
            public void checkCounterMoreThanOne() {
                // Re-checks the label against all sections, not only the filtered list shown.
                checkSkipButtonDesign(sourceLocation.getSection());
            }

            @Override
            public void msgSelectionSource(boolean b) {
                if (getActivity() != null) {
                    if (b) {
                        Crouton.showText(getActivity(), getString(R.string.source_added), Style.INFO);
                    } else {
                        Crouton.showText(getActivity(), getString(R.string.sources_removed), Style.ALERT);
                    }
                }
            }

            @Override
            public void refreshViewPager() {
                // Only flags the change; the pager listener in onCreateView applies it on the next
                // scroll state change.
                isRefresh = true;
            }
        });
        viewPager.setAdapter(viewPagerTopicsAdapter);
        // Opens the last page in non-English layouts, where reversal has put All at the end.
        if (!LocalizationHelper.isEnglish(getActivity()))
            viewPager.setCurrentItem(viewPagerTopicsAdapter.getCount() - 1);
        // Both tab strips are bound to the same pager, one styled for each mode.
        recycler_tab_layout.setUpWithViewPager(viewPager);
        recycler_tab_layout_night_mode.setUpWithViewPager(viewPager);
    }

    /**
     * Returns true as soon as one source anywhere is selected; break leaves only the inner loop,
     * so the outer loop keeps scanning without changing the result. An empty list gives false.
     */
    private boolean checkMoreThanOne(List<SourceLocation.SectionBean> section) {
        boolean anySelected = false;
        for (int i = 0; i < section.size(); i++) {
            for (int j = 0; j < section.get(i).getNews().size(); j++) {
                if (section.get(i).getNews().get(j).isSelected()) {
                    anySelected = true;
                    break;
                }
            }
        }
        return anySelected;
    }

    @Override
    public void showProgress() {
        materialProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        materialProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void showErrorMessage(String s) {
        // Null messages are ignored.
        if (getActivity() != null)
            if (s != null)
                Crouton.showText(getActivity(), s, Style.ALERT);
    }

    @Override
    public void sendSources(Boolean result) {
        if (getActivity() != null) {
            // Second step after a successful save: subscribe to the general topic, clear the
            // pending-topic flag, then send the section IDs gathered on the last button press.
            if (result) {
                FirebaseTopicHelper.subscribe("ZagGeneralA");
                sharedPreferencesHelper.setIsTopic(false);
                sourceLocationPresenter.setNotificationsSettings(listTopics);
            } else {
                Crouton.showText(getActivity(), getString(R.string.connectionFailedMessage), Style.ALERT);
            }
        }
    }

    @Override
    public void SendNotificationSettingsResponse(Boolean result) {
        if (getActivity() != null) {
            // Final step: toBack and registration go Home, home mode stays and shows "saved"; the
            // home source-change flag is set except in registration.
            if (result) {
                if (toBack) {
                    navigator.navigate("Home");
                    AppManger.CheckChanged.HomeSource = true;
                } else {
                    if (fromHome) {
                        Crouton.showText(getActivity(), getString(R.string.saved), Style.INFO);
                        AppManger.CheckChanged.HomeSource = true;
                    } else {
                        navigator.navigate("Home");
                    }
                }
                // Cleared on every successful save, whichever branch ran.
                AppManger.CheckChanged.isTopic = false;
                AnalyticsHelper.AnalyticsCONTENT = "Topics and Sources Page";
            } else {
                Crouton.showText(getActivity(), getString(R.string.connectionFailedMessage), Style.ALERT);
            }
        }
    }

    // to go screen Search Fragment
    @OnClick(R.id.search_img)
    public void searchImg() {
        // Hands the search screen the whole model as JSON, including the synthetic All entries and
        // the current selection flags.
        navigator.searchInSources(fromHome, new Gson().toJson(sourceLocation));
    }

    // to refresh data with the updated source locations.
    @Override
    public void onResponse(SourceLocation sourceLocation) {
        // Rebuilds from the updated data; refreshSourceLocation strips the old All section first
        // so a second one is never added.
        refreshSourceLocation(sourceLocation);
    }

    /**
     * to get all news sources without duplicates.
     */
    private List<SourceLocation.SectionBean.NewsBean> allNews() {
        // Copies each source ID once, keeping the fields of its first occurrence in section order.
        List<SourceLocation.SectionBean.NewsBean> news = new ArrayList<>();
        Set<Integer> container = new ConcurrentSkipListSet<>();
        for (int i = 0; i < sourceLocation.getSection().size(); i++) {
            for (int j = 0; j < sourceLocation.getSection().get(i).getNews().size(); j++) {
                // The ID is recorded after every occurrence, so later duplicates are skipped.
                if (!container.contains(sourceLocation.getSection().get(i).getNews().get(j).getID())) {
                    SourceLocation.SectionBean.NewsBean s = new SourceLocation.SectionBean.NewsBean();
                    s.setID(sourceLocation.getSection().get(i).getNews().get(j).getID());
                    // A merged entry is selected only if all its copies in real sections are; e.g.
                    // source 7 selected in A but not in B gives an unselected entry.
                    s.setSelected(isSelectSource(sourceLocation.getSection().get(i).getNews().get(j).getID()));
                    s.setCategory(sourceLocation.getSection().get(i).getNews().get(j).getCategory());
                    s.setDomainURL(sourceLocation.getSection().get(i).getNews().get(j).getDomainURL());
                    s.setImgURl(sourceLocation.getSection().get(i).getNews().get(j).getImgURl());
                    s.setLocationID(sourceLocation.getSection().get(i).getNews().get(j).getLocationID());
                    s.setTitle(sourceLocation.getSection().get(i).getNews().get(j).getTitle());
                    news.add(s);
                }
                container.add(sourceLocation.getSection().get(i).getNews().get(j).getID());
            }
        }
        return news;
    }

    /**
     * to check if the id news is selected or not.
     */
    private boolean isSelectSource(int id) {
        // Counts the copies of this ID in real sections and how many are selected, returning true
        // when the two counts match.
        boolean allSelected = false;
        int count = 0;
        int selectedCount = 0;
        for (int i = 0; i < sourceLocation.getSection().size(); i++) {
            if (sourceLocation.getSection().get(i).getID() != 0) {
                for (int j = 0; j < sourceLocation.getSection().get(i).getNews().size(); j++) {
                    if (id == sourceLocation.getSection().get(i).getNews().get(j).getID()) {
                        count++;
                        if (sourceLocation.getSection().get(i).getNews().get(j).isSelected()) {
                            selectedCount++;
                        }
                    }

                }
            }
        }
        // An ID found in no real section gives 0 == 0 and counts as selected.
        if (count == selectedCount) {
            allSelected = true;
        }
        return allSelected;
    }
}
