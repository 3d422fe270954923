/*
 * Runs a search screen: before a query it shows search history, popular picks and recommended
 * sources, and after one it pages results into a list that topic and source spinners can filter.
 * onCreateView builds the adapters and starts three presenter requests, and the matching response
 * methods fill them. Queries enter through performSearch or passSearchValue, both of which reach
 * callingAPI. Scrolling to the bottom calls loadMore, which asks for the next page using the last
 * item's timestamp. homeArticles, searchTimeStamp, loadORChange and isLoading together decide
 * whether a response replaces or extends the list. Follow changes to sources travel through an
 * activity-scoped SelectionSourceViewModel and are copied into every source list held here.
 */
package com.Melbevo.news.ui.fragments.general;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Melbevo.news.R;
import com.Melbevo.news.adapters.HomeNewsAdapter;
import com.Melbevo.news.adapters.SearchHistoryAdapter;
import com.Melbevo.news.adapters.SearchPicksAdapter;
import com.Melbevo.news.adapters.SourceFilterAdapter;
import com.Melbevo.news.adapters.SourceNewAdapter;
import com.Melbevo.news.adapters.TopicsFilterAdapter;
import com.Melbevo.news.interfaces.Navigator;
import com.Melbevo.news.interfaces.events.HeaderEvents;
import com.Melbevo.news.interfaces.events.HomeClickEvents;
import com.Melbevo.news.interfaces.events.SearchChange;
import com.Melbevo.news.interfaces.events.SearchEvents;
import com.Melbevo.news.interfaces.events.SearchHistoryEvents;
import com.Melbevo.news.interfaces.events.SourceChange;
import com.Melbevo.news.interfaces.responses.SearchResponseEvents;
import com.Melbevo.news.models.requests.SearchRequest;
import com.Melbevo.news.models.responses.HomeArticle;
import com.Melbevo.news.models.responses.PollModel;
import com.Melbevo.news.models.responses.SourceLocation;
import com.Melbevo.news.models.responses.VisibleObj;
import com.Melbevo.news.models.viewmodel.SelectionSourceViewModel;
import com.Melbevo.news.presenters.SearchPresenter;
import com.Melbevo.news.ui.activities.HomeActivity;
import com.Melbevo.news.utils.AnalyticsHelper;
import com.Melbevo.news.utils.AppManger;
import com.Melbevo.news.utils.FontHelper;
import com.Melbevo.news.utils.LocalizationHelper;
import com.Melbevo.news.utils.NightModeHelper;
import com.Melbevo.news.utils.ShareHelper;
import com.Melbevo.news.utils.SharedPreferencesHelper;
import com.Melbevo.news.utils.SwipeToDeleteCallback;
import com.facebook.share.widget.ShareDialog;
import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.llollox.androidtoggleswitch.widgets.ToggleSwitch;

import de.keyboardsurfer.android.widget.crouton.Crouton;
import de.keyboardsurfer.android.widget.crouton.Style;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentSkipListSet;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

/**
 * Implements the callback interfaces so the presenter and adapters it creates can be handed this
 * fragment as their listener.
 */
public class SearchFragment extends Fragment implements SearchResponseEvents, HomeClickEvents, SearchHistoryEvents
        , SourceChange, SearchEvents {
    private static final String TAG = "SearchFragment";

    /**
     * The inflated root is kept after the view is destroyed, so onCreateView can return the same
     * tree and skip rebuilding adapters and reissuing requests.
     */
    private View view;
    /**
     * True while a next-page request is pending. The scroll listener sets it after loadMore and
     * getSearchResultResponse clears it, which stops the bottom-of-scroll check from firing
     * repeated loads.
     */
    private boolean isLoading = false;
    private Navigator navigator;
    private SearchPresenter searchPresenter;

    /**
     * Last query sent. loadMore reuses it for later pages, and an empty value makes a response
     * return to the landing view instead of showing results.
     */
    private String searchStringTxt = "";

    private HomeNewsAdapter homeNewsAdapter;
    private SearchPicksAdapter searchPicksAdapter;
    private SourceNewAdapter sourceNewAdapter;
    private SourceFilterAdapter sourceFilterAdapter;
    private TopicsFilterAdapter topicsFilterAdapter;
    private SearchHistoryAdapter searchHistoryAdapter;

    @BindView(R.id.recycler_view_search_history)
    RecyclerView recycler_view_search_history;

    @BindView(R.id.recycler_view_sources)
    RecyclerView recycler_view_sources;

    @BindView(R.id.searchResultRecycler)
    RecyclerView searchResultRecycler;

    @BindView(R.id.picksRecycler)
    RecyclerView picksRecycler;

    @BindView(R.id.spinnerTopics)
    Spinner spinnerTopics;

    @BindView(R.id.conTopic)
    ConstraintLayout conTopic;

    @BindView(R.id.conSource)
    ConstraintLayout conSource;

    private SearchChange searchChange;
    @BindView(R.id.spinnerSource)
    Spinner spinnerSource;

    @BindView(R.id.toggle_switch)
    ToggleSwitch toggleSwitch;

    @BindView(R.id.toggle_switch_night_mode)
    ToggleSwitch toggleSwitchNightMode;

    @BindView(R.id.searchWordsLayout)
    LinearLayout searchWordsLayout;

    @BindView(R.id.linearSpinners)
    LinearLayout linearSpinners;

    @BindView(R.id.nestedScrollViewSecond)
    NestedScrollView nestedScrollViewSecond;

    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;

    private SourceLocation sourceLocation;

    /**
     * Paging cursor. A value of 0 marks the next response as a first page, which resets the list
     * and rebuilds the adapter; otherwise it holds the timestamp of the last item already
     * requested past.
     */
    private long searchTimeStamp;
    /**
     * Marked as the search page in onCreateView and passed to each new HomeNewsAdapter.
     */
    private VisibleObj visibleObj = new VisibleObj();

    @BindView(R.id.mostWords)
    TextView mostWords;

    @BindView(R.id.mostSources)
    TextView mostSources;

    @BindView(R.id.searchHint)
    TextView searchHint;

    @BindView(R.id.topicsAlias)
    TextView topicsAlias;

    @BindView(R.id.sourceAlias)
    TextView sourceAlias;

    @BindView(R.id.separableTopicsAlias)
    View separableTopicsAlias;

    @BindView(R.id.separableSourceAlias)
    View separableSourceAlias;

    @BindView(R.id.searchLayout)
    RelativeLayout searchLayout;

    @BindView(R.id.constraintLayout)
    ConstraintLayout constraintLayout;

    /**
     * Current spinner picks. The value 0 is the id given to the synthetic "all" section and "all"
     * source entries in getSourcesLocationsResponse.
     */
    private int sectionID = 0;
    private int sourceID = 0;
    /**
     * Selected toggle index, kept on the fragment so a recreated view restores it. 0 filters by
     * the spinners, 2 shows source rows, and any other value shows the plain list (see
     * setNewsItems).
     */
    private int positionToggle = 0;

    private HeaderEvents headerEvents;
    private static int currentPositionOnScroll;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        navigator = (Navigator) context;
        headerEvents = (HeaderEvents) context;

        searchChange = (SearchChange) context;

    }

    /**
     * callingAPI sets this so the next response replaces the list instead of appending to it;
     * getSearchResultResponse clears it once the replacement is done.
     */
    private boolean loadORChange;
    /**
     * Holds Object because it mixes fetched HomeArticle items with the synthetic type -3 sources
     * row. callingAPI creates a new list for each query, so it is null before the first search.
     */
    private List<Object> homeArticles;
    /**
     * Deduplicated union of all sources, copied before the "all" entry is prepended. showSources
     * matches query words against it and refreshSourceList keeps its selection flags current.
     */
    private List<SourceLocation.SectionBean.NewsBean> newsBeans;

    /**
     * Sources whose titles matched the current query; showSources rebuilds it for each search and
     * getSearchResultResponse wraps it in the type -3 row.
     */
    private List<SourceLocation.SectionBean.NewsBean> newsBeansFiltered = new ArrayList<>();

    @BindView(R.id.materialProgressBar)
    MaterialProgressBar materialProgressBar;

    private SharedPreferencesHelper sharedPreferencesHelper;
    private SelectionSourceViewModel selectionSourceViewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Setup runs only on the first call. Later calls reuse the cached view but still run
        // everything after this block, since observers are tied to the new view lifecycle owner
        // and theming or language may have changed.
        if (view == null) {
            view = inflater.inflate(R.layout.search, container, false);
            ButterKnife.bind(this, view);
            FontHelper.regular(getActivity(), view);

            visibleObj.setSearchPage(true);

            // Nested scrolling is turned off so these lists move with the enclosing
            // NestedScrollView instead of scrolling on their own.
            recycler_view_search_history.setNestedScrollingEnabled(false);
            recycler_view_sources.setNestedScrollingEnabled(false);
            picksRecycler.setNestedScrollingEnabled(false);

            // Both the preferences helper and the activity-scoped view model need the activity;
            // the history adapter and the observers below depend on them.
            if (getActivity() != null) {
                sharedPreferencesHelper = new SharedPreferencesHelper(getActivity());
                selectionSourceViewModel = new ViewModelProvider(getActivity()).get(SelectionSourceViewModel.class);
            }

            // reverseLayout is taken from the language check, so the horizontal order of picks
            // flips between English and the other language.
            picksRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, LocalizationHelper.isEnglish(getActivity())));
            searchPicksAdapter = new SearchPicksAdapter(getActivity(), this);
            picksRecycler.setAdapter(searchPicksAdapter);
            picksRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);

                }

                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    if (recyclerView.getLayoutManager() != null) {
                        // The cast relies on the LinearLayoutManager set on picksRecycler just
                        // above.
                        int lastVisiblePosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
                        Log.d("OnScrollHorizontal", String.valueOf(lastVisiblePosition));
                        // Impressions are reported only for type 5 items that are the last visible
                        // one, once each. The size checks keep the index within the list.
                        if (searchPicksAdapter.getHomeArticles().size() > 0 && searchPicksAdapter.getHomeArticles().size() > lastVisiblePosition
                                && searchPicksAdapter.getHomeArticles().get(lastVisiblePosition).getType() == 5
                                && !searchPicksAdapter.getHomeArticles().get(lastVisiblePosition).isImpression()) {
                            searchPicksAdapter.getHomeArticles().get(lastVisiblePosition).setImpression(true);
                            getCountImpression(searchPicksAdapter.getHomeArticles().get(lastVisiblePosition).getID(),
                                    searchPicksAdapter.getHomeArticles().get(lastVisiblePosition).getSourceTitle());
                        }
                    }
                }
            });

            searchResultRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
            recycler_view_search_history.setLayoutManager(new LinearLayoutManager(getActivity()));

            // The adapter starts from the persisted history. performSearch and removeItem update
            // both the adapter and preferences so the two stay in step.
            searchHistoryAdapter = new SearchHistoryAdapter(getActivity(), sharedPreferencesHelper.getSearchHistory()
                    , this);
            recycler_view_search_history.setAdapter(searchHistoryAdapter);
            enableSwipeToDeleteAndUndo(getActivity());

            searchPresenter = new SearchPresenter(this, getActivity());

            // Landing requests for picks, recommended sources and source locations. The spinner
            // listeners are attached now, but their adapters only arrive with
            // getSourcesLocationsResponse.
            searchPresenter.getPicksResponse(0, 0);
            searchPresenter.getRecommendedSource(18);
            searchPresenter.getSourcesLocations(0, 0);
            spinnerTopics();
            spinnerSource();
        }

        // Applies a selection change coming from a source screen to the filtered sources, the full
        // list and the recommended grid. Resetting the value to null afterwards keeps it from
        // being applied again, and the null check skips that reset value.
        selectionSourceViewModel.getNewsBeanFromSource().observe(getViewLifecycleOwner(), newsBean -> {
            if (newsBean != null) {
                refreshSourceListFromSource(newsBean);
                refreshSourceList(newsBean);
                refreshSourceFromSelections(newsBean);

                selectionSourceViewModel.setNewsBeanFromSource(null);
            }
        });

        // Same handling for changes published by onChangedSource, except that the filtered result
        // row is left as it is.
        selectionSourceViewModel.getNewsBeanFromRecommended().observe(getViewLifecycleOwner(), newsBean -> {
            if (newsBean != null) {
                refreshSourceList(newsBean);
                refreshSourceFromSelections(newsBean);

                selectionSourceViewModel.setNewsBeanFromRecommended(null);
            }
        });

        // Theming and localization run on every view creation, so a night-mode or language change
        // made elsewhere shows when the user returns.
        isNightMode(getActivity());
        buildLocalization(getActivity());

        // Registers this fragment with the host activity as its SearchEvents target; the cast
        // assumes the host is HomeActivity.
        if (getActivity() != null) {
            ((HomeActivity) getActivity()).passSearchEvents(this);
        }

        // Only one of the two switches is visible, chosen by night mode in isNightMode. Each
        // listener copies its position to the other switch so both always agree.
        toggleSwitch.setCheckedPosition(positionToggle);
        toggleSwitchNightMode.setCheckedPosition(positionToggle);

        toggleSwitch.setOnChangeListener(position -> {
            toggleSwitchNightMode.setCheckedPosition(position);
            linearSpinners.setVisibility((position == 0) ? View.VISIBLE : View.GONE);

            positionToggle = position;
            setNewsItems(position);
        });

        toggleSwitchNightMode.setOnChangeListener(position -> {
            toggleSwitch.setCheckedPosition(position);
            linearSpinners.setVisibility((position == 0) ? View.VISIBLE : View.GONE);

            positionToggle = position;
            setNewsItems(position);
        });

        // diff is the gap between the last child's bottom edge and the visible bottom edge. For
        // example, a child bottom of 2400, a height of 1800 and a scrollY of 600 give 0, meaning
        // the end has been reached.
        nestedScrollViewSecond.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            int diff = (nestedScrollViewSecond.getChildAt(nestedScrollViewSecond.getChildCount() - 1).getBottom()
                    - (nestedScrollViewSecond.getHeight() + nestedScrollViewSecond.getScrollY()));

            if (diff == 0) {
                // reached the bottom: load the next page
                if (homeArticles != null && homeArticles.size() > 0) {
                    if (!isLoading) {
                        loadMore();
                        // The flag is set even when loadMore skips the request because that page
                        // was already asked for; only a search response clears it.
                        isLoading = true;
                    }
                }
            }
        });

        // Lets the host switch its app bar into search mode.
        headerEvents.searchAppBar();

        // AnalyticsName is a static field, so it must be set before sendAnalytics reads it.
        AnalyticsHelper.AnalyticsNAME = "Search Page";
        AnalyticsHelper.sendAnalytics(getActivity());

        return view;
    }

    /**
     * Does nothing until the first result page has created homeNewsAdapter. The section and source
     * filters apply only when position is 0.
     */
    private void setNewsItems(int position) {
        if (homeNewsAdapter != null) {
            if (position == 0) {
                homeNewsAdapter.setNewsItems(homeArticles, sectionID, sourceID);
            } else if (position == 2) {
                homeNewsAdapter.setNewsItemsSources(homeArticles);
            } else {
                homeNewsAdapter.setNewsItems(homeArticles);
            }
        }
    }

    /**
     * Copies the selection flag by id into the filtered sources and stops at the first match,
     * since showSources adds each id only once.
     */
    private void refreshSourceListFromSource(SourceLocation.SectionBean.NewsBean newsBean) {
        if (homeNewsAdapter != null) {
            for (SourceLocation.SectionBean.NewsBean section : newsBeansFiltered) {
                if (newsBean.getID() == section.getID()) {
                    section.setSelected(newsBean.isSelected());
                    break;
                }
            }

            // The filtered sources are written into the item at index 0 when it is the type -3
            // row. This is where getSearchResultResponse places that row when sources matched.
            if (!homeNewsAdapter.getNewsItems().isEmpty()) {
                HomeArticle news = (HomeArticle) homeNewsAdapter.getNewsItems().get(0);
                if (news.getType() == -3) {
                    news.setRecommendedSource(newsBeansFiltered);
                }
            }

            // Rebinds the rows so the changed follow state of the sources row shows.
            homeNewsAdapter.notifyDataSetChanged();
        }
    }

    /**
     * newsBeans is null until source locations arrive; until then the change is simply dropped.
     */
    private void refreshSourceList(SourceLocation.SectionBean.NewsBean newsBean) {
        if (newsBeans != null) {
            for (SourceLocation.SectionBean.NewsBean section : newsBeans) {
                if (newsBean.getID() == section.getID()) {
                    section.setSelected(newsBean.isSelected());
                    break;
                }
            }
        }
    }

    private void refreshSourceFromSelections(SourceLocation.SectionBean.NewsBean newsBean) {
        // Refresh Source Selection
        // ================================
        if (sourceNewAdapter != null) {
            // The recommended list is edited in place and then set back on the adapter so it
            // refreshes with the new flag.
            List<SourceLocation.SectionBean.NewsBean> newsBeans = sourceNewAdapter.getNewsBeans();
            for (SourceLocation.SectionBean.NewsBean section : newsBeans) {
                if (newsBean.getID() == section.getID()) {
                    section.setSelected(newsBean.isSelected());
                    break;
                }
            }

            sourceNewAdapter.setNewsBeans(newsBeans);
        }
    }

    /**
     * position indexes both the topics adapter and sourceLocation.getSection(), because
     * getSourcesLocationsResponse builds the adapter from that same list. The source spinner is
     * then rebuilt with that section's sources, whose first entry is the shared "all" source.
     */
    private void spinnerTopics() {
        spinnerTopics.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                sectionID = topicsFilterAdapter.getSectionBeans().get(position).getID();

                sourceFilterAdapter = new SourceFilterAdapter(getActivity(), sourceLocation.getSection().get(position).getNews());
                spinnerSource.setAdapter(sourceFilterAdapter);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * sourceFilterAdapter is the one set by the topic listener. The filter is applied right away
     * only when the results or no-results layout is showing; otherwise sourceID is just stored for
     * the next setNewsItems call.
     */
    private void spinnerSource() {
        spinnerSource.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                sourceID = sourceFilterAdapter.getNewsBeans().get(position).getID();

                if (searchResultRecycler.getVisibility() == View.VISIBLE || searchWordsLayout.getVisibility() == View.VISIBLE) {
                    if (homeNewsAdapter != null) {
                        homeNewsAdapter.setNewsItems(homeArticles, sectionID, sourceID);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Each helper call receives the bright-mode value first and the night-mode value second. The
     * adapters are notified at the end so rows that are already bound are drawn again under the
     * current mode.
     */
    private void isNightMode(Context context) {
        NightModeHelper.setBackgroundGeneric(context, searchLayout, getResources().getColor(R.color.backgroundColorNew),
                getResources().getColor(R.color.NightModeBack));

        NightModeHelper.setBackgroundGeneric(context, picksRecycler, getResources().getColor(R.color.backgroundColorNew),
                getResources().getColor(R.color.NightModeBack));

        NightModeHelper.setBackgroundGeneric(context, recycler_view_sources, getResources().getColor(R.color.backgroundColorNew),
                getResources().getColor(R.color.NightModeBack));

        NightModeHelper.setBackgroundGeneric(context, recycler_view_search_history, getResources().getColor(R.color.backgroundColorNew),
                getResources().getColor(R.color.NightModeBack));

        NightModeHelper.setBackgroundGeneric(context, searchResultRecycler, getResources().getColor(R.color.backgroundColorNew),
                getResources().getColor(R.color.NightModeBack));


        NightModeHelper.setBackgroundGeneric(context, conTopic, getResources().getDrawable(R.drawable.spinner_border_bright_mode),
                getResources().getDrawable(R.drawable.spinner_border_night_mode));

        NightModeHelper.setBackgroundGeneric(context, conSource, getResources().getDrawable(R.drawable.spinner_border_bright_mode),
                getResources().getDrawable(R.drawable.spinner_border_night_mode));


        NightModeHelper.setTextColorGeneric(context, mostWords, getResources().getColor(R.color.dark_grey_blue),
                getResources().getColor(R.color.white));

        NightModeHelper.setTextColorGeneric(context, mostSources, getResources().getColor(R.color.dark_grey_blue),
                getResources().getColor(R.color.white));

        NightModeHelper.setTextColorGeneric(context, searchHint, getResources().getColor(R.color.dark_grey_blue),
                getResources().getColor(R.color.white));

        NightModeHelper.setTextColorGeneric(context, topicsAlias, getResources().getColor(R.color.ocean_blue),
                getResources().getColor(R.color.white));

        NightModeHelper.setTextColorGeneric(context, sourceAlias, getResources().getColor(R.color.ocean_blue),
                getResources().getColor(R.color.white));

        NightModeHelper.setBackgroundGeneric(context, separableTopicsAlias, getResources().getColor(R.color.ocean_blue),
                getResources().getColor(R.color.white));

        NightModeHelper.setBackgroundGeneric(context, separableSourceAlias, getResources().getColor(R.color.ocean_blue),
                getResources().getColor(R.color.white));

        if(NightModeHelper.isNightMode(context)){
            toggleSwitch.setVisibility(View.GONE);
            toggleSwitchNightMode.setVisibility(View.VISIBLE);
        }else{
            toggleSwitch.setVisibility(View.VISIBLE);
            toggleSwitchNightMode.setVisibility(View.GONE);
        }

        if (searchHistoryAdapter != null) {
            searchHistoryAdapter.notifyDataSetChanged();
        }

        if (searchPicksAdapter != null) {
            searchPicksAdapter.notifyDataSetChanged();
        }

        if (sourceNewAdapter != null) {
            sourceNewAdapter.notifyDataSetChanged();
        }

        if (homeNewsAdapter != null) {
            homeNewsAdapter.notifyDataSetChanged();
        }
    }

    /**
     * English gets left-to-right spinners; any other language gets right-to-left.
     */
    private void buildLocalization(Context context) {
        boolean isEnglish = LocalizationHelper.isEnglish(context);
        spinnerTopics.setLayoutDirection((isEnglish) ? View.LAYOUT_DIRECTION_LTR : View.LAYOUT_DIRECTION_RTL);

        spinnerSource.setLayoutDirection((isEnglish) ? View.LAYOUT_DIRECTION_LTR : View.LAYOUT_DIRECTION_RTL);

        // SPINNER TOPICS
        // =================================

        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(conTopic);

        LocalizationHelper.buildLeftLeftOrRightRight(constraintSet, topicsAlias.getId(), -1, !isEnglish);
        LocalizationHelper.buildLeftLeftOrRightRight(constraintSet, topicsAlias.getId(), 0, isEnglish);

        LocalizationHelper.buildLeftRightOrRightLeft(constraintSet, separableTopicsAlias.getId(), -1, !isEnglish);
        LocalizationHelper.buildLeftRightOrRightLeft(constraintSet, separableTopicsAlias.getId(), topicsAlias.getId(), isEnglish);

        LocalizationHelper.buildLeftRightOrRightLeft(constraintSet, spinnerTopics.getId(), separableTopicsAlias.getId(), isEnglish);
        LocalizationHelper.buildLeftRightOrRightLeft(constraintSet, spinnerTopics.getId(), -1, !isEnglish);
        LocalizationHelper.buildLeftLeftOrRightRight(constraintSet, spinnerTopics.getId(), 0, !isEnglish);

        constraintSet.applyTo(conTopic);


        // SPINNER SOURCE
        // =================================
        constraintSet = new ConstraintSet();
        constraintSet.clone(conSource);

        LocalizationHelper.buildLeftLeftOrRightRight(constraintSet, sourceAlias.getId(), -1, !isEnglish);
        LocalizationHelper.buildLeftLeftOrRightRight(constraintSet, sourceAlias.getId(), 0, isEnglish);

        LocalizationHelper.buildLeftRightOrRightLeft(constraintSet, separableSourceAlias.getId(), -1, !isEnglish);
        LocalizationHelper.buildLeftRightOrRightLeft(constraintSet, separableSourceAlias.getId(), sourceAlias.getId(), isEnglish);

        LocalizationHelper.buildLeftRightOrRightLeft(constraintSet, spinnerSource.getId(), separableSourceAlias.getId(), isEnglish);
        LocalizationHelper.buildLeftRightOrRightLeft(constraintSet, spinnerSource.getId(), -1, !isEnglish);
        LocalizationHelper.buildLeftLeftOrRightRight(constraintSet, spinnerSource.getId(), 0, !isEnglish);

        constraintSet.applyTo(conSource);
    }

    /**
     * Example: "  world   cup " is trimmed and split on runs of whitespace into ["world", "cup"].
     * showSources runs before the request so the filtered sources are ready when the first page
     * arrives.
     */
    private void callingAPI(String searchTxt) {
        showSources(searchTxt.trim().split("\\s+"));
        searchStringTxt = searchTxt;

        // Resetting the cursor, setting the replace flag and creating a new list make the coming
        // response count as a fresh first page. loadMore later sends requests with a real
        // timestamp in place of the 0 passed here.
        searchTimeStamp = 0;
        loadORChange = true;
        homeArticles = new ArrayList<>();

        SearchRequest request = new SearchRequest(searchTxt, 20, 0, 0, 0);
        searchPresenter.getSearchResult(request);
    }

    /**
     * Matching is a case-sensitive substring test, and a source matches if its title contains any
     * word. The id set prevents duplicates: for "Sport News" with the words ["Sport", "News"], the
     * source is added only once.
     */
    private void showSources(String[] words) {
        newsBeansFiltered.clear();
        Set<Integer> addedIds = new HashSet<>();
        if (newsBeans != null) {
            for (SourceLocation.SectionBean.NewsBean section : newsBeans) {
                for (String word : words) {
                    if (section.getTitle().contains(word) && !addedIds.contains(section.getID())) {
                        newsBeansFiltered.add(section);
                        addedIds.add(section.getID());
                    }
                }
            }
        }
    }

    @Override
    public void showProgress() {
        materialProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        materialProgressBar.setVisibility(View.GONE);
    }

    /**
     * Messages are dropped when the fragment is detached or the text is null.
     */
    @Override
    public void showErrorMessage(String message) {
        if (getActivity() != null) {
            if (message != null)
                Crouton.showText(getActivity(), message, Style.ALERT);
        }
    }


    @Override
    public void getSearchResultResponse(List<HomeArticle> homeArticle) {
        if (getActivity() != null) {
            // An empty query (performEmptySearch clears it) means the user left the search, so any
            // late response only brings back the landing view.
            if (searchStringTxt.isEmpty()) {
                performEmptySearch();
            } else {
                // The list is replaced when a new query is pending or the cursor is 0; otherwise
                // the page is appended. For example, the first page clears the list, adds the
                // sources row if any sources matched, then adds the items; a page requested by
                // loadMore has a nonzero cursor and loadORChange false, so it appends.
                if ((homeNewsAdapter != null && loadORChange) || searchTimeStamp == 0) {
                    loadORChange = false;

                    homeArticles.clear();
                    if (newsBeansFiltered.size() > 0) {
                        HomeArticle news1 = new HomeArticle();
                        news1.setType(-3);
                        news1.setRecommendedSource(newsBeansFiltered);

                        homeArticles.add(0, news1);
                    }
                }
                homeArticles.addAll(homeArticle);

                // When there is neither a sources row nor any items, the words layout is shown in
                // place of the list.
                if (homeArticles.size() != 0) {
                    searchResultRecycler.setVisibility(View.VISIBLE);
                    searchWordsLayout.setVisibility(View.GONE);
                    // A new adapter is created only for a first page. Later pages reuse it, and
                    // setNewsItems refreshes it with the grown list under the current toggle.
                    if (searchTimeStamp == 0) {
                        homeNewsAdapter = new HomeNewsAdapter(getActivity(), this, visibleObj);
                        searchResultRecycler.setAdapter(homeNewsAdapter);
                    }
                    setNewsItems(positionToggle);
                } else {
                    searchResultRecycler.setVisibility(View.GONE);
                    searchWordsLayout.setVisibility(View.VISIBLE);
                }

                nestedScrollView.setVisibility(View.GONE);
            }

            // Cleared on every response, including an empty one, so bottom-of-scroll loading can
            // fire again.
            isLoading = false;
        }
    }

    @Override
    public void getPicksResponse(List<HomeArticle> pickResult) {
        // On an empty result only the heading is hidden; the adapter keeps whatever it held
        // before.
        if (pickResult.size() != 0) {
            mostWords.setVisibility(View.VISIBLE);
            searchPicksAdapter.setHomeArticles(pickResult);
        } else {
            mostWords.setVisibility(View.GONE);
        }
    }

    @Override
    public void getRecommendedSourceResponse(List<SourceLocation.SectionBean.NewsBean> newsBean) {
        if (newsBean.size() != 0) {
            mostSources.setVisibility(View.VISIBLE);

            // A new adapter is built on each response and laid out as a four-column grid.
            // refreshSourceFromSelections later updates this adapter's list.
            sourceNewAdapter = new SourceNewAdapter(getActivity(), -1, newsBean, this, true);
            recycler_view_sources.setLayoutManager(new GridLayoutManager(getActivity(), 4));
            recycler_view_sources.setAdapter(sourceNewAdapter);
        } else {
            mostSources.setVisibility(View.GONE);
        }
    }

    /**
     * Order matters here. allNews runs before the synthetic section is inserted, so it scans only
     * real sections. newsBeans is copied before setAllTextToSources, so it holds no "all" entry.
     * Example: sections A[1,2] and B[2,3] become All[all,1,2,3], A[all,1,2] and B[all,2,3], and
     * the topics spinner lists All, A, B.
     */
    @Override
    public void getSourcesLocationsResponse(SourceLocation sourceLocations) {
        if (getActivity() != null) {

            if (sourceLocations != null) {
                sourceLocation = sourceLocations;

                SourceLocation.SectionBean allSection = new SourceLocation.SectionBean();
                allSection.setID(0);
                allSection.setTitle(getString(R.string.allTxt));
                allSection.setNews(allNews());
                newsBeans = new ArrayList<>(allSection.getNews());
                sourceLocation.getSection().add(0, allSection);

                setAllTextToSources(sourceLocation.getSection());

                topicsFilterAdapter = new TopicsFilterAdapter(getActivity(), sourceLocation.getSection());
                spinnerTopics.setAdapter(topicsFilterAdapter);
            }
        }
    }

    /**
     * One NewsBean instance with id 0 is placed at the front of every section's sources, so index
     * 0 of each source spinner is "all".
     */
    private void setAllTextToSources(List<SourceLocation.SectionBean> sectionBeans) {
        SourceLocation.SectionBean.NewsBean allNewsBean = new SourceLocation.SectionBean.NewsBean();
        allNewsBean.setID(0);
        allNewsBean.setTitle(getString(R.string.allTxt));

        for (SourceLocation.SectionBean section : sectionBeans) {
            section.getNews().add(0, allNewsBean);
        }
    }

    /**
     * Keeps the first occurrence of each source id and copies its fields into a new bean, so the
     * selection flags in the combined list are separate objects from those in the sections. Each
     * id is recorded after its check, so later duplicates are skipped.
     */
    private List<SourceLocation.SectionBean.NewsBean> allNews() {
        List<SourceLocation.SectionBean.NewsBean> newsBeans = new ArrayList<>();
        Set<Integer> ids = new ConcurrentSkipListSet<>();
        for (int i = 0; i < sourceLocation.getSection().size(); i++) {
            for (int j = 0; j < sourceLocation.getSection().get(i).getNews().size(); j++) {
                if (!ids.contains(sourceLocation.getSection().get(i).getNews().get(j).getID())) {
                    SourceLocation.SectionBean.NewsBean newsBean = new SourceLocation.SectionBean.NewsBean();
                    newsBean.setID(sourceLocation.getSection().get(i).getNews().get(j).getID());
                    newsBean.setSelected(isSelectSource(sourceLocation.getSection().get(i).getNews().get(j).getID()));

                    newsBean.setCategory(sourceLocation.getSection().get(i).getNews().get(j).getCategory());
                    newsBean.setDomainURL(sourceLocation.getSection().get(i).getNews().get(j).getDomainURL());
                    newsBean.setImgURl(sourceLocation.getSection().get(i).getNews().get(j).getImgURl());
                    newsBean.setLocationID(sourceLocation.getSection().get(i).getNews().get(j).getLocationID());
                    newsBean.setTitle(sourceLocation.getSection().get(i).getNews().get(j).getTitle());

                    newsBeans.add(newsBean);
                }

                ids.add(sourceLocation.getSection().get(i).getNews().get(j).getID());
            }
        }

        return newsBeans;
    }

    /**
     * A source counts as selected only if every occurrence of it in the real sections (id not 0)
     * is selected. Example: id 7 appears in two sections and is selected in one, giving 1 of 2, so
     * the result is false.
     */
    private boolean isSelectSource(int id) {
        boolean count = false;
        int sourceSelectCount = 0, sourceCount = 0;
        for (int i = 0; i < sourceLocation.getSection().size(); i++) {
            if (sourceLocation.getSection().get(i).getID() != 0) {
                for (int j = 0; j < sourceLocation.getSection().get(i).getNews().size(); j++) {
                    if (id == sourceLocation.getSection().get(i).getNews().get(j).getID()) {
                        sourceCount++;

                        if (sourceLocation.getSection().get(i).getNews().get(j).isSelected()) {
                            sourceSelectCount++;
                        }
                    }
                }
            }
        }

        count = sourceCount == sourceSelectCount;

        return count;
    }

    /**
     * The choice is written to preferences under fixed keys before navigating to the "Section"
     * screen.
     */
    @Override
    public void selectSection(int section, String sectionTitle, boolean isSelected) {
        sharedPreferencesHelper.getEditor().putInt("sectionID", section).apply();
        sharedPreferencesHelper.getEditor().putString("sectionTitle", sectionTitle).apply();
        sharedPreferencesHelper.getEditor().putBoolean("sectionIsSelected", isSelected).apply();

        AnalyticsHelper.AnalyticsCONTENT = "Search Page";
        navigator.navigate("Section");
    }

    /**
     * All five source details are written to preferences before navigating to the "Source" screen.
     */
    @Override
    public void selectSource(int source, String image, boolean isSelected, String sourceTitle, String domainURL) {
        sharedPreferencesHelper.getEditor().putInt("sourceID", source).apply();
        sharedPreferencesHelper.getEditor().putString("sourceImageURI", image).apply();
        sharedPreferencesHelper.getEditor().putBoolean("sourceIsSelected", isSelected).apply();
        sharedPreferencesHelper.getEditor().putString("sourceTitle", sourceTitle).apply();
        sharedPreferencesHelper.getEditor().putString("sourceDomainURL", domainURL).apply();

        AnalyticsHelper.AnalyticsCONTENT = "Search Page";
        navigator.navigate("Source");
    }

    @Override
    public void copyLink(String shareLink) {
        if (getActivity() != null) {
            // The clipboard service may be null, so it is checked before use; the "copied" message
            // is shown after the check.
            ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("", shareLink);
            if (clipboard != null)
                clipboard.setPrimaryClip(clip);

            Crouton.showText(getActivity(), getString(R.string.copied), Style.INFO);
        }
    }

    @Override
    public void showErrorMsg() {
        if (getActivity() != null) {
            Crouton.showText(getActivity(), getString(R.string.noInternetMessage), Style.ALERT);
        }
    }

    /**
     * The last row is cast to HomeArticle and its timestamp becomes the cursor. If the cursor
     * already equals it, for example when the previous page added nothing new, no request is sent.
     */
    private void loadMore() {
        HomeArticle news = (HomeArticle) homeArticles.get(homeArticles.size() - 1);

        if (searchTimeStamp != news.getTimeStamp()) {
            searchTimeStamp = news.getTimeStamp();

            SearchRequest request = new SearchRequest(searchStringTxt, 10, news.getTimeStamp(), 0, 0);
            searchPresenter.getSearchResult(request);
        }
    }

    /**
     * The next search response will be treated as a first page, so the list is reset and the
     * adapter rebuilt.
     */
    @Override
    public void onResume() {
        super.onResume();
        searchTimeStamp = 0;
    }

    @Override
    public void selectArticle(HomeArticle news) {

    }

    @Override
    public void selectArticle(HomeArticle article, List<HomeArticle> widgetNews) {
        // Content is tagged "Chosen Widget" when a widget list comes with the article, and "Search
        // Page" otherwise.
        AnalyticsHelper.AnalyticsCONTENT = (widgetNews != null) ? "Chosen Widget" : "Search Page";
        navigator.navigateArticle(article, widgetNews);
    }

    @Override
    public void selectArticleWebView(String title, String url, int position) {
        AnalyticsHelper.analyticsWidget(position, "Search");
        navigator.navigateWebView(null, url, title);
    }


    /**
     * Hides the soft keyboard, if it is showing, for this fragment's window.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (getActivity() != null) {
            InputMethodManager imm =
                    (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (getView() != null) {
                if (imm != null) {
                    imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
                }
            }
        }
    }

    /**
     * Because the view is reused, it is detached from its old parent here; a view that still has a
     * parent cannot be added to a new one. Pending Crouton messages are cancelled so none outlive
     * the view.
     */
    @Override
    public void onDestroyView() {
        if (getView() != null) {
            ViewGroup parent = (ViewGroup) getView().getParent();
            if (parent != null)
                parent.removeAllViews();
        }

        super.onDestroyView();
        Crouton.cancelAllCroutons();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * A swipe on a history row removes the entry at that adapter position.
     */
    private void enableSwipeToDeleteAndUndo(Context context) {
        SwipeToDeleteCallback swipeToDeleteCallback = new SwipeToDeleteCallback(context) {

            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
                int position = viewHolder.getAdapterPosition();
                removeItem(position);
            }
        };

        ItemTouchHelper itemTouchhelper = new ItemTouchHelper(swipeToDeleteCallback);
        itemTouchhelper.attachToRecyclerView(recycler_view_search_history);
    }

    /**
     * Preferences are updated first and then the adapter, at the same index. This assumes both
     * hold the history in the same order.
     */
    @Override
    public void removeItem(int position) {
        sharedPreferencesHelper.removeFromSearchHistory(position);
        searchHistoryAdapter.removeItem(position);
    }


    /**
     * Puts the text in the host's search field through SearchChange and runs the search. Unlike
     * performSearch, it does not record the text in history.
     */
    @Override
    public void passSearchValue(String engagedTxt) {
        searchChange.setSearchTxt(engagedTxt);
        callingAPI(engagedTxt);

    }


    /**
     * Sets the static source-change flags in AppManger, confirms with a message, and sends the
     * follow change through the presenter. It then publishes a minimal bean to the view model,
     * whose recommended observer updates newsBeans and the grid.
     */
    @Override
    public void onChangedSource(int sourceId, boolean isAdded) {
        AppManger.CheckChanged.HomeSource = true;
        AppManger.CheckChanged.ExploreSource = true;
        if (getActivity() != null) {
            if (isAdded) {
                Crouton.showText(getActivity(), getString(R.string.source_added), Style.INFO);
            } else {
                Crouton.showText(getActivity(), getString(R.string.sources_removed), Style.ALERT);
            }
        }
        searchPresenter.followSource(sourceId, isAdded);

        SourceLocation.SectionBean.NewsBean newsBean = callSourceViewModel(sourceId, isAdded);
        selectionSourceViewModel.setNewsBeanFromRecommended(newsBean);
    }

    /**
     * Only the id and selection are set, which are the two fields the refresh methods read.
     */
    private SourceLocation.SectionBean.NewsBean callSourceViewModel(int sourceId, boolean isAdded) {
        SourceLocation.SectionBean.NewsBean newsBean = new SourceLocation.SectionBean.NewsBean();
        newsBean.setID(sourceId);
        newsBean.setSelected(isAdded);

        return newsBean;
    }

    @Override
    public void goToSettings() {
        AnalyticsHelper.AnalyticsCONTENT = "Search Page";
        navigator.navigate("Service");
    }

    @Override
    public void moreMatches(int articleID) {
        navigator.navigateMoreMatches(articleID);
    }

    /**
     * Also called by the picks scroll listener when a type 5 pick first becomes the last visible
     * item.
     */
    @Override
    public void getCountImpression(int articleId, String sourceTitle) {
        AnalyticsHelper.sendAnalyticsImpressionsChosen(getActivity(), sourceTitle);
        searchPresenter.getCountImpression(articleId, 0, 0, 0, 0);
    }

    /**
     * Holds the last short link, passed from shareArticle to onActivityResult.
     */
    private String shareURL;

    /**
     * Builds a short dynamic link pointing at the summary value, with a title and an image derived
     * from generatedCode. On success it opens the share chooser with request code 5000; on failure
     * nothing is shown.
     */
    @Override
    public void shareArticle(String title, String summary, String generatedCode) {
        if (getActivity() != null) {
            Log.d(TAG, "shareArticle: " + summary);
            FirebaseDynamicLinks.getInstance().createDynamicLink()
                    .setLink(Uri.parse(summary))
                    .setDomainUriPrefix("https://links.newsapp.example")
                    .setAndroidParameters(
                            new DynamicLink.AndroidParameters.Builder(
                                    "com.Melbevo.news")
                                    .build())
                    .setIosParameters(
                            new DynamicLink.IosParameters.Builder("YOUR_IOS_BUNDLE_ID")
                                    .setAppStoreId("YOUR_APP_STORE_ID")
                                    .build())
                    .setSocialMetaTagParameters(
                            new DynamicLink.SocialMetaTagParameters.Builder()
                                    .setTitle(title)
                                    .setImageUrl(Uri.parse("http://img.newsapp.example/" + generatedCode))
                                    .setDescription("By " + getString(R.string.app_name_media) + " App")
                                    .build())
                    .buildShortDynamicLink()
                    .addOnCompleteListener(getActivity(), task -> {
                        if (task.isSuccessful()) {
                            if (task.getResult() != null) {
                                shareURL = String.valueOf(task.getResult().getShortLink());
                                Intent shareIntent = ShareHelper.shareActions(getActivity(), shareURL);
                                startActivityForResult(shareIntent, 5000);
                            }
                        }
                    });
        }
    }

    /**
     * Stores the given key and widget id through the preferences helper.
     */
    @Override
    public void updateJubnaFields(String apiKey, String widgetID) {
        sharedPreferencesHelper.setApiKeyJubna(apiKey);
        sharedPreferencesHelper.setWidgetId(widgetID);
    }

    /**
     * Stores the three given ids through the preferences helper.
     */
    @Override
    public void updatePostquareFields(String pubId, String webId, String wId) {
        sharedPreferencesHelper.setPubId(pubId);
        sharedPreferencesHelper.setWebId(webId);
        sharedPreferencesHelper.setWId(wId);
    }

    @Override
    public void selectPolls(List<PollModel> pollModelList) {
        navigator.navigatePolls(pollModelList);
    }

    @Override
    public void sendAnswerId(int answerId, int questionId) {
        searchPresenter.submitPollAnswer(answerId, questionId);
    }

    /**
     * Asks for confirmation before changing a poll vote, using the dark device theme in night
     * mode. On yes, it sends the update and moves one vote and the member id from the old answer
     * to the new one. Example: counts of 3 (old) and 5 (new) become 2 and 6.
     */
    @Override
    public void updateAnswerId(int answerId, PollModel.AnswerListBean answerListBean, PollModel.AnswerListBean answerListBeanSelected) {
        if (getActivity() != null && !getActivity().isFinishing()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(),
                    (NightModeHelper.isNightMode(getActivity()) ? AlertDialog.THEME_DEVICE_DEFAULT_DARK :
                            0));
            builder.setMessage(getString(R.string.poll_update))
                    .setPositiveButton(getString(R.string.yes), (dialog, which) -> {
                        searchPresenter.updatePollAnswer(answerId, answerListBean.getId());
                        answerListBeanSelected.setAnswerCount(answerListBeanSelected.getAnswerCount() - 1);
                        answerListBean.setAnswerCount(answerListBean.getAnswerCount() + 1);
                        answerListBean.setMemberId(answerListBeanSelected.getMemberId());
                        answerListBeanSelected.setMemberId(null);
                        answerListBeanSelected.setSelect(false);
                        answerListBean.setSelect(true);
                        homeNewsAdapter.notifyDataSetChanged();
                    })
                    .setNegativeButton(getString(R.string.no), (dialog, id) -> {

                    });

            builder.create().show();
        }

    }


    /**
     * Only the share chooser started with code 5000 is handled. Its result and the stored short
     * link go to the share helper together with a new ShareDialog.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 5000) {
            ShareDialog shareDialog = new ShareDialog(this);
            ShareHelper.shareCustomizedFacebook(getActivity(), data, shareURL, shareDialog);
        }
    }

    @Override
    public void checkSourceMain(int counter) {

    }

    @Override
    public void checkCounterMoreThanOne() {

    }

    /**
     * The text goes to the history adapter and preferences before the search starts, so history
     * keeps the order in which queries were made.
     */
    @Override
    public void performSearch(String searchTxt) {
        searchHistoryAdapter.addItem(searchTxt);
        sharedPreferencesHelper.setSearchHistory(searchTxt);

        callingAPI(searchTxt);
    }

    /**
     * Clearing the query makes any response still in flight return to the landing view.
     */
    @Override
    public void performEmptySearch() {
        searchStringTxt = "";

        constraintLayout.setVisibility(View.GONE);
        nestedScrollView.setVisibility(View.VISIBLE);
    }

    /**
     * Both the results list and the no-results layout stay hidden until a response decides which
     * one to show.
     */
    @Override
    public void performNotEmptySearch() {
        searchWordsLayout.setVisibility(View.GONE);
        searchResultRecycler.setVisibility(View.GONE);

        constraintLayout.setVisibility(View.VISIBLE);
        nestedScrollView.setVisibility(View.GONE);
    }

    @Override
    public void onDataChanged(boolean isForceUpdate) {

    }

    @Override
    public void favoriteNews(int newsId, boolean isAdded) {
    }
}
