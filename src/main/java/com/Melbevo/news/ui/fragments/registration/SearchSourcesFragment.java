/*
 * Lets the user browse, search and follow news sources, keeping one parsed SourceLocation model in
 * sync with the recommended grid, the search list and the server. onAttach must run before
 * onCreateView. It parses the JSON argument and rebuilds section 0 as an "All" section, and
 * onCreateView's spinners read that model. Choosing a location filters the topic sections, and
 * choosing a topic fills the search list. Typing switches between the browse views and that list.
 * Follow changes come back through the SourceChange callbacks, update every copy of the source and
 * are sent through the presenter. onDestroyView hands the changed model back to the host unless
 * the fragment is overlay-only.
 */
package com.Melbevo.news.ui.fragments.registration;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnEditorAction;

import com.Melbevo.news.R;
import com.Melbevo.news.adapters.LocationFilterAdapter;
import com.Melbevo.news.adapters.SearchSourceAdapter;
import com.Melbevo.news.adapters.SourceNewAdapter;
import com.Melbevo.news.adapters.TopicsFilterAdapter;
import com.Melbevo.news.interfaces.events.BackEvent;
import com.Melbevo.news.interfaces.events.HeaderEvents;
import com.Melbevo.news.interfaces.events.SearchSourceEvents;
import com.Melbevo.news.interfaces.events.SearchSourcesChange;
import com.Melbevo.news.interfaces.events.SourceChange;
import com.Melbevo.news.interfaces.responses.SearchSourceResponseEvents;
import com.Melbevo.news.models.responses.SourceLocation;
import com.Melbevo.news.presenters.SearchSourcePresenter;
import com.Melbevo.news.utils.AppManger;
import com.Melbevo.news.utils.FontHelper;
import com.Melbevo.news.utils.LocalizationHelper;
import com.Melbevo.news.utils.NightModeHelper;
import com.google.gson.Gson;

import de.keyboardsurfer.android.widget.crouton.Crouton;
import de.keyboardsurfer.android.widget.crouton.Style;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.ConcurrentSkipListSet;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

/**
 * The fragment is its own presenter listener (SearchSourceResponseEvents) and its own adapter
 * callback target (SearchSourceEvents, SourceChange), so results and taps both arrive in the
 * methods below.
 */
public class SearchSourcesFragment extends Fragment implements SearchSourceResponseEvents, SearchSourceEvents, SourceChange {

    @BindView(R.id.imgClose)
    ImageView imgClose;
    @BindView(R.id.header)
    LinearLayout header;
    @BindView(R.id.headerTxt)
    TextView headerTxt;
    @BindView(R.id.relativeLayout)
    RelativeLayout relativeLayout;
    @BindView(R.id.searchSources)
    RecyclerView searchSources;
    @BindView(R.id.searchText)
    EditText searchText;
    @BindView(R.id.linearRecommended)
    LinearLayout linearRecommended;
    @BindView(R.id.recommendedTxt)
    TextView recommendedTxt;
    @BindView(R.id.linearSpinners)
    LinearLayout linearSpinners;

    @BindView(R.id.locationAlias)
    TextView locationAlias;
    @BindView(R.id.line2)
    View line2;
    @BindView(R.id.separableLocationAlias)
    View separableLocationAlias;
    @BindView(R.id.separableTopicsAlias)
    View separableTopicsAlias;
    @BindView(R.id.topicsAlias)
    TextView topicsAlias;
    @BindView(R.id.materialProgressBar)
    MaterialProgressBar materialProgressBar;
    @BindView(R.id.spinnerLocations)
    Spinner spinnerLocations;
    @BindView(R.id.spinnerTopics)
    Spinner spinnerTopics;
    @BindView(R.id.recycler_view_sources)
    RecyclerView recycler_view_sources;
    @BindView(R.id.conSearch)
    ConstraintLayout conSearch;
    @BindView(R.id.conLocation)
    ConstraintLayout conLocation;
    @BindView(R.id.conTopic)
    ConstraintLayout conTopic;


    /**
     * Taken from the host context in onAttach by a cast, so a host that does not implement
     * BackEvent fails there with a ClassCastException.
     */
    private BackEvent backEvent;
    private SearchSourceAdapter searchSourceAdapter;
    private SearchSourcePresenter searchSourcePresenter;
    /**
     * Starts as an empty list in onCreateView so onChangedSource and checkSelectionSources can
     * loop over it before the presenter replies; getRecommendedSourceResponse then replaces the
     * reference.
     */
    private List<SourceLocation.SectionBean.NewsBean> recommendedList;
    private SourceNewAdapter sourceNewAdapter;
    /**
     * Assigned only when tagHome is true, and onCreateView reads it only under the same condition.
     */
    private HeaderEvents headerEvents;
    private boolean tagHome = false;
    /**
     * When true, sourceLocation is never parsed, so the spinners are not wired and the host gets
     * no onChanged callback.
     */
    private boolean isOverlayOnly = false;
    /**
     * Shared model that every selection callback changes in place. Index 0 holds the built "All"
     * section, whose news entries are separate copies of the topic entries.
     */
    private SourceLocation sourceLocation;
    /**
     * The sections offered for the current location. Positions in spinnerTopics index into this
     * list, so it must be replaced together with the topics adapter.
     */
    private List<SourceLocation.SectionBean> sectionBeans;
    /**
     * 0 means no location filter (see filteredByLocation).
     */
    private int locID = 0;
    private int topicID = 0;
    private TopicsFilterAdapter topicsFilterAdapter;
    private SearchSourcesChange searchSourcesChange;

    /**
     * Hides the soft keyboard using the root view's window token once the activity exists; the
     * activity, the view and the service are each null-checked before use.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getActivity() != null) {
            InputMethodManager mgr = (InputMethodManager) getActivity().getSystemService
                    (Context.INPUT_METHOD_SERVICE);
            if (getView() != null)
                if (mgr != null)
                    mgr.hideSoftInputFromWindow(getView().getWindowToken(), 0);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_sources, container, false);
        // Views must be bound before isNightMode, buildLocalization and the spinner setup below
        // touch them.
        ButterKnife.bind(this, view);
        FontHelper.regular(getActivity(), view);
        isNightMode(getActivity());
        searchSourcePresenter = new SearchSourcePresenter(this, getActivity());
        recommendedList = new ArrayList<>();
        // The result arrives asynchronously in getRecommendedSourceResponse; the argument 18 is
        // passed straight to the presenter.
        searchSourcePresenter.getRecommendedSource(18);

        searchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Empty text shows the browse views (spinners, recommended row, grid) and hides
            // searchSources; any text does the reverse. For example, typing "BB" filters with
            // "bb". The adapter stays null until a topic is chosen, so typing before that only
            // switches visibility.
            @Override
            public void afterTextChanged(Editable s) {
                String text = searchText.getText().toString().toLowerCase(Locale.getDefault());
                boolean status = text.isEmpty();
                linearSpinners.setVisibility(status ? View.VISIBLE : View.GONE);
                linearRecommended.setVisibility(status ? View.VISIBLE : View.GONE);
                recycler_view_sources.setVisibility(status ? View.VISIBLE : View.GONE);
                searchSources.setVisibility(status ? View.GONE : View.VISIBLE);
                if (searchSourceAdapter != null)
                    searchSourceAdapter.filter(text);
            }
        });

        buildLocalization(getActivity());

        // spinnerLocations dereferences sourceLocation, which is only parsed when the fragment is
        // not overlay-only.
        if (!isOverlayOnly) {
            spinnerLocations();
            spinnerTopics();
        }

        headerTxt.setText(getString(R.string.topicsSourcesPage));
        // Coming from home, the fragment's own header is hidden and the title goes to the host's
        // header through headerEvents.
        if (tagHome) {
            header.setVisibility(View.GONE);
            headerEvents.setWithHeader(getString(R.string.topicsSources));
        }
        return view;
    }

    /**
     * Each call pairs a view with a bright-mode value and a night-mode value and leaves the choice
     * to NightModeHelper; conSearch gets drawables instead of colours.
     */
    private void isNightMode(Context context) {
        NightModeHelper.setBackgroundGeneric(context, header, getResources().getColor(R.color.toolbarAndBottomNavigationColorBrightMode)
                , getResources().getColor(R.color.toolbarAndBottomNavigationColorNightMode));

        NightModeHelper.setBackgroundGeneric(context, relativeLayout, getResources().getColor(R.color.white)
                , getResources().getColor(R.color.NightModeBack));

        NightModeHelper.setBackgroundGeneric(context, linearRecommended, getResources().getColor(R.color.pale_grey)
                , getResources().getColor(R.color.NightModeCells));

        NightModeHelper.setBackgroundGeneric(context, linearSpinners, getResources().getColor(R.color.separator)
                , getResources().getColor(R.color.NightModeBack));

        NightModeHelper.setTextColorGeneric(context, headerTxt, getResources().getColor(R.color.dark_grey_blue)
                , getResources().getColor(R.color.white));

        NightModeHelper.setTextColorGeneric(context, recommendedTxt, getResources().getColor(R.color.dark_grey_blue)
                , getResources().getColor(R.color.white));

        NightModeHelper.setTextColorGeneric(context, searchText, getResources().getColor(R.color.dark_grey_blue)
                , getResources().getColor(R.color.white));

        NightModeHelper.setTextColorGeneric(context, locationAlias, getResources().getColor(R.color.ocean_blue)
                , getResources().getColor(R.color.white));

        NightModeHelper.setTextColorGeneric(context, topicsAlias, getResources().getColor(R.color.ocean_blue)
                , getResources().getColor(R.color.white));

        NightModeHelper.setBackgroundGeneric(context, line2, getResources().getColor(R.color.white)
                , getResources().getColor(R.color.NightModeCells));

        NightModeHelper.setBackgroundGeneric(context, separableLocationAlias
                , getResources().getColor(R.color.white)
                , getResources().getColor(R.color.NightModeCells));

        NightModeHelper.setBackgroundGeneric(context, separableTopicsAlias
                , getResources().getColor(R.color.white)
                , getResources().getColor(R.color.NightModeCells));

        NightModeHelper.setBackgroundGeneric(context, conSearch
                , getResources().getDrawable(R.drawable.shape)
                , getResources().getDrawable(R.drawable.shape_night_mode));
    }

    /**
     * English keeps the spinners left-to-right and any other language makes them right-to-left.
     * Each label, separator and spinner is passed to the helper twice with opposite flags: once
     * with ConstraintSet.UNSET and once with an anchor (0 or a sibling view id). Only the flags
     * change with the language.
     */
    private void buildLocalization(Context context) {
        boolean isLang = LocalizationHelper.isEnglish(context);
        spinnerLocations.setLayoutDirection(isLang ? View.LAYOUT_DIRECTION_LTR : View.LAYOUT_DIRECTION_RTL);
        spinnerTopics.setLayoutDirection(isLang ? View.LAYOUT_DIRECTION_LTR : View.LAYOUT_DIRECTION_RTL);
        ConstraintSet set = new ConstraintSet();
        set.clone(conLocation);
        LocalizationHelper.buildLeftLeftOrRightRight(set, locationAlias.getId(), ConstraintSet.UNSET, !isLang);
        LocalizationHelper.buildLeftLeftOrRightRight(set, locationAlias.getId(), 0, isLang);

        LocalizationHelper.buildLeftRightOrRightLeft(set, separableLocationAlias.getId(), ConstraintSet.UNSET, !isLang);
        LocalizationHelper.buildLeftRightOrRightLeft(set, separableLocationAlias.getId(), locationAlias.getId(), isLang);

        LocalizationHelper.buildLeftRightOrRightLeft(set, spinnerLocations.getId(), separableLocationAlias.getId(), isLang);
        LocalizationHelper.buildLeftRightOrRightLeft(set, spinnerLocations.getId(), ConstraintSet.UNSET, !isLang);
        LocalizationHelper.buildLeftLeftOrRightRight(set, spinnerLocations.getId(), 0, !isLang);

        set.applyTo(conLocation);


        // The same ConstraintSet is re-cloned from conTopic, so the topic row starts from its own
        // constraints, not the location row's.
        set.clone(conTopic);
        LocalizationHelper.buildLeftLeftOrRightRight(set, topicsAlias.getId(), ConstraintSet.UNSET, !isLang);
        LocalizationHelper.buildLeftLeftOrRightRight(set, topicsAlias.getId(), 0, isLang);

        LocalizationHelper.buildLeftRightOrRightLeft(set, separableTopicsAlias.getId(), ConstraintSet.UNSET, !isLang);
        LocalizationHelper.buildLeftRightOrRightLeft(set, separableTopicsAlias.getId(), topicsAlias.getId(), isLang);

        LocalizationHelper.buildLeftRightOrRightLeft(set, spinnerTopics.getId(), separableTopicsAlias.getId(), isLang);
        LocalizationHelper.buildLeftRightOrRightLeft(set, spinnerTopics.getId(), ConstraintSet.UNSET, !isLang);
        LocalizationHelper.buildLeftLeftOrRightRight(set, spinnerTopics.getId(), 0, !isLang);

        set.applyTo(conTopic);
    }

    @OnClick(R.id.back)
    public void back() {
        // Closing is left to the host activity through BackEvent.
        backEvent.back();

    }

    @OnClick(R.id.imgClose)
    void imgClose() {
        // Clearing fires afterTextChanged with empty text, which brings back the browse views.
        searchText.getText().clear();
    }


    private void spinnerLocations() {
        // The adapter and the listener below index the same getLocation() list, so a spinner
        // position maps directly to a location.
        LocationFilterAdapter adapter = new LocationFilterAdapter(getActivity(), sourceLocation.getLocation());
        spinnerLocations.setAdapter(adapter);
        spinnerLocations.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                locID = sourceLocation.getLocation().get(position).getID();
                // A new topics adapter is built over the filtered sections, keeping its positions
                // in line with sectionBeans, which the topics listener indexes.
                sectionBeans = filteredByLocation(locID);
                topicsFilterAdapter = new TopicsFilterAdapter(getActivity(), sectionBeans);
                spinnerTopics.setAdapter(topicsFilterAdapter);

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    private void spinnerTopics() {
        spinnerTopics.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Relies on sectionBeans having been set by a location selection first. For
                // example, position 2 picks the third filtered section and lists its news for the
                // current locID.
                topicID = sectionBeans.get(position).getID();
                setNewsForSearch(sectionBeans.get(position).getNews(), topicID);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Builds a new layout manager and adapter on each topic change. The divider is added only
     * while none is present, so repeated changes do not stack dividers. The new adapter replaces
     * the one the text watcher filters.
     */
    private void setNewsForSearch(List<SourceLocation.SectionBean.NewsBean> newsBeans, int topicID) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        if (searchSources.getItemDecorationCount() == 0)
            searchSources.addItemDecoration(new DividerItemDecoration(searchSources.getContext(), DividerItemDecoration.VERTICAL));
        searchSources.setLayoutManager(layoutManager);
        searchSourceAdapter = new SearchSourceAdapter(getActivity(), newsBeans, locID, topicID, this);
        searchSources.setAdapter(searchSourceAdapter);
    }


    /**
     * A source counts as selected only when every copy of it in the topic sections (section ID not
     * 0) is selected. For example, source 7 in two topics with one selected gives countT 2 and
     * count 1, so false. A source found in no topic section gives 0 == 0, so true.
     */
    private boolean isSelectSource(int ID) {
        boolean isSelected = false;
        int count = 0;
        int countT = 0;
        for (int i = 0; i < sourceLocation.getSection().size(); i++) {
            if (sourceLocation.getSection().get(i).getID() != 0) {
                for (int j = 0; j < sourceLocation.getSection().get(i).getNews().size(); j++) {
                    if (ID == sourceLocation.getSection().get(i).getNews().get(j).getID()) {
                        countT++;
                        if (sourceLocation.getSection().get(i).getNews().get(j).isSelected())
                            count++;
                    }

                }
            }
        }
        if (countT == count)
            isSelected = true;
        return isSelected;
    }

    /**
     * Sets the flag on the first matching entry of every section, including "All". The break
     * leaves only the inner loop, so one copy per section is changed.
     */
    private void setSelectSource(int ID, boolean selected) {
        for (int i = 0; i < sourceLocation.getSection().size(); i++) {
            for (int j = 0; j < sourceLocation.getSection().get(i).getNews().size(); j++) {
                if (ID == sourceLocation.getSection().get(i).getNews().get(j).getID()) {
                    sourceLocation.getSection().get(i).getNews().get(j).setSelected(selected);
                    break;
                }
            }
        }

    }

    /**
     * Recomputes the "All" copy of a source from its topic copies after a topic-level change, then
     * mirrors the result into the recommended list and refreshes the grid. The topic copies must
     * already hold the new flag when this runs.
     */
    private void checkSelectionSources(int ID) {

        for (int j = 0; j < sourceLocation.getSection().get(0).getNews().size(); j++) {
            if (ID == sourceLocation.getSection().get(0).getNews().get(j).getID()) {
                boolean isSelect = isSelectSource(sourceLocation.getSection().get(0).getNews().get(j).getID());
                sourceLocation.getSection().get(0).getNews().get(j).setSelected(isSelect);
                for (int i = 0; i < recommendedList.size(); i++) {
                    if (recommendedList.get(i).getID() == ID) {
                        recommendedList.get(i).setSelected(isSelect);
                    }
                }
                if (sourceNewAdapter != null)
                    sourceNewAdapter.notifyDataSetChanged();
            }
        }

    }


    /**
     * Location 0 returns every section. Otherwise "All" (ID 0) is kept unfiltered, and a topic
     * section is kept when at least one of its news has that locationID. For example, with
     * location 3, a section with one news at location 3 stays, and one with none is dropped.
     * Section order is preserved.
     */
    private List<SourceLocation.SectionBean> filteredByLocation(int id) {
        List<SourceLocation.SectionBean> beans = new ArrayList<>();
        if (id == 0) {
            beans.addAll(sourceLocation.getSection());
        } else
            for (int i = 0; i < sourceLocation.getSection().size(); i++) {
                if (sourceLocation.getSection().get(i).getID() != 0) {
                    for (int j = 0; j < sourceLocation.getSection().get(i).getNews().size(); j++) {
                        if (sourceLocation.getSection().get(i).getNews().get(j).getLocationID() == id) {
                            beans.add(sourceLocation.getSection().get(i));
                            break;
                        }
                    }
                } else
                    beans.add(sourceLocation.getSection().get(i));
            }
        return beans;
    }


    @OnEditorAction(R.id.searchText)
    protected boolean search(int actionId) {

        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            if (getActivity() != null) {
                InputMethodManager mgr = (InputMethodManager) getActivity().getSystemService
                        (Context.INPUT_METHOD_SERVICE);
                if (mgr != null) {
                    mgr.hideSoftInputFromWindow(searchText.getWindowToken(), 0);
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Builds the "All" list as new NewsBean objects, one per distinct ID, with fields from the
     * first occurrence. The selected flag comes from isSelectSource over all topic copies. Because
     * these are copies, changes to them do not reach the topic entries, which is why
     * setSelectSource walks every section.
     */
    private List<SourceLocation.SectionBean.NewsBean> allNews() {
        List<SourceLocation.SectionBean.NewsBean> beans = new ArrayList<>();
        Set<Integer> integers = new ConcurrentSkipListSet<>();
        for (int i = 0; i < sourceLocation.getSection().size(); i++) {
            for (int j = 0; j < sourceLocation.getSection().get(i).getNews().size(); j++) {
                if (!integers.contains(sourceLocation.getSection().get(i).getNews().get(j).getID())) {
                    SourceLocation.SectionBean.NewsBean newsBean = new SourceLocation.SectionBean.NewsBean();
                    newsBean.setID(sourceLocation.getSection().get(i).getNews().get(j).getID());
                    newsBean.setSelected(isSelectSource(sourceLocation.getSection().get(i).getNews().get(j).getID()));
                    newsBean.setCategory(sourceLocation.getSection().get(i).getNews().get(j).getCategory());
                    newsBean.setDomainURL(sourceLocation.getSection().get(i).getNews().get(j).getDomainURL());
                    newsBean.setImgURl(sourceLocation.getSection().get(i).getNews().get(j).getImgURl());
                    newsBean.setLocationID(sourceLocation.getSection().get(i).getNews().get(j).getLocationID());
                    newsBean.setTitle(sourceLocation.getSection().get(i).getNews().get(j).getTitle());
                    beans.add(newsBean);
                }
                // The ID is recorded after the check, so only later duplicates are skipped.
                integers.add(sourceLocation.getSection().get(i).getNews().get(j).getID());
            }
        }
        return beans;
    }

    /**
     * Runs before onCreateView and prepares the sourceLocation it reads. The host context is cast
     * to BackEvent, SearchSourcesChange and, when fromHome is set, HeaderEvents.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        backEvent = (BackEvent) context;
        if (getArguments() != null) {
            tagHome = getArguments().getBoolean("fromHome", false);
            isOverlayOnly = getArguments().getBoolean("isOverlayOnly", false);
            if (!isOverlayOnly) {
                // Parsed from the "jsonSourceLocation" argument.
                sourceLocation = new Gson().fromJson(getArguments().getString("jsonSourceLocation"), SourceLocation.class);
                if (sourceLocation.getSection() != null) {
                    // The "All" section (ID 0) of the parsed list is dropped and replaced below by
                    // a built one at index 0. It is found by ID: outside English it comes last.
                    for (int i = sourceLocation.getSection().size() - 1; i >= 0; i--)
                        if (sourceLocation.getSection().get(i).getID() == 0) sourceLocation.getSection().remove(i);
                    // The reversal comes after the removal and before the insert at index 0, so
                    // "All" stays first in both languages.
                    if (!LocalizationHelper.isEnglish(context))
                        Collections.reverse(sourceLocation.getSection());

                    SourceLocation.SectionBean sectionBean = new SourceLocation.SectionBean();
                    sectionBean.setID(0);
                    sectionBean.setTitle(getString(R.string.allTxt));
                    // allNews runs while no ID-0 section is present, so it copies only topic
                    // sections.
                    sectionBean.setNews(allNews());
                    // checkSelectionSources and getRecommendedSourceResponse read index 0 as this
                    // section.
                    sourceLocation.getSection().add(0, sectionBean);
                }
            }
        }
        if (tagHome)
            headerEvents = (HeaderEvents) context;
        searchSourcesChange = (SearchSourcesChange) context;
    }

    @Override
    public void onDestroyView() {
        if (getView() != null) {
            // Every child of the parent container is removed before the view is torn down.
            ViewGroup parentViewGroup = (ViewGroup) getView().getParent();
            if (parentViewGroup != null) {
                parentViewGroup.removeAllViews();
            }
        }
        super.onDestroyView();
        searchText.getText().clear();
        if (!isOverlayOnly)
            searchSourcesChange.onChanged(sourceLocation);
        Crouton.cancelAllCroutons();
    }

    @Override
    public void getRecommendedSourceResponse(List<SourceLocation.SectionBean.NewsBean> newsBeans) {
        if (getActivity() != null) {
            recommendedList = newsBeans;
            if (!isOverlayOnly) {
                // Copies each recommended source's selected flag from the "All" section; the break
                // stops at the first match, and allNews gives "All" unique IDs. In overlay-only
                // mode the server's flags are kept as they are.
                for (int i = 0; i < recommendedList.size(); i++)//list recommended
                    for (int s = 0; s < sourceLocation.getSection().get(0).getNews().size(); s++) {//source selected
                        if (recommendedList.get(i).getID() == sourceLocation.getSection().get(0).getNews().get(s).getID()) {
                            recommendedList.get(i).setSelected(sourceLocation.getSection().get(0).getNews().get(s).isSelected());
                            break;
                        }
                    }
            }
            sourceNewAdapter = new SourceNewAdapter(getActivity(), -1, recommendedList, this, true);
            // The recommended sources are shown as a grid of 4 columns.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 4);
            recycler_view_sources.setLayoutManager(gridLayoutManager);
            recycler_view_sources.setAdapter(sourceNewAdapter);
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

    @Override
    public void showErrorMessage(String error) {
        // Nothing is shown once detached or when the error is null.
        if (getActivity()!=null&&error!=null)
            Crouton.showText(getActivity(), error, Style.ALERT);
    }

    @Override
    public void onChangedSource(int id, boolean isSelected) {
        AppManger.CheckChanged.HomeSource = true;
        AppManger.CheckChanged.ExploreSource = true;
        setSelectSource(id, isSelected);
        for (int i = 0; i < recommendedList.size(); i++) {
            if (recommendedList.get(i).getID() == id) {
                recommendedList.get(i).setSelected(isSelected);
            }
        }
        if (sourceNewAdapter != null)
            sourceNewAdapter.notifyDataSetChanged();
        searchSourcePresenter.followSource(id, isSelected);
        if (getActivity() != null)
            if (isSelected)
                Crouton.showText(getActivity(), getString(R.string.source_added), Style.INFO);
            else
                Crouton.showText(getActivity(), getString(R.string.sources_removed), Style.ALERT);
        AppManger.CheckChanged.HomeSource = true;

    }


    @Override
    public void onChangedTopic(int topicID, int sourceID, boolean isSelected) {
        checkSelectionSources(sourceID);
        searchSourcePresenter.followSourceTopic(topicID, sourceID, isSelected);
        AppManger.CheckChanged.HomeSource = true;

    }

    @Override
    public void checkCounterMoreThanOne() {
    }

    @Override
    public void checkSourceMain(int catID) {
    }

    @Override
    public void onDataChanged(boolean isChanged) {

    }



}
