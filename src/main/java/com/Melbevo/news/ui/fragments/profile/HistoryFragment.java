/*
 * Shows a paged list of history items fetched through SearchHistoryPresenter, grouped under sticky
 * per-day headers, with pull-to-refresh, load-on-scroll, multi-select removal, and empty and
 * no-internet panels. A refresh resets the timestamp cursor to 0 and requests 20 items. Scrolling
 * near the end requests 10 more after the last item's timestamp. getHistoryNewsByUserResponse
 * merges each page into historyModels, assigns header ids, and creates or updates the
 * HistoryAdapter that shares that list. EventBus and connectivity listeners are registered in
 * onResume and released in onPause, and the inflated view is cached and reused while the fragment
 * lives.
 */
package com.Melbevo.news.ui.fragments.profile;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.Melbevo.news.R;
import com.Melbevo.news.adapters.HistoryAdapter;
import com.Melbevo.news.interfaces.Navigator;
import com.Melbevo.news.interfaces.Scrollable;
import com.Melbevo.news.interfaces.events.HistoryEvents;
import com.Melbevo.news.interfaces.responses.SearchHistoryResponseEvents;
import com.Melbevo.news.models.eventbus.HistoryEventBus;
import com.Melbevo.news.models.responses.HistoryModel;
import com.Melbevo.news.models.responses.HomeArticle;
import com.Melbevo.news.presenters.SearchHistoryPresenter;
import com.Melbevo.news.utils.AnalyticsHelper;
import com.Melbevo.news.utils.AppManger;
import com.Melbevo.news.utils.FontHelper;
import com.Melbevo.news.utils.LocalizationHelper;
import com.Melbevo.news.utils.NightModeHelper;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;
import com.treebo.internetavailabilitychecker.InternetAvailabilityChecker;
import com.treebo.internetavailabilitychecker.InternetConnectivityListener;

import de.keyboardsurfer.android.widget.crouton.Crouton;
import de.keyboardsurfer.android.widget.crouton.Style;

import java.util.ArrayList;
import java.util.List;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HistoryFragment extends Fragment implements SearchHistoryResponseEvents, InternetConnectivityListener,
        HistoryEvents, Scrollable {

    /**
     * Static, so both positions are shared by every HistoryFragment instance; oldPositionOnScroll
     * starts at -1 so the first qualifying scroll differs from it and can trigger a load.
     */
    private static int currentPositionOnScroll;
    private static int oldPositionOnScroll = -1;
    @BindView(R.id.searchHistoryRecyclerView)
    RecyclerView searchHistoryRecyclerView;
    @BindView(R.id.swipRefresh)
    SwipeRefreshLayout swipeContainer;
    @BindView(R.id.materialProgressBar)
    MaterialProgressBar materialProgressBar;
    @BindView(R.id.linearNoInternet)
    LinearLayout linearNoInternet;
    @BindView(R.id.relativeEmpty)
    LinearLayout relativeEmpty;
    @BindView(R.id.removeBtn)
    Button removeBtn;
    @BindView(R.id.pic)
    ImageView pic;
    @BindView(R.id.txtEmpty)
    TextView txtEmpty;
    @BindView(R.id.noInternetTxt)
    TextView noInternetTxt;
    @BindView(R.id.relativeLayout)
    RelativeLayout relativeLayout;
    /**
     * Set to true when connectivity drops, so the next reconnect triggers exactly one refresh.
     */
    private boolean isFirst = false;
    /**
     * Guards the one-time creation of the adapter and its sticky header decoration, because the
     * RecyclerView is kept with the cached view and a second decoration would be added on top of
     * the first.
     */
    private boolean isFirstSticky = false;
    private SearchHistoryPresenter searchHistoryPresenter;
    /**
     * Backing list handed to the adapter; pages are appended here and checked rows are removed
     * from it directly.
     */
    private List<HistoryModel> historyModels;
    private HistoryAdapter historyAdapter;
    /**
     * Cached root view, returned again by onCreateView so inflation and listener setup run only
     * once.
     */
    private View view;
    private InternetAvailabilityChecker mInternetAvailabilityChecker;
    /**
     * Paging cursor: 0 means a first page that replaces the list; otherwise it holds the timestamp
     * of the last loaded item and is passed to the presenter for the next page.
     */
    private long historyTimeStamp;
    private Navigator navigator;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Layout, binding, scroll listener, list, presenter and refresh listener are set up only
        // when no view is cached; colors, mirroring and analytics below are reapplied on every
        // call.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_history, container, false);
            ButterKnife.bind(this, view);
            FontHelper.regular(getActivity(), view);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            searchHistoryRecyclerView.setLayoutManager(layoutManager);
            searchHistoryRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);

                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    if (recyclerView.getLayoutManager() != null) {
                        // The cast relies on the LinearLayoutManager installed above.
                        currentPositionOnScroll = ((LinearLayoutManager) recyclerView.getLayoutManager())
                                .findLastVisibleItemPosition();
                        // request the next page once the last visible item is ten or fewer
                        // from the end
                        if (historyModels.size() > 0 && (historyModels.size() - 10) <= currentPositionOnScroll &&
                                oldPositionOnScroll != currentPositionOnScroll) {
                            Log.d("currentPositionOnScroll", String.valueOf(currentPositionOnScroll));
                            // Remembering the position stops repeated onScrolled calls at the same
                            // spot from calling loadMore again, and loadMore's cursor check stops
                            // later rows from requesting the same page. Example: with 20 items
                            // loaded, reaching position 10 or beyond fires one load.
                            oldPositionOnScroll = currentPositionOnScroll;
                            loadMore();
                        }
                    }
                }
            });

            historyModels = new ArrayList<>();
            searchHistoryPresenter = new SearchHistoryPresenter(this, getActivity());
            // The swipe spinner is cleared at once; showProgress and hideProgress drive the
            // separate progress bar while the request runs.
            swipeContainer.setOnRefreshListener(() -> {
                swipeRefresh();
                swipeContainer.setRefreshing(false);
            });
        }
        isNightMode(getActivity());
        buildLocalization(getActivity());

        // The page name is a shared static field, so it is assigned right before sending.
        AnalyticsHelper.AnalyticsNAME = "History Page";
        AnalyticsHelper.sendAnalytics(getActivity());
        return view;
    }

    /**
     * Recolors the background and both message texts for the current night-mode setting, then
     * redraws any existing rows so the adapter can restyle them.
     */
    private void isNightMode(Context ctx) {
        NightModeHelper.setBackgroundGeneric(ctx, relativeLayout, getResources().getColor(R.color.backgroundColorNew), getResources().getColor(R.color.NightModeBack));
        NightModeHelper.setTextColorGeneric(ctx, txtEmpty, getResources().getColor(R.color.dark_grey_blue), getResources().getColor(R.color.white));
        NightModeHelper.setTextColorGeneric(ctx, noInternetTxt, getResources().getColor(R.color.dark_grey_blue), getResources().getColor(R.color.white));
        if (historyAdapter != null)
            historyAdapter.notifyDataSetChanged();
    }

    /**
     * Mirrors the whole layout horizontally (180 degrees around the Y axis) when the locale is
     * English and resets the rotation otherwise.
     */
    private void buildLocalization(Context context) {
        boolean isEnglish = LocalizationHelper.isEnglish(context);
        relativeLayout.setRotationY(isEnglish ? 180 : 0);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement Navigator or this cast throws ClassCastException;
        // selectArticle depends on it.
        navigator = (Navigator) context;
    }


    @Override
    public void onDestroyView() {
        // Removing every child of the parent detaches the cached view, so onCreateView can return
        // the same instance later without it still having a parent.
        if (getView() != null) {
            ViewGroup parentViewGroup = (ViewGroup) getView().getParent();
            if (parentViewGroup != null) {
                parentViewGroup.removeAllViews();
            }
        }
        super.onDestroyView();
        // Drops queued Crouton messages so none appear after this view is gone.
        Crouton.cancelAllCroutons();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);
        if (getActivity() != null) {
            // Hides any open soft keyboard once the activity exists, using this view's window
            // token.
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (getView() != null && imm != null) {
                imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
            }
        }
    }

    @Override
    public void getHistoryNewsByUserResponse(List<HistoryModel> historyList) {
        // Ignored once the fragment is detached; clearing the changed flag stops onResume from
        // refetching what just arrived.
        if (getActivity() != null) {
            AppManger.CheckChanged.History = false;
            linearNoInternet.setVisibility(View.GONE);
            searchHistoryRecyclerView.setVisibility(View.VISIBLE);
            // Cursor 0 marks a fresh first page, so old rows are dropped and the adapter notified
            // before appending.
            if (historyTimeStamp == 0) {
                historyModels.clear();
                if (historyAdapter != null)
                    historyAdapter.notifyDataSetChanged();
            }
            historyModels.addAll(historyList);
            isEmptyView(historyModels.size());

            // An empty result leaves the adapter untouched and only the empty panel shows.
            if (historyModels.size() != 0) {
                // Header ids are recomputed over the whole list because a new page may continue
                // the last day group of the previous one.
                filterList(historyModels);
                if (historyTimeStamp == 0) {
                    // The first non-empty page creates the adapter and decoration; later first
                    // pages, such as refreshes, only hand the list back.
                    if (!isFirstSticky) {
                        isFirstSticky = true;
                        historyAdapter = new HistoryAdapter(getActivity(), historyModels, this);
                        searchHistoryRecyclerView.setAdapter(historyAdapter);
                        StickyRecyclerHeadersDecoration headersDecor = new StickyRecyclerHeadersDecoration(historyAdapter);
                        searchHistoryRecyclerView.addItemDecoration(headersDecor);
                        // The decoration caches header views, so a full data change must
                        // invalidate them or stale headers are drawn.
                        historyAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                            @Override
                            public void onChanged() {
                                headersDecor.invalidateHeaders();
                            }
                        });

                    } else
                        historyAdapter.setHistoryModels(historyModels);
                } else
                    historyAdapter.setHistoryModels(historyModels);

            }
        }
    }

    // assigns one sticky header id per publication day (first 10 chars of pubDate)
    private void filterList(List<HistoryModel> historyList) {
        // Requires a non-empty list and pubDates of at least ten characters. Ids rise only when
        // the date key differs from the previous row, so keys A, A, B, A give 0, 0, 1, 2. Rows
        // must arrive sorted by day to get one header per day.
        String date = historyList.get(0).getPubDate().substring(0, 10);
        long count = 0;
        for (HistoryModel article : historyList) {
            if (!date.equals(article.getPubDate().substring(0, 10))) {
                date = article.getPubDate().substring(0, 10);
                count++;
            }
            article.setHeaderId(count);
        }
    }

    @Override
    public void removeHistoryResponse(Boolean response) {
        if (getActivity() != null) {
            // Rows were already removed locally in removeBtn; a failure only shows a message and
            // does not restore them.
            if (response) {
                Crouton.showText(getActivity(), getString(R.string.removed), Style.INFO);
            } else
                Crouton.showText(getActivity(), getString(R.string.connectionFailedMessage), Style.ALERT);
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
    public void showErrorMessage(String message) {
        if (getActivity() != null) {
            if (message != null) {
                Crouton.showText(getActivity(), message, Style.ALERT);
                // With no adapter nothing has loaded yet, so the list is hidden and, when offline,
                // the no-internet panel replaces the empty panel.
                if (historyAdapter == null) {
                    if (!AppManger.isOnline(getActivity())) {
                        linearNoInternet.setVisibility(View.VISIBLE);
                        relativeEmpty.setVisibility(View.GONE);
                    }
                    searchHistoryRecyclerView.setVisibility(View.GONE);
                }
            }
        }
    }

    private void swipeRefresh() {
        // Resets the cursor and the scroll guard so paging starts over, leaves selection mode,
        // then requests a first page of 20.
        historyTimeStamp = 0;
        oldPositionOnScroll =-1;
        removeSelectionHistory(false);
        searchHistoryPresenter.getHistoryNewsByUser(20, historyTimeStamp);
    }

    private void loadMore() {
        // Needs a non-empty historyModels, which the scroll listener checks. It requests 10 more
        // only when the last item's timestamp differs from the cursor, so a page is not fetched
        // twice; after an empty page the last timestamp still equals the cursor and no further
        // loads fire.
        if (historyTimeStamp != historyModels.get(historyModels.size() - 1).getTimeStamp()) {
            historyTimeStamp = historyModels.get(historyModels.size() - 1).getTimeStamp();
            searchHistoryPresenter.getHistoryNewsByUser(10, historyTimeStamp);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with unregister in onPause; EventBus throws if an already registered subscriber
        // registers again.
        EventBus.getDefault().register(this);
        mInternetAvailabilityChecker = InternetAvailabilityChecker.getInstance();
        mInternetAvailabilityChecker.addInternetConnectivityListener(this);
        if (getActivity() != null) {
            if (AppManger.isOnline(getActivity())) {
                // Reloads when another screen flagged history as changed or nothing has loaded
                // yet; otherwise the kept list is shown as it is.
                if (AppManger.CheckChanged.History || historyAdapter == null) {
                    swipeRefresh();
                    AppManger.CheckChanged.History = false;
                }
            } else {
                if (historyAdapter == null) {
                    linearNoInternet.setVisibility(View.VISIBLE);
                    relativeEmpty.setVisibility(View.GONE);
                    searchHistoryRecyclerView.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
        // mInternetAvailabilityChecker is assigned in onResume, which runs before each onPause.
        mInternetAvailabilityChecker.removeInternetConnectivityChangeListener(this);

    }

    @OnClick(R.id.removeBtn)
    void removeBtn() {
        // Checked rows are removed locally before the server call. The i-- re-examines the index a
        // removed row vacated: with rows 1 and 2 checked, removing row 1 shifts the old row 2 into
        // index 1, which is checked next.
        List<Integer> historyIDs = new ArrayList<>();
        for (int i = 0; i < historyModels.size(); i++) {
            if (historyModels.get(i).isCheck()) {
                historyIDs.add(historyModels.get(i).getID());
                historyModels.remove(historyModels.get(i));
                i--;
            }
        }
        removeSelectionHistory(false);
        if (historyAdapter != null)
            historyAdapter.notifyDataSetChanged();
        // removeHistoryResponse reports the outcome of this request.
        searchHistoryPresenter.removeHistory(historyIDs);
    }

    @Override
    public void onInternetConnectivityChanged(boolean isConnected) {
        // Refreshes only on the first reconnect after a loss; isFirst starts false, so a connected
        // callback with no prior disconnect does nothing.
        if (isConnected && isFirst) {
            isFirst = false;
            swipeRefresh();
        } else if (!isConnected) {
            isFirst = true;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHistoryEventBus(HistoryEventBus event) {
        // A scroll-up event only scrolls; any other event may refresh and always reapplies
        // night-mode colors.
        if (event.isScrollUp())
            searchHistoryRecyclerView.smoothScrollToPosition(0);
        else {
            if (event.isRefresh())
                swipeRefresh();
            isNightMode(getActivity());
        }
    }

    @Override
    public void removeSelectionHistory(boolean isRemoving) {
        // true while rows are being selected shows the remove button; the empty panel is resynced
        // in both cases.
        if (isRemoving)
            removeBtn.setVisibility(View.VISIBLE);
        else
            removeBtn.setVisibility(View.GONE);
        isEmptyView(historyModels.size());
    }

    @Override
    public void selectArticle(HomeArticle article, List<HomeArticle> articleList) {
        // A non-null articleList marks a selection from a widget for analytics.
        AnalyticsHelper.AnalyticsCONTENT = (articleList != null ? "Chosen Widget" : "History Page");
        navigator.navigateArticle(article, articleList);
    }

    private void isEmptyView(int size) {
        // Shows the empty panel for size 0 and hides it otherwise.
        if (size == 0)
            relativeEmpty.setVisibility(View.VISIBLE);
        else
            relativeEmpty.setVisibility(View.GONE);
    }

    @Override
    public void scrollToTop() {
        searchHistoryRecyclerView.smoothScrollToPosition(0);
    }
}
