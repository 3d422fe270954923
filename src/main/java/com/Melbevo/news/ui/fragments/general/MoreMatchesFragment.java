/*
 * Shows a list of matches that a three-tab selector filters. The screen loads its data through a
 * presenter and serves as the callback both for that presenter and for the list adapter's clicks.
 * The presenter's response stores the full list and hands it, with the selected tab index, to the
 * adapter, which filters it. Each tab switch refilters the same stored list and saves and restores
 * a scroll position per tab. Scrolling reports an impression for qualifying rows once each, and
 * adapter clicks go to the host activity through Navigator. The root view is cached in a field, so
 * binding and listener setup run only on the first onCreateView.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Melbevo.news.R;
import com.Melbevo.news.adapters.MatchWidgetAdapter;
import com.Melbevo.news.interfaces.Navigator;
import com.Melbevo.news.interfaces.events.HeaderEvents;
import com.Melbevo.news.interfaces.events.HomeClickEvents;
import com.Melbevo.news.interfaces.responses.MoreMatchesResponseEvents;
import com.Melbevo.news.models.responses.HomeArticle;
import com.Melbevo.news.models.responses.MatchToDay;
import com.Melbevo.news.models.responses.PollModel;
import com.Melbevo.news.models.responses.VisibleObj;
import com.Melbevo.news.presenters.MoreMatchesPresenter;
import com.Melbevo.news.utils.AnalyticsHelper;
import com.Melbevo.news.utils.FontHelper;
import com.Melbevo.news.utils.LocalizationHelper;
import com.Melbevo.news.utils.NightModeHelper;
import com.Melbevo.news.utils.ShareHelper;
import com.Melbevo.news.utils.SharedPreferencesHelper;
import com.facebook.share.widget.ShareDialog;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;

import de.keyboardsurfer.android.widget.crouton.Crouton;
import de.keyboardsurfer.android.widget.crouton.Style;

import java.util.List;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class MoreMatchesFragment extends Fragment implements MoreMatchesResponseEvents, HomeClickEvents {

    private static final String TAG = "MoreMatchesFragment";
    /**
     * Cached root view. onCreateView inflates only while this is null and returns the same view
     * afterwards.
     */
    private View view;

    /**
     * These view fields stay null until ButterKnife.bind in onCreateView fills them through
     * MoreMatchesFragment_ViewBinding.
     */
    @BindView(R.id.relativeLayout)
    RelativeLayout relativeLayout;
    @BindView(R.id.linearLayout)
    LinearLayout linearLayout;
    @BindView(R.id.tabs)
    TabLayout mTabLayout;
    @BindView(R.id.matchToDayRecycler)
    RecyclerView matchToDayRecycler;
    @BindView(R.id.linearLayoutNoMatches)
    LinearLayout linearLayoutNoMatches;
    @BindView(R.id.no_matches)
    TextView no_matches;
    @BindView(R.id.materialProgressBar)
    MaterialProgressBar materialProgressBar;

    private MatchWidgetAdapter matchWidgetAdapter;
    /**
     * Full, unfiltered list from the last presenter response. It is null until that response
     * arrives, and onTabSelected passes it to the adapter as it is.
     */
    private List<MatchToDay> matchToDays;
    private MoreMatchesPresenter moreMatchesPresenter;
    private SharedPreferencesHelper sharedPreferencesHelper;

    private Navigator navigator;
    /**
     * Static, so it is shared by every instance of this fragment. It holds the last visible
     * adapter position from the latest scroll and can be RecyclerView.NO_POSITION.
     */
    private static int currentPositionOnScroll;

    /**
     * Short link from the last successful dynamic-link build. onActivityResult reads it for the
     * Facebook share after the chooser returns.
     */
    private String shareURL;

    private HeaderEvents headerEvents;

    /**
     * Saved first-visible positions per tab. They start at 0, so the first visit to a tab scrolls
     * to the top.
     */
    private int posYesterday = 0, posToday = 0, posTomorrow = 0;
    /**
     * Pixel distance of that first row's top from the layout's top padding. A negative value means
     * the row is partly scrolled off.
     */
    private int offsetYesterday = 0, offsetToday = 0, offsetTomorrow = 0;

    /**
     * Tab index taken from the arguments. It selects the initial tab.
     */
    private int tabPosition = 0;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Both casts throw ClassCastException when the host activity does not implement Navigator
        // and HeaderEvents.
        navigator = (Navigator) context;
        headerEvents = (HeaderEvents) context;
    }

    @Override
    public void onDestroyView() {
        // The cached root is returned again from onCreateView, so it must lose its old parent
        // first. Android refuses to add a view that still has a parent.
        if (getView() != null) {
            final ViewGroup parent = (ViewGroup) getView().getParent();
            if (parent != null)
                parent.removeAllViews();
        }
        super.onDestroyView();
        // Clears Croutons that are pending or shown so they do not outlive this view.
        Crouton.cancelAllCroutons();
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if(getActivity() != null){
            // Hides any soft keyboard still open on this view's window when the screen appears.
            // The flag 0 requests no special hide behaviour.
            InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            if(imm != null && getView() != null){
                imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_more_matches, container, false);
            ButterKnife.bind(this, view);
            FontHelper.regular(getActivity(),view);

            // The preferences helper is created only when the fragment has an activity.
            // selectSection and the update…Fields methods use it directly.
            if(getActivity() != null)
                sharedPreferencesHelper = new SharedPreferencesHelper(getActivity());
            moreMatchesPresenter = new MoreMatchesPresenter(this, getActivity());


            // The fragment passes itself as the adapter's HomeClickEvents, so row clicks, shares,
            // polls and impressions come back through the methods below.
            matchWidgetAdapter = new MatchWidgetAdapter(getActivity(), true, this, new VisibleObj());
            matchToDayRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
            matchToDayRecycler.setAdapter(matchWidgetAdapter);
            matchToDayRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                }

                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    if (recyclerView.getLayoutManager() != null) {
                        // Only the last visible row is checked on each scroll event. A row is
                        // therefore counted when it becomes the last visible one, and
                        // setImpression(true) makes later scrolls skip it.
                        currentPositionOnScroll = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
                        // Report an impression once for each visible item of type 5
                        List<MatchToDay> shownMatches = matchWidgetAdapter.getMatchToDays();
                        // The size test keeps get() in range, and NO_POSITION is checked next. For
                        // example, with 3 rows and position 2, 3 > 2 passes.
                        if (shownMatches.size() > 0 && shownMatches.size() > currentPositionOnScroll) {
                            if ((currentPositionOnScroll != RecyclerView.NO_POSITION)
                                    && (shownMatches.get(currentPositionOnScroll).getMelbevoGeneral() != null) &&  shownMatches.get(currentPositionOnScroll).getMelbevoGeneral().getType() == 5 && !shownMatches.get(currentPositionOnScroll).getMelbevoGeneral().isImpression()) {
                                AnalyticsHelper.sendAnalyticsImpressions(getActivity(), shownMatches.get(currentPositionOnScroll).getMelbevoGeneral().getSourceTitle());
                                shownMatches.get(currentPositionOnScroll).getMelbevoGeneral().setImpression(true);
                                moreMatchesPresenter.getCountImpression(shownMatches.get(currentPositionOnScroll).getMelbevoGeneral().getID(), 0, 0, 0, 0);
                            }
                        }
                    }
                }
            });


            // Everything in this block, including the first data request and the tab listener,
            // runs only when the fragment has arguments.
            if (getArguments() != null) {
                // getInt returns 0 when the key is absent, so the first tab is chosen by default.
                tabPosition = getArguments().getInt("tabPosition");
                // getTabAt returns null for an index outside the tabs, in which case no tab is
                // selected here.
                TabLayout.Tab tabAt = mTabLayout.getTabAt(tabPosition);
                // select() runs before the listener is added. The initial selection therefore
                // fires neither onTabSelected nor onTabUnselected; the first data is filtered with
                // the selected tab when the response arrives.
                moreMatchesPresenter.getMatchToDay();
                if (tabAt != null)
                    tabAt.select();

                mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                    @Override
                    public void onTabSelected(TabLayout.Tab tab) {
                        // Refilters the stored full list for the newly chosen tab and toggles the
                        // empty-state panel from the filtered size.
                        matchWidgetAdapter.setMatchToDays(matchToDays, tab.getPosition());
                        isMatchesEmpty(matchWidgetAdapter.getMatchToDays().size() == 0);
                        // Restore the scroll position saved for this tab
                        if(matchToDayRecycler.getLayoutManager() != null) {
                            // Any tab index other than 0, 1 or 2 falls back to the top of the
                            // list.
                            int pos = 0;
                            int offset = 0;

                            // Tab 0 reads the Tomorrow fields, tab 1 the Today fields and tab 2
                            // the Yesterday fields. This is the same mapping onTabUnselected
                            // writes.
                            if(tab.getPosition() == 0) {
                                pos = posTomorrow ;
                                offset = offsetTomorrow;
                            } else if (tab.getPosition() == 1) {
                                pos = posToday;
                                offset = offsetToday;
                            }
                            else if (tab.getPosition() == 2) {
                                pos = posYesterday;
                                offset = offsetYesterday;
                            }
                            ((LinearLayoutManager)matchToDayRecycler.getLayoutManager()).scrollToPositionWithOffset(pos, offset);
                        }
                    }

                    @Override
                    public void onTabUnselected(TabLayout.Tab tab) {
                        // Remember the scroll position of the tab being left
                        if(matchToDayRecycler.getLayoutManager() != null) {
                            int pos = ((LinearLayoutManager)matchToDayRecycler.getLayoutManager()).findFirstVisibleItemPosition();
                            // The first attached child is taken as the first visible row, and its
                            // top gives the partial-scroll offset.
                            View firstVisibleView = matchToDayRecycler.getLayoutManager().getChildAt(0);
                            int offset = 0;
                            if (firstVisibleView != null) {
                                 // For example, a row top at -40 with a top padding of 0 stores
                                 // -40. scrollToPositionWithOffset(pos, -40) later puts that row
                                 // 40 px above the top again.
                                 offset = firstVisibleView.getTop() - matchToDayRecycler.getLayoutManager().getPaddingTop();
                            }

                            if(tab.getPosition() == 0){
                                posTomorrow = pos;
                                offsetTomorrow = offset;
                            }
                            else if(tab.getPosition() == 1){
                                posToday = pos;
                                offsetToday = offset;
                            }
                            else if(tab.getPosition() == 2){
                                posYesterday = pos;
                                offsetYesterday = offset;
                            }
                        }
                    }

                    @Override
                    public void onTabReselected(TabLayout.Tab tab) {

                    }
                });
            }
        }
        // These steps run on every onCreateView, including when the cached view is reused. Theme,
        // tab direction, header and page analytics are therefore refreshed each time.
        isNightMode(getActivity());
        buildLocalizationMatchToDay(getActivity());

        headerEvents.setWithHeader(getString(R.string.matchTXT));

        // AnalyticsNAME is a shared static and must be set before sendAnalytics reads it.
        AnalyticsHelper.AnalyticsNAME = "More Matches Page";
        AnalyticsHelper.sendAnalytics(getActivity());

        return view;
    }

    /**
     * Only the empty-state panel changes visibility. The recycler stays visible and simply shows
     * no rows.
     */
    private void isMatchesEmpty(boolean isEmpty) {
        if (isEmpty) {
            linearLayoutNoMatches.setVisibility(View.VISIBLE);
        } else {
            linearLayoutNoMatches.setVisibility(View.GONE);
        }

    }

    private void buildLocalizationMatchToDay(Context context) {
        boolean isEnglish = LocalizationHelper.isEnglish(context);
        if(isEnglish) {
            // English gets right-to-left tab order.
            mTabLayout.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        } else {
            mTabLayout.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        }
    }

    private void isNightMode(Context context) {
        NightModeHelper.setBackgroundGeneric(context, mTabLayout, getResources().getColor(R.color.separator), getResources().getColor(R.color.NightModeSeparator));
        NightModeHelper.setBackgroundGeneric(context, relativeLayout, getResources().getColor(R.color.pale_grey), getResources().getColor(R.color.NightModeBack));
        NightModeHelper.setBackgroundGeneric(context, linearLayout, getResources().getColor(R.color.pale_grey), getResources().getColor(R.color.NightModeBack));
        NightModeHelper.setBackgroundGeneric(context, linearLayoutNoMatches, getResources().getColor(R.color.white), getResources().getColor(R.color.NightModeCells));
        NightModeHelper.setTextColorGeneric(context, no_matches, getResources().getColor(R.color.dark_grey_blue), getResources().getColor(R.color.white));
        // Rebinds all rows so the adapter's cells redraw after the backgrounds above are applied.
        if (matchWidgetAdapter != null)
            matchWidgetAdapter.notifyDataSetChanged();

    }

    @Override
    public void getMatchToDayResponse(List<MatchToDay> matchToDays) {
        // Keeps the unfiltered list for later tab switches. The impression check in onScrolled
        // reads the adapter's filtered list instead.
        this.matchToDays = matchToDays;
        // The list is filtered by the tab that is selected at this moment. getSelectedTabPosition
        // returns -1 when no tab is selected.
        matchWidgetAdapter.setMatchToDays(matchToDays, mTabLayout.getSelectedTabPosition());
        isMatchesEmpty(matchWidgetAdapter.getMatchToDays().size() == 0);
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
    public void showErrorMessage(String msgError) {
        // The same no-connection text is shown whatever msgError holds.
        if (getActivity() != null)
           Crouton.showText(getActivity(), getString(R.string.noInternetMessage), Style.ALERT);
    }

    @Override
    public void selectSection(int sectionId, String sectionTitle, boolean isSubSection) {
        // Stores the chosen section under sectionID, sectionTitle and sectionIsSelected, each with
        // its own apply, before navigating to the Section screen.
        sharedPreferencesHelper.getEditor().putInt("sectionID", sectionId).apply();
        sharedPreferencesHelper.getEditor().putString("sectionTitle", sectionTitle).apply();
        sharedPreferencesHelper.getEditor().putBoolean("sectionIsSelected", isSubSection).apply();
        AnalyticsHelper.AnalyticsCONTENT = "More Matches Page";

        this.navigator.navigate("Section");
    }

    @Override
    public void selectArticle(HomeArticle article) {
        AnalyticsHelper.AnalyticsCONTENT = "More Matches Page";
        navigator.navigateArticle(article, true, 0, 0);
    }

    @Override
    public void selectArticle(HomeArticle article, List<HomeArticle> articleList) {
        // The analytics source label depends only on whether a list of articles comes with the
        // clicked article.
        AnalyticsHelper.AnalyticsCONTENT = articleList != null ? "Chosen Widget" : "More Matches Page";
        navigator.navigateArticle(article, articleList);
    }

    @Override
    public void selectArticleWebView(String webTitle, String url, int sourceType) {
        AnalyticsHelper.analyticsWidget(sourceType, "More Matches");
        navigator.navigateWebView(null, url, webTitle);
    }

    @Override
    public void copyLink(String link) {
        if (getActivity() != null) {
            ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
            // The clip gets an empty label. The copied confirmation is shown even when no
            // clipboard service is returned.
            ClipData clip = ClipData.newPlainText("", link);
            if (clipboard != null)
                clipboard.setPrimaryClip(clip);

            Crouton.showText(getActivity(), getString(R.string.copied), Style.INFO);
        }
    }

    @Override
    public void showErrorMsg() {
        if (getActivity() != null)
            Crouton.showText(getActivity(), getString(R.string.noInternetMessage), Style.ALERT);
    }

    @Override
    public void getCountImpression(int articleId, String sourceTitle) {
        // Impressions reported by the adapter use the Chosen analytics call, unlike the
        // scroll-driven sendAnalyticsImpressions. Both then report the count through the
        // presenter.
        AnalyticsHelper.sendAnalyticsImpressionsChosen(getActivity(), sourceTitle);
        moreMatchesPresenter.getCountImpression(articleId, 0, 0, 0, 0);

    }

    @Override
    public void shareArticle(String articleTitle, String articleUrl, String imagePath) {
        if (getActivity() != null) {
            Log.d(TAG, "shareArticle: " + articleUrl);

            // Builds a short dynamic link for the article with Android, iOS and social preview
            // settings. Its title is articleTitle, its image URL ends in imagePath, and its
            // description names the app.
            FirebaseDynamicLinks.getInstance().createDynamicLink()
                    .setLink(Uri.parse(articleUrl))
                    .setDomainUriPrefix("https://links.example")
                    .setAndroidParameters(new DynamicLink.AndroidParameters.Builder("com.Melbevo.news").build())
                    .setIosParameters(
                            new DynamicLink.IosParameters.Builder("com.clicks.melbevo")
                                    .setAppStoreId("YOUR_APP_STORE_ID")
                                    .build())
                    .setSocialMetaTagParameters(
                            new DynamicLink.SocialMetaTagParameters.Builder()
                                    .setTitle(articleTitle)
                                    .setImageUrl(Uri.parse("http://img.newsapp.example/" + imagePath))
                                    .setDescription("By " + getString(R.string.app_name_media) + " App")
                                    .build())
                    .buildShortDynamicLink()
                    .addOnCompleteListener(getActivity(), task -> {
                        // When the link build fails or returns no result, nothing is shared and no
                        // message is shown.
                        if (task.isSuccessful() && task.getResult() != null) {
                            shareURL = String.valueOf(task.getResult().getShortLink());
                            // Request code 5000 is matched in onActivityResult to continue with
                            // the Facebook share.
                            startActivityForResult(ShareHelper.shareActions(getActivity(), shareURL), 5000);
                        }
                    });
        }
    }

    @Override
    public void updateJubnaFields(String apiKey, String widgetId) {
        sharedPreferencesHelper.setApiKeyJubna(apiKey);
        sharedPreferencesHelper.setWidgetId(widgetId);
    }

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
    public void sendAnswerId(int articleId, int answerId) {
        moreMatchesPresenter.submitPollAnswer(articleId, answerId);
    }

    @Override
    public void updateAnswerId(int answerId, PollModel.AnswerListBean newSelectedItem, PollModel.AnswerListBean oldSelectedItem) {
        if(getActivity() != null && !getActivity().isFinishing()) {
            // A theme value of 0 leaves the builder on the activity's default dialog theme. Dark
            // mode uses the device's dark theme instead.
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), NightModeHelper.isNightMode(getActivity()) ? AlertDialog.THEME_DEVICE_DEFAULT_DARK : 0);
            builder.setMessage(getString(R.string.poll_update)).setPositiveButton(getString(R.string.yes), (dialog, which) -> {
                // On Yes, the update is sent and the counts are adjusted in place so the list
                // changes without a reload. For example, an old answer at 10 and a new one at 4
                // become 9 and 5, and the member id and selection flag move to the new answer.
                moreMatchesPresenter.updatePollAnswer(answerId, newSelectedItem.getId());
                oldSelectedItem.setAnswerCount(oldSelectedItem.getAnswerCount() - 1);
                newSelectedItem.setAnswerCount(newSelectedItem.getAnswerCount() + 1);
                newSelectedItem.setMemberId(oldSelectedItem.getMemberId());
                oldSelectedItem.setMemberId(null);
                oldSelectedItem.setSelect(false);
                newSelectedItem.setSelect(true);
                matchWidgetAdapter.notifyDataSetChanged();
            }).setNegativeButton(getString(R.string.no), (dialog, which) -> {});
            builder.create().show();
        }
    }

    @Override
    public void favoriteNews(int articleId, boolean isBookMark) {

    }

    @Override
    public void goToSettings() {

    }

    @Override
    public void moreMatches(int isMore) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // ShareHelper receives whatever data the chooser returned, which may be null, together
        // with the short link saved in shareURL.
        if (requestCode == 5000) {
            ShareHelper.shareCustomizedFacebook(getActivity(), data, shareURL, new ShareDialog(this));
        }
    }


    @Override
    public void onChangedSource(int sourceId, boolean isChanged) {

    }

    @Override
    public void selectSource(int sourceId, String sourceTitle, boolean isSection, String sectionType, String sourceImage) {

    }
}
