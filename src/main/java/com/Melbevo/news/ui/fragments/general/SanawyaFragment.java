/*
 * Runs a page that lets a user register student details in a form, lists the students already
 * registered, and shows a paged news feed with external ads below them. The first onCreateView
 * starts a chain of presenter calls, each started by the previous response: registered students,
 * then governorates, then a first news page of 40, then two external ad lists. The form rows open
 * dialogs that copy their values back into the page's TextViews, and registerNow reads them from
 * there. A successful registration puts the new student at the top of the list and clears the
 * form. Reaching the bottom of the scroll view requests ten more articles, keyed by the last
 * article's timestamp.
 */
package com.Melbevo.news.ui.fragments.general;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.Melbevo.news.R;
import com.Melbevo.news.adapters.DialogAdapter;
import com.Melbevo.news.adapters.HomeNewsAdapter;
import com.Melbevo.news.adapters.SanawyaRegisteredAdapter;
import com.Melbevo.news.interfaces.Navigator;
import com.Melbevo.news.interfaces.events.HeaderEvents;
import com.Melbevo.news.interfaces.events.HomeClickEvents;
import com.Melbevo.news.interfaces.events.SanawyaClickEvents;
import com.Melbevo.news.interfaces.responses.SanawyaResponseEvents;
import com.Melbevo.news.models.requests.RegisterThanawyaRequest;
import com.Melbevo.news.models.responses.DialogItem;
import com.Melbevo.news.models.responses.ExternalAdsModel;
import com.Melbevo.news.models.responses.Governorate;
import com.Melbevo.news.models.responses.HomeArticle;
import com.Melbevo.news.models.responses.JubnaAds;
import com.Melbevo.news.models.responses.PollModel;
import com.Melbevo.news.models.responses.PostquareModel;
import com.Melbevo.news.models.responses.UserRegistered;
import com.Melbevo.news.models.responses.VisibleObj;
import com.Melbevo.news.presenters.SanawyaPresenter;
import com.Melbevo.news.utils.AnalyticsHelper;
import com.Melbevo.news.utils.DummyData;
import com.Melbevo.news.utils.FontHelper;
import com.Melbevo.news.utils.LocalizationHelper;
import com.Melbevo.news.utils.NightModeHelper;
import com.Melbevo.news.utils.RecyclerItemClickListener;
import com.Melbevo.news.utils.ShareHelper;
import com.Melbevo.news.utils.SharedPreferencesHelper;
import com.Melbevo.news.utils.notifications.FirebaseTopicHelper;
import com.facebook.share.widget.ShareDialog;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;

import de.keyboardsurfer.android.widget.crouton.Crouton;
import de.keyboardsurfer.android.widget.crouton.Style;

import java.util.ArrayList;
import java.util.List;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

/**
 * Passed as the listener to both adapters and to the presenter, so clicks from either list and
 * every server response come back to this one object on the UI side.
 */
public class SanawyaFragment extends Fragment implements SanawyaResponseEvents, HomeClickEvents, SanawyaClickEvents {

    private static final String TAG = "SanawyaFragment";

    @BindView(R.id.materialProgressBar)
    MaterialProgressBar materialProgressBar;

    /**
     * Cached so that onCreateView builds, binds and wires everything only once per fragment
     * instance; later calls return this same view and only reapply theme, layout direction, header
     * and analytics.
     */
    private View view;
    private SharedPreferencesHelper sharedPreferencesHelper;
    /**
     * Static, so these scroll positions are shared by every instance of this class rather than
     * kept per fragment; only onScrolled reads and writes them.
     */
    private static int FirstVisibleItemPositionOnScroll;
    private static int LastVisibleItemPositionOnScroll;
    /**
     * Starts at -1, which no visible position can equal, so the first qualifying scroll position
     * is always logged once.
     */
    private static int oldPositionOnScroll = -1;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.linearForm)
    LinearLayout linearForm;
    @BindView(R.id.linearList)
    LinearLayout linearList;
    @BindView(R.id.message_from_sanawya)
    TextView message_from_sanawya;
    @BindView(R.id.message_from_sanawya_2)
    TextView message_from_sanawya_2;
    @BindView(R.id.name_cons)
    ConstraintLayout nameCons;
    @BindView(R.id.sitting_number_cons)
    ConstraintLayout sittingNumberCons;
    @BindView(R.id.division_cons)
    ConstraintLayout divisionCons;
    @BindView(R.id.governorate_cons)
    ConstraintLayout governorateCons;
    @BindView(R.id.email_cons)
    ConstraintLayout emailCons;
    @BindView(R.id.phone_cons)
    ConstraintLayout phoneCons;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.sitting_number)
    TextView sittingNumber;
    @BindView(R.id.division)
    TextView division;
    @BindView(R.id.governorate)
    TextView governorate;
    @BindView(R.id.email)
    TextView email;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.name_txt)
    TextView nameTxt;
    @BindView(R.id.governorate_txt)
    TextView governorateTxt;
    @BindView(R.id.email_txt)
    TextView emailTxt;
    @BindView(R.id.phone_txt)
    TextView phoneTxt;
    @BindView(R.id.sitting_number_txt)
    TextView sittingNumberTxt;
    @BindView(R.id.registerNow)
    Button registerNow;
    @BindView(R.id.register_info_sanawya)
    TextView register_info_sanawya;

    /**
     * Filled by getGovernoratesResponse, which appends one DialogItem per governorate;
     * governorateFunc shows the pick list only once this holds at least one entry.
     */
    private List<DialogItem> governorates = new ArrayList<>();
    /**
     * Built locally by DummyData in onCreateView, so the division pick list never waits on a
     * server response.
     */
    private List<DialogItem> divisions;
    /**
     * -1 means no choice has been made yet. The pick dialogs set these and clearInputs resets them.
     */
    private int divisionID = -1;
    private int governorateID = -1;

    /**
     * Created near the end of the first onCreateView; the scroll listener and dialog callbacks
     * that use it only run after that.
     */
    private SanawyaPresenter sanawyaPresenter;
    /**
     * Zero until loadMore first runs, and getSanawyaResponse takes zero to mean "first page", so
     * it creates the news adapter then and only refreshes it afterwards.
     */
    private long searchTimeStamp;
    /**
     * Set by getAllRegisteredStudentResponse; registerThanawyaResponse inserts into this same
     * list, so it relies on that earlier response having set it.
     */
    private List<UserRegistered> userRegistereds;
    private SanawyaRegisteredAdapter sanawyaRegisteredAdapter;
    @BindView(R.id.division_txt)
    TextView divisionTxt;
    @BindView(R.id.secondary_school_result)
    TextView secondary_school_result;
    @BindView(R.id.high_school_news)
    TextView high_school_news;
    @BindView(R.id.add_another_name)
    TextView add_another_name;
    @BindView(R.id.line1)
    View line1;
    @BindView(R.id.line2)
    View line2;
    @BindView(R.id.line3)
    View line3;
    @BindView(R.id.line4)
    View line4;
    @BindView(R.id.line5)
    View line5;
    @BindView(R.id.relativeLayout)
    RelativeLayout relativeLayout;
    /**
     * Its listener shows the ad as soon as a load finishes, so every loadAd call here leads
     * straight to a full-screen ad.
     */
    private InterstitialAd mInterstitialAd;
    private Navigator navigator;
    private HeaderEvents headerEvents;
    /**
     * Holds the short link between shareArticle and the onActivityResult call for request code
     * 5000, which passes it to the Facebook share step.
     */
    private String shareURL;

    @BindView(R.id.consAdd)
    ConstraintLayout consAdd;
    @BindView(R.id.ic_add)
    ImageView ic_add;
    @BindView(R.id.registeredRecycler)
    RecyclerView registeredRecycler;
    @BindView(R.id.searchResultRecycler)
    RecyclerView searchResultRecycler;
    /**
     * Typed as Object because the news adapter gets this exact list; the scroll code checks
     * instanceof HomeArticle before casting, and each page response appends to it in place.
     */
    private List<Object> homeArticles;
    private HomeNewsAdapter homeNewsAdapter;
    /**
     * Flagged for this page before it is handed to HomeNewsAdapter in getSanawyaResponse.
     */
    private VisibleObj visibleObj = new VisibleObj();

    public SanawyaFragment() {
    }

    /**
     * Hides any soft keyboard still open on this fragment's window; the edit dialogs force the
     * keyboard open, so it can be left up.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getActivity() != null) {
            InputMethodManager imm = (InputMethodManager)
                    getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            // Both checks are needed because the service can be null and the view may not exist
            // yet at this point.
            if (getView() != null && imm != null)
                imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
        }
    }

    /**
     * Each dependency is created before its first use: sharedPreferencesHelper before the ad
     * counter block, homeArticles before any response, the presenter just before
     * getAllRegisteredStudent starts the load chain; headerEvents comes from onAttach, which runs
     * before this.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // False on a return from the back stack, so listeners and the load chain are not set up a
        // second time.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_sanawya, container, false);
            ButterKnife.bind(this, view);
            FontHelper.regular(getActivity(), view);

            // Set before the flag object is given to HomeNewsAdapter.
            visibleObj.setThanawyaPage(true);

            // With nested scrolling off, both lists move with the outer NestedScrollView, so the
            // outer view's scroll listener is the one that sees the bottom of the page.
            registeredRecycler.setNestedScrollingEnabled(false);
            searchResultRecycler.setNestedScrollingEnabled(false);
            // Loads the next page once the scroll view reaches its bottom
            nestedScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
                // The difference is the content still below the viewport. With a child bottom of
                // 3000, a height of 1000 and scrollY 2000 it is 0, so loadMore runs. The size
                // check matters because loadMore reads the last article.
                if (nestedScrollView.getChildAt(0).getBottom() - (nestedScrollView.getHeight() + scrollY) == 0 && homeArticles.size() > 0)
                    loadMore();
            });

            if (getActivity() != null) {
                sharedPreferencesHelper = new SharedPreferencesHelper(getActivity());

                // Created even when no ad is due; AdMobInterstitial and selectWebView only call
                // loadAd on this object.
                mInterstitialAd = new InterstitialAd(getActivity());
                    mInterstitialAd.setAdUnitId(getString(R.string.ADMOB_UNIT_ID_InterstitialThanawya));

                    mInterstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdLoaded() {
                            // Checked again inside the callback before calling show.
                            if (mInterstitialAd.isLoaded()) {
                                mInterstitialAd.show();
                            }
                        }
                    });

            }

            // Empty until the first page arrives; the bottom-scroll check and the impression
            // checks test its size, so they do nothing before then.
            homeArticles = new ArrayList<>();

            // The registered list gets its data later through setUserRegistereds, from
            // getAllRegisteredStudentResponse and registerThanawyaResponse.
            sanawyaRegisteredAdapter = new SanawyaRegisteredAdapter(getActivity(), this);
            registeredRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
            registeredRecycler.setAdapter(sanawyaRegisteredAdapter);

            searchResultRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
            searchResultRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                }

                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);

                    // Both positions come from the LinearLayoutManager set a few lines above; the
                    // null check covers a recycler with no manager.
                    if (recyclerView.getLayoutManager() != null) {
                        FirstVisibleItemPositionOnScroll = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                        LastVisibleItemPositionOnScroll = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();

                        // Matches when the last visible item is ten from the end or is the final
                        // item. With 40 articles that is position 30 or 39, and
                        // oldPositionOnScroll keeps each from being logged twice in a row. Only a
                        // log line results.
                        if (homeArticles.size() - 10 == LastVisibleItemPositionOnScroll && oldPositionOnScroll != LastVisibleItemPositionOnScroll
                                || homeArticles.size() - 1 == LastVisibleItemPositionOnScroll && oldPositionOnScroll != LastVisibleItemPositionOnScroll) {
                            Log.d(TAG, "onScrolled: " + LastVisibleItemPositionOnScroll);
                            oldPositionOnScroll = LastVisibleItemPositionOnScroll;
                        }

                        // Count one impression per sponsored (type 5) article that scrolls into view
                        if (homeArticles.size() > 0 && homeArticles.size() > FirstVisibleItemPositionOnScroll) {
                            if (homeArticles.get(FirstVisibleItemPositionOnScroll) instanceof HomeArticle) {
                                if (((HomeArticle) homeArticles.get(FirstVisibleItemPositionOnScroll)).getType() == 5) {
                                    if (!((HomeArticle) homeArticles.get(FirstVisibleItemPositionOnScroll)).isImpression()) {
                                        AnalyticsHelper.sendAnalyticsImpressions(getActivity(), ((HomeArticle) homeArticles.get(FirstVisibleItemPositionOnScroll)).getSourceTitle());
                                        ((HomeArticle) homeArticles.get(FirstVisibleItemPositionOnScroll)).setImpression(true);
                                        // Sends the same -1001 that the page requests pass as
                                        // their first argument; the click path in
                                        // getCountImpression sends 0 there instead.
                                        sanawyaPresenter.getCountImpression(((HomeArticle) homeArticles.get(FirstVisibleItemPositionOnScroll)).getID(), 0, -1001, 0, 0);
                                    }
                                }
                            }
                        }

                        // Repeats the check for the last visible item, so an article entering from
                        // either edge is counted. When first and last are the same article, the
                        // flag set above stops a second count.
                        if (homeArticles.size() > 0 && homeArticles.size() > LastVisibleItemPositionOnScroll) {
                            if (homeArticles.get(LastVisibleItemPositionOnScroll) instanceof HomeArticle) {
                                if (((HomeArticle) homeArticles.get(LastVisibleItemPositionOnScroll)).getType() == 5) {
                                    if (!((HomeArticle) homeArticles.get(LastVisibleItemPositionOnScroll)).isImpression()) {
                                        AnalyticsHelper.sendAnalyticsImpressions(getActivity(), ((HomeArticle) homeArticles.get(LastVisibleItemPositionOnScroll)).getSourceTitle());
                                        ((HomeArticle) homeArticles.get(LastVisibleItemPositionOnScroll)).setImpression(true);
                                        sanawyaPresenter.getCountImpression(((HomeArticle) homeArticles.get(LastVisibleItemPositionOnScroll)).getID(), 0, -1001, 0, 0);
                                    }
                                }
                            }
                        }
                    }
                }
            });

            // Load the interstitial on the first visit and then on every third one
            {
                // Trace: stored 0 loads an ad and stores 1; the next two views store 2 and then 3;
                // a stored 3 loads again and resets to 1. So ads load on the first, fourth and
                // seventh view, counted only when the view is newly built.
                int num = sharedPreferencesHelper.getCounterAdsInterstitialThanawya();
                if (num == 0 || num == 3) {
                    AdMobInterstitial();
                    num = 1;
                } else {
                    num++;
                }
                sharedPreferencesHelper.setCounterAdsInterstitialThanawya(num);
            }

            // Loaded here so the division dialog has items before any server call returns.
            divisions = DummyData.getDivisions(getActivity());
            sanawyaPresenter = new SanawyaPresenter(this, getActivity());
            // Its response calls getGovernorates, whose response requests the first news page, so
            // the three loads always happen in that order.
            sanawyaPresenter.getAllRegisteredStudent();
        }
        // Runs on every onCreateView, cached view or not, so a change to night mode or language
        // made while away is applied on return.
        isNightMode(getActivity());
        buildLocalization(getActivity());
        // headerEvents is the host activity, cast in onAttach. AnalyticsNAME is a static field,
        // set before sendAnalytics is called for this page.
        headerEvents.setWithHeader(getString(R.string.sanawya));
        AnalyticsHelper.AnalyticsNAME = "Thanawya Page";
        AnalyticsHelper.sendAnalytics(getActivity());
        return view;
    }

    /**
     * Only requests the ad; the listener added in onCreateView shows it once loaded.
     */
    private void AdMobInterstitial() {
            mInterstitialAd.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Each helper call gets a day value and a night value for one view. Afterwards both adapters
     * are told to redraw so their rows pick up the current mode too.
     */
    private void isNightMode(Context context) {
        {
            NightModeHelper.setBackgroundGeneric(context, relativeLayout, getResources().getColor(R.color.pale_grey), getResources().getColor(R.color.NightModeBack));
            NightModeHelper.setBackgroundGeneric(context, nameCons, getResources().getColor(R.color.white), getResources().getColor(R.color.NightModeCells));
            NightModeHelper.setBackgroundGeneric(context, sittingNumberCons, getResources().getColor(R.color.white), getResources().getColor(R.color.NightModeCells));
            NightModeHelper.setBackgroundGeneric(context, divisionCons, getResources().getColor(R.color.white), getResources().getColor(R.color.NightModeCells));
            NightModeHelper.setBackgroundGeneric(context, governorateCons, getResources().getColor(R.color.white), getResources().getColor(R.color.NightModeCells));
            NightModeHelper.setBackgroundGeneric(context, emailCons, getResources().getColor(R.color.white), getResources().getColor(R.color.NightModeCells));
            NightModeHelper.setBackgroundGeneric(context, phoneCons, getResources().getColor(R.color.white), getResources().getColor(R.color.NightModeCells));

            NightModeHelper.setTextColorGeneric(context, nameTxt, getResources().getColor(R.color.dark_grey_blue), getResources().getColor(R.color.white));
            NightModeHelper.setTextColorGeneric(context, sittingNumberTxt, getResources().getColor(R.color.dark_grey_blue), getResources().getColor(R.color.white));
            NightModeHelper.setTextColorGeneric(context, divisionTxt, getResources().getColor(R.color.dark_grey_blue), getResources().getColor(R.color.white));
            NightModeHelper.setTextColorGeneric(context, governorateTxt, getResources().getColor(R.color.dark_grey_blue), getResources().getColor(R.color.white));
            NightModeHelper.setTextColorGeneric(context, emailTxt, getResources().getColor(R.color.dark_grey_blue), getResources().getColor(R.color.white));
            NightModeHelper.setTextColorGeneric(context, phoneTxt, getResources().getColor(R.color.dark_grey_blue), getResources().getColor(R.color.white));

            NightModeHelper.setBackgroundGeneric(context, line1, getResources().getColor(R.color.separator), getResources().getColor(R.color.NightModeSeparator));
            NightModeHelper.setBackgroundGeneric(context, line2, getResources().getColor(R.color.separator), getResources().getColor(R.color.NightModeSeparator));
            NightModeHelper.setBackgroundGeneric(context, line3, getResources().getColor(R.color.separator), getResources().getColor(R.color.NightModeSeparator));
            NightModeHelper.setBackgroundGeneric(context, line4, getResources().getColor(R.color.separator), getResources().getColor(R.color.NightModeSeparator));
            NightModeHelper.setBackgroundGeneric(context, line5, getResources().getColor(R.color.separator), getResources().getColor(R.color.NightModeSeparator));

            NightModeHelper.setTextColorGeneric(context, add_another_name, getResources().getColor(R.color.dark_grey_blue), getResources().getColor(R.color.white));
            NightModeHelper.setBackgroundGeneric(context, consAdd, getResources().getColor(R.color.white), getResources().getColor(R.color.NightModeCells));

            // Null on the first call, because the news adapter only exists after the first
            // non-empty page.
            if (homeNewsAdapter != null)
                homeNewsAdapter.notifyDataSetChanged();

            if (sanawyaRegisteredAdapter != null)
                sanawyaRegisteredAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Sets the form's layout direction and re-anchors the "add another" row's icon and label
     * inside consAdd, using the English flag and its negation.
     */
    private void buildLocalization(Context context) {
        boolean isEnglish = LocalizationHelper.isEnglish(context);

        // English gets RTL and every other language gets LTR, exactly as written here; the dialogs
        // use the same mapping for their root layouts.
        linearForm.setLayoutDirection(isEnglish ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR);

        // Cloning the current constraints first keeps every constraint these calls don't touch;
        // applyTo writes the edited set back.
        ConstraintSet set = new ConstraintSet();
        set.clone(consAdd);

        // Each view gets a pair of calls, one with isEnglish and one with its negation, against
        // UNSET and a real anchor.
        LocalizationHelper.buildLeftLeftOrRightRight(set, ic_add.getId(), ConstraintSet.UNSET, !isEnglish);
        LocalizationHelper.buildLeftLeftOrRightRight(set, ic_add.getId(), ConstraintSet.PARENT_ID, isEnglish);

        LocalizationHelper.buildLeftRightOrRightLeft(set, add_another_name.getId(), ic_add.getId(), isEnglish);
        LocalizationHelper.buildLeftRightOrRightLeft(set, add_another_name.getId(), ConstraintSet.UNSET, !isEnglish);

        set.applyTo(consAdd);
    }

    /**
     * Also called directly by getAllRegisteredStudentResponse when no students are registered, so
     * the form is what an empty list shows.
     */
    @OnClick(R.id.consAdd)
    void consAdd() {
        nestedScrollView.scrollTo(0, 0);
        linearList.setVisibility(View.GONE);
        linearForm.setVisibility(View.VISIBLE);
    }

    /**
     * Opposite of consAdd: list shown, form hidden, and the scroll view returned to the top so the
     * list starts in view.
     */
    private void showLinearList() {
        nestedScrollView.scrollTo(0, 0);
        linearList.setVisibility(View.VISIBLE);
        linearForm.setVisibility(View.GONE);
    }

    /**
     * Reads the values the dialogs copied into the page TextViews, not the dialog fields
     * themselves, so a value typed but not confirmed with the dialog button is not sent.
     */
    @OnClick(R.id.registerNow)
    void registerNow() {
        if (getActivity() != null) {
            String name = String.valueOf(this.name.getText());
            String sittingNumber = String.valueOf(this.sittingNumber.getText());
            String email = String.valueOf(this.email.getText());
            String phone = String.valueOf(this.phone.getText());

            // Any empty text or an unpicked division or governorate (still -1) stops here with a
            // single generic message; seat number and phone get no format check.
            if (name.isEmpty() || sittingNumber.isEmpty() || email.isEmpty()
                    || phone.isEmpty() || divisionID == -1 || governorateID == -1) {
                Crouton.showText(getActivity(), getString(R.string.requestInputsMessage), Style.ALERT);
            } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                Crouton.showText(getActivity(), getString(R.string.validate_email), Style.ALERT);
            } else {
                // The presenter's answer arrives in registerThanawyaResponse on success, or in
                // showErrorMessage.
                RegisterThanawyaRequest request = new RegisterThanawyaRequest();
                request.setName(name);
                request.setSeatNumber(sittingNumber);
                request.setDepartmentID(divisionID);
                request.setGovernorateID(governorateID);
                request.setEmail(email);
                request.setPhone(phone);
                sanawyaPresenter.registerThanawya(request);
            }
        }

    }


    /**
     * The host context is cast to both interfaces; an activity that lacks either one makes this
     * throw ClassCastException.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        headerEvents = (HeaderEvents) context;
        navigator = (Navigator) context;
    }

    /**
     * Removes all children of the cached view's parent container. A view that still has a parent
     * cannot be added to another one, and the next onCreateView returns this same view.
     */
    @Override
    public void onDestroyView() {
        if (getView() != null) {
            // getView's parent is the container the fragment was placed in, so all of that
            // container's children are removed, not only this view.
            ViewGroup parentViewGroup = (ViewGroup) getView().getParent();
            if (parentViewGroup != null) {
                parentViewGroup.removeAllViews();
            }
        }
        super.onDestroyView();
        // Cancels pending alert messages so none appear after the view is gone.
        Crouton.cancelAllCroutons();
    }


    /**
     * Appends the page to the shared list before deciding what to do, so the adapter, which holds
     * this same list, already sees the new items.
     */
    @Override
    public void getSanawyaResponse(List<HomeArticle> homeArticles) {
        if (getActivity() != null) {

            // With an empty first page nothing else happens: the adapter stays null and the
            // bottom-scroll check never calls loadMore.
            this.homeArticles.addAll(homeArticles);
            if (this.homeArticles.size() != 0) {
                // Zero only before the first loadMore, so this branch builds the adapter once and
                // starts both external ad requests; their handlers need the adapter to exist.
                if (searchTimeStamp == 0) {
                    homeNewsAdapter = new HomeNewsAdapter(getActivity(), this.homeArticles, SanawyaFragment.this, visibleObj);
                    searchResultRecycler.setAdapter(homeNewsAdapter);
                    // Both ad responses check homeNewsAdapter for null, so requesting them any
                    // earlier would drop their results.
                    sanawyaPresenter.getJubnaAds();
                    sanawyaPresenter.getPostQuareAds();
                } else {
                    homeNewsAdapter.refreshList(this.homeArticles);
                }
            }
        }
    }

    /**
     * Second step of the load chain. Governorates are appended as id/name items for the pick
     * dialog, then the first news page is requested.
     */
    @Override
    public void getGovernoratesResponse(List<Governorate> governorates) {
        if (getActivity() != null) {
            // Appends rather than replaces, so governorates holds whatever earlier responses
            // added.
            for (Governorate governorate : governorates)
                this.governorates.add(new DialogItem(governorate.getID(), governorate.getName()));

            // First page: 40 articles, timestamp 0. loadMore asks for 10 at a time after the last
            // article's timestamp.
            sanawyaPresenter.getSanawya(-1001, 40, 0);
        }
    }

    /**
     * Runs after a successful registerNow: subscribes to the topic, switches to the list, puts the
     * new student first, then clears the form.
     */
    @Override
    public void registerThanawyaResponse(UserRegistered userRegistered) {
        if (getActivity() != null) {
            // Subscribes on each successful registration, not once per install.
            FirebaseTopicHelper.subscribe("ZagThanawyaAndroid");
            showLinearList();
            // Inserted at index 0 so the newest registration shows at the top, then the list is
            // handed back to the adapter to redraw.
            this.userRegistereds.add(0, userRegistered);
            sanawyaRegisteredAdapter.setUserRegistereds(userRegistereds);

            clearInputs();
        }
    }

    /**
     * Resets the six visible text fields and the two picked IDs.
     */
    private void clearInputs() {
        divisionID = -1;
        governorateID = -1;
        name.setText("");
        sittingNumber.setText("");
        division.setText("");
        governorate.setText("");
        email.setText("");
        phone.setText("");
    }


    /**
     * First step of the load chain. The student count decides whether the page opens on the form
     * (none) or on the list (one or more), then governorates are requested.
     */
    @Override
    public void getAllRegisteredStudentResponse(List<UserRegistered> userRegistereds) {
        if (getActivity() != null) {
            // An empty list opens the form at once, since there is nothing to show.
            if (userRegistereds.size() == 0) {
                consAdd();

            } else {
                showLinearList();
            }

            // Kept so registerThanawyaResponse can insert into the same list later.
            this.userRegistereds = userRegistereds;
            sanawyaRegisteredAdapter.setUserRegistereds(userRegistereds);

            // Requested even when the list is empty, because the governorate response is also what
            // starts the news feed.
            sanawyaPresenter.getGovernorates();
        }
    }


    /**
     * Turns each Jubna ad into an ExternalAdsModel whose last argument is an even number; it is
     * dropped if the news adapter doesn't exist yet.
     */
    @Override
    public void getJubnaAdsResponse(JubnaAds jubnaAds) {
        if (jubnaAds != null && homeNewsAdapter != null) {
            List<ExternalAdsModel> externalAdsList = new ArrayList<>();
            // Starts at -2 and adds 2 before each use, so three ads get 0, 2 and 4.
            int count = -2;
            for (JubnaAds.JubnaAdsList externalAds : jubnaAds.data) {
                count += 2;
                externalAdsList.add(new ExternalAdsModel(externalAds.getBrand(), externalAds.getHeadline()
                        , externalAds.getImage(), externalAds.getUrl(), count));
            }
            homeNewsAdapter.setJubnaAdsList(externalAdsList);
        }
    }

    /**
     * Same conversion for Postquare recommendations, using odd numbers, so these never share a
     * value with the Jubna set.
     */
    @Override
    public void getPostQuareAdsResponse(PostquareModel postquareModel) {
        if (postquareModel != null && postquareModel.getRecs() != null && homeNewsAdapter != null) {
            List<ExternalAdsModel> externalAdsList = new ArrayList<>();
            // Starts at -1 and adds 2 before each use, so three items get 1, 3 and 5.
            int count = -1;
            for (PostquareModel.RecsBean externalAds : postquareModel.getRecs()) {
                count += 2;
                ExternalAdsModel externalAdsModel;

                // A null display name becomes an empty string; the thumbnail path and click URL
                // are each prefixed with "http:" exactly as given.
                externalAdsModel = new ExternalAdsModel(externalAds.getDisplayName() == null ? "" : externalAds.getDisplayName(), externalAds.getTitle()
                        , "http:" + externalAds.getThumbnail_path(), externalAds.getUrl(), "http:" + externalAds.getClickUrl(), count);

                externalAdsList.add(externalAdsModel);
            }
            homeNewsAdapter.setRecsBeans(externalAdsList);
        }
    }

    /**
     * The presenter calls this and hideProgress around its requests; both only toggle the bar's
     * visibility.
     */
    @Override
    public void showProgress() {
        materialProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        materialProgressBar.setVisibility(View.GONE);
    }

    /**
     * A null message or a detached fragment shows nothing.
     */
    @Override
    public void showErrorMessage(String message) {
        if (getActivity() != null)
            if (message != null)
                Crouton.showText(getActivity(), message, Style.ALERT);
    }

    /**
     * Stores the chosen section's id, title and flag in shared preferences, then navigates to
     * "Section".
     */
    @Override
    public void selectSection(int ID, String title, boolean notSection) {
        // Each put is applied separately; apply updates the in-memory preferences at once, so all
        // three values are set before navigate runs.
        sharedPreferencesHelper.getEditor().putInt("sectionID", ID).apply();
        sharedPreferencesHelper.getEditor().putString("sectionTitle", title).apply();
        sharedPreferencesHelper.getEditor().putBoolean("sectionIsSelected", notSection).apply();
        AnalyticsHelper.AnalyticsCONTENT = "Thanawya Page";
        navigator.navigate("Section");
    }

    /**
     * The analytics content label is a static field, set before navigating so the article screen
     * is tagged with this page.
     */
    @Override
    public void selectArticle(HomeArticle homeArticle) {
        AnalyticsHelper.AnalyticsCONTENT = "Thanawya Page";
        navigator.navigateArticle(homeArticle, false, 0, 0);
    }

    @Override
    public void selectArticle(HomeArticle homeArticle, List<HomeArticle> otherArticles) {
        // A non-null list of other articles marks the click as coming from a widget, which changes
        // the analytics label.
        AnalyticsHelper.AnalyticsCONTENT = otherArticles != null ? "Chosen Widget" : "Thanawya Page";
        navigator.navigateArticle(homeArticle, otherArticles);
    }

    /**
     * Logs the widget position under this page's name, then opens the link with no title.
     */
    @Override
    public void selectArticleWebView(String link, String sourceTitle, int position) {
        AnalyticsHelper.analyticsWidget(position, "Thanawya");
        navigator.navigateWebView(null, sourceTitle, link);
    }


    /**
     * Copies the link as plain text with an empty label; the "copied" message shows even if the
     * clipboard service was null.
     */
    @Override
    public void copyLink(String link) {
        if (getActivity() != null) {
            ClipboardManager clipboard = (ClipboardManager)
                    getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
            // The empty string is only the clip's label; the link itself is the clip content.
            ClipData clip = ClipData.newPlainText("", link);
            if (clipboard != null) {
                clipboard.setPrimaryClip(clip);
            }
            Crouton.showText(getActivity(), getString(R.string.copied), Style.INFO);
        }
    }

    @Override
    public void showErrorMsg() {
        if (getActivity() != null)
            Crouton.showText(getActivity(), getString(R.string.noInternetMessage), Style.ALERT);
    }

    @Override
    public void goToSettings() {
        AnalyticsHelper.AnalyticsCONTENT = "Thanawya Page";
        navigator.navigate("Service");
    }

    @Override
    public void moreMatches(int matchID) {
        navigator.navigateMoreMatches(matchID);
    }

    @Override
    public void getCountImpression(int articleID, String sourceTitle) {
        AnalyticsHelper.sendAnalyticsImpressionsChosen(getActivity(), sourceTitle);
        sanawyaPresenter.getCountImpression(articleID, 0, 0, 0, 0);
    }

    /**
     * Builds a short Firebase dynamic link for the article, with social tags taken from the title
     * and shortDate, and opens the share chooser once the link is ready.
     */
    @Override
    public void shareArticle(String title, String link, String shortDate) {
        if (getActivity() != null) {
            Log.d(TAG, "shareArticle: " + link);
                FirebaseDynamicLinks.getInstance()
                        .createDynamicLink()
                        .setLink(Uri.parse(link))
                        .setDomainUriPrefix("https://links.news-app.example")
                        .setAndroidParameters(
                                new DynamicLink.AndroidParameters.Builder("com.Melbevo.news")
                                        .build())
                        .setIosParameters(
                                new DynamicLink.IosParameters.Builder("YOUR_IOS_BUNDLE_ID")
                                        .setAppStoreId("YOUR_APP_STORE_ID")
                                        .build())
                        .setSocialMetaTagParameters(
                                new DynamicLink.SocialMetaTagParameters.Builder()
                                        .setTitle(title)
                                        .setImageUrl(Uri.parse("http://img.news-app.example/" + shortDate))
                                        .setDescription("By " + getString(R.string.app_name_media) + " App")
                                        .build())
                        .buildShortDynamicLink()
                        .addOnCompleteListener(getActivity(), task -> {
                            // A failed task or a null result leaves shareURL as it was and shows
                            // nothing.
                            if (task.isSuccessful()) {
                                if (task.getResult() != null) {
                                    shareURL = String.valueOf(task.getResult().getShortLink());
                                    // Request code 5000 is matched in onActivityResult, which goes
                                    // on to the Facebook share with this shareURL.
                                    startActivityForResult(ShareHelper.shareActions(getActivity(), shareURL), 5000);
                                }
                            }
                        });
        }
    }

    /**
     * Saves the Jubna ad keys from the adapter into shared preferences.
     */
    @Override
    public void updateJubnaFields(String apiKey, String widgetId) {
        sharedPreferencesHelper.setApiKeyJubna(apiKey);
        sharedPreferencesHelper.setWidgetId(widgetId);
    }

    /**
     * Saves the three Postquare ids into shared preferences.
     */
    @Override
    public void updatePostquareFields(String pubId, String webId, String wId) {
        sharedPreferencesHelper.setPubId(pubId);
        sharedPreferencesHelper.setWebId(webId);
        sharedPreferencesHelper.setWId(wId);
    }

    @Override
    public void selectPolls(List<PollModel> pollModels) {
        navigator.navigatePolls(pollModels);
    }

        @Override
    public void favoriteNews(int newsId, boolean isFavorite) {
    }

    /**
     * Sends the first poll answer for a news item to the presenter.
     */
    @Override
    public void sendAnswerId(int news_id, int answer_id) {
        sanawyaPresenter.submitPollAnswer(news_id, answer_id);
    }

    /**
     * Changes a poll vote after the user confirms it in a dialog. The server update and the local
     * count changes happen only when "yes" is pressed.
     */
    @Override
    public void updateAnswerId(int news_id, PollModel.AnswerListBean clickedAnswer, PollModel.AnswerListBean selectedAnswer) {
        if (getActivity() != null && !getActivity().isFinishing()) {
            // A theme of 0 gives the builder's default theme; the dark device theme is used only
            // in night mode.
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity(),
                    NightModeHelper.isNightMode(getActivity()) ? AlertDialog.THEME_DEVICE_DEFAULT_DARK : 0);
            alertDialog.setMessage(getString(R.string.poll_update));

            // Sends the new answer, then mirrors the change locally: the old answer loses a vote
            // and the new one gains it. With counts 5 and 2 they become 4 and 3.
            alertDialog.setPositiveButton(getString(R.string.yes), (dialog, which) -> {
                sanawyaPresenter.updatePollAnswer(news_id, clickedAnswer.getId());
                // The member id moves from the old answer to the new one and the selection flags
                // swap, so the adapter redraws the new choice as selected.
                selectedAnswer.setAnswerCount(selectedAnswer.getAnswerCount() - 1);
                clickedAnswer.setAnswerCount(clickedAnswer.getAnswerCount() + 1);
                clickedAnswer.setMemberId(selectedAnswer.getMemberId());
                selectedAnswer.setMemberId(null);
                selectedAnswer.setSelect(false);
                clickedAnswer.setSelect(true);
                homeNewsAdapter.notifyDataSetChanged();
            });

            alertDialog.setNegativeButton(getString(R.string.no), (dialog, which) -> {
            });

            // Showing Alert Message
            alertDialog.create().show();
        }
    }

    @Override
    public void selectSource(int ID, String title, boolean isAll, String image, String url) {

    }

    @Override
    public void onChangedSource(int ID, boolean isSelected) {

    }


    /**
     * Only request code 5000, from shareArticle, is handled; the result data and the stored
     * shareURL go to the Facebook share helper.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every result code is passed on, cancelled or not.
        if (requestCode == 5000) {
            ShareHelper.shareCustomizedFacebook(getActivity(), data, shareURL, new ShareDialog(this));
        }
    }

    /**
     * Requests the next ten articles older than the last one shown, keyed by that article's
     * timestamp.
     */
    private void loadMore() {
        HomeArticle homeArticle = (HomeArticle) homeArticles.get(homeArticles.size() - 1);
        // The bottom-scroll listener can fire many times before a page arrives. With the same last
        // timestamp T it skips, and once a new page is appended the last timestamp differs. An
        // empty page leaves T unchanged, so no further requests follow.
        if (searchTimeStamp != homeArticle.getTimeStamp()) {
            searchTimeStamp = homeArticle.getTimeStamp();
            // Storing a non-zero timestamp also makes getSanawyaResponse refresh the existing
            // adapter instead of building a new one.
            sanawyaPresenter.getSanawya(-1001, 10, homeArticle.getTimeStamp());
        }
    }

    /**
     * Loads an interstitial, which the listener shows once loaded, then opens the link in the web
     * view screen.
     */
    @Override
    public void selectWebView(String title, String url) {

        // Not gated by the visit counter, so each web view click tries to show an ad.
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        AnalyticsHelper.AnalyticsCONTENT = "Thanawya Page";
        navigator.navigateWebView(title, null, url);
    }

    /**
     * Routes each of the six form rows: the four text rows open an edit dialog and division and
     * governorate open pick lists.
     */
    @OnClick({R.id.name_cons, R.id.sitting_number_cons, R.id.division_cons,
            R.id.governorate_cons, R.id.email_cons, R.id.phone_cons})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.name_cons:
                changeName();
                break;
            case R.id.sitting_number_cons:
                changeSeat();
                break;
            case R.id.division_cons:
                divisionFunc();
                break;
            case R.id.governorate_cons:
                governorateFunc();
                break;
            case R.id.email_cons:
                changeEmail();
                break;
            case R.id.phone_cons:
                changePhoneNumber();
                break;
        }
    }

    /**
     * Opens an edit dialog seeded with the current name. The confirm button copies the text back
     * to the page's name field, and cancelling discards the edit.
     */
    private void changeName() {
        if (getActivity() != null && !getActivity().isFinishing()) {
            ((InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE))
                    .toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);

            // The dialog's content views exist only once it is shown, so every findViewById below
            // has to come after show().
            androidx.appcompat.app.AlertDialog alertDialogs = new MaterialAlertDialogBuilder(getActivity(),
                    NightModeHelper.isNightMode(getActivity()) ? R.style.MyRounded_MaterialComponents_MaterialAlertDialogNight :
                            R.style.MyRounded_MaterialComponents_MaterialAlertDialogBright)
                    .setView(R.layout.name_dialogue).show();

            // Lookups can return null if the layout lacks an id, so most uses below are guarded.
            LinearLayout linear_layout = alertDialogs.findViewById(R.id.linear_layout);
            FontHelper.regular(getActivity(), linear_layout);

            if (linear_layout != null)
                linear_layout.setLayoutDirection(LocalizationHelper.isEnglish(getActivity()) ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR);

            ImageView imgClose = alertDialogs.findViewById(R.id.imgClose);
            {
                NightModeHelper.setImageSrcGeneric(getActivity(), imgClose, R.drawable.remove_icon_bright, R.drawable.remove_icon_night);
            }
            // This local EditText shadows the name field, so this.name is the page TextView and
            // name is the dialog's input.
            EditText name = alertDialogs.findViewById(R.id.name);
            if (name != null) {
                name.requestFocus();

                {
                    // The text is set before the watcher is added, so prefilling does not go
                    // through it.
                    name.setText(this.name.getText().toString());
                    // All three callbacks set the clear icon's visibility from the current text:
                    // hidden when empty, shown otherwise. afterTextChanged runs last, so its
                    // result is what stays.
                    name.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                            String val = name.getText().toString();

                            if (imgClose != null)
                                imgClose.setVisibility(val.isEmpty() ? View.INVISIBLE : View.VISIBLE);
                        }

                        // Runs before the edit, so it reads the old text; the later callbacks then
                        // set the final visibility.
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                            String val = name.getText().toString();
                            if (imgClose != null)
                                imgClose.setVisibility(val.isEmpty() ? View.INVISIBLE : View.VISIBLE);
                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            String val = name.getText().toString();

                            if (imgClose != null)
                                imgClose.setVisibility(val.isEmpty() ? View.INVISIBLE : View.VISIBLE);
                        }
                    });
                }
            }

            {
                NightModeHelper.setTextColorGeneric(getActivity(), name, getResources().getColor(R.color.dark_grey_blue), getResources().getColor(R.color.white));
            }

            TextView name_txt = alertDialogs.findViewById(R.id.name_txt);

            {
                NightModeHelper.setTextColorGeneric(getActivity(), name_txt, getResources().getColor(R.color.dark_grey_blue), getResources().getColor(R.color.white));
            }

            View line = alertDialogs.findViewById(R.id.line);

            {
                NightModeHelper.setBackgroundGeneric(getActivity(), line, getResources().getColor(R.color.NightModeSeparator), getResources().getColor(R.color.white));
            }

            Button ending = alertDialogs.findViewById(R.id.ending);

            {
                NightModeHelper.setTextColorGeneric(getActivity(), ending, getResources().getColor(R.color.dark_grey_blue), getResources().getColor(R.color.white));
                NightModeHelper.setBackgroundGeneric(getActivity(), ending, (getResources().getDrawable(R.drawable.rounded_button_dialog_bright)), (getResources().getDrawable(R.drawable.rounded_button_dialog_night)));
            }

            // Copying back, hiding the keyboard and dismissing happen only on this button, so this
            // path is the only one that keeps an edit.
            if (ending != null) {
                ending.setOnClickListener(v -> {


                    if (name != null) {
                        // Only the page TextView changes; nothing is sent until registerNow.
                        this.name.setText(name.getText().toString());
                    }

                    InputMethodManager imm1 = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);

                    if (imm1 != null && name != null)
                        imm1.hideSoftInputFromWindow(name.getWindowToken(), 0);

                    alertDialogs.dismiss();
                });
            }

            // Clears only the dialog input; the page field keeps its value until the confirm
            // button.
            if (imgClose != null) {
                imgClose.setOnClickListener(v -> {
                    if (name != null)
                        name.setText("");
                });
            }

            // Back or an outside tap cancels. The activity window is told to keep the keyboard
            // hidden, since the force-shown keyboard would otherwise stay up.
            alertDialogs.setOnCancelListener(dialog -> {
                getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                dialog.dismiss();
            });
        }
    }

    /**
     * Same dialog flow as changeName, for the seat number: the seat_dialogue layout, prefilled
     * from sittingNumber and copied back to it on confirm.
     */
    private void changeSeat() {
        if (getActivity() != null && !getActivity().isFinishing()) {
            ((InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE))
                    .toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);

            // Lookups below come after show(), for the same reason as in changeName.
            androidx.appcompat.app.AlertDialog alertDialogs = new MaterialAlertDialogBuilder(getActivity(),
                    NightModeHelper.isNightMode(getActivity()) ? R.style.MyRounded_MaterialComponents_MaterialAlertDialogNight :
                            R.style.MyRounded_MaterialComponents_MaterialAlertDialogBright)
                    .setView(R.layout.seat_dialogue).show();

            LinearLayout linear_layout = alertDialogs.findViewById(R.id.linear_layout);
            FontHelper.regular(getActivity(), linear_layout);

            if (linear_layout != null)
                linear_layout.setLayoutDirection(LocalizationHelper.isEnglish(getActivity()) ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR);

            ImageView imgClose = alertDialogs.findViewById(R.id.imgClose);
            {
                NightModeHelper.setImageSrcGeneric(getActivity(), imgClose, R.drawable.remove_icon_bright, R.drawable.remove_icon_night);
            }
            EditText sitting_number = alertDialogs.findViewById(R.id.sitting_number);
            if (sitting_number != null) {
                sitting_number.requestFocus();

                {
                    // Seeded from the page field so reopening the dialog shows the last confirmed
                    // value.
                    sitting_number.setText(this.sittingNumber.getText().toString());
                    sitting_number.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                            String val = sitting_number.getText().toString();

                            if (imgClose != null)
                                imgClose.setVisibility(val.isEmpty() ? View.INVISIBLE : View.VISIBLE);
                        }

                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                            String val = sitting_number.getText().toString();
                            if (imgClose != null)
                                imgClose.setVisibility(val.isEmpty() ? View.INVISIBLE : View.VISIBLE);
                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            String val = sitting_number.getText().toString();

                            if (imgClose != null)
                                imgClose.setVisibility(val.isEmpty() ? View.INVISIBLE : View.VISIBLE);
                        }
                    });
                }
            }

            {
                NightModeHelper.setTextColorGeneric(getActivity(), sitting_number, getResources().getColor(R.color.dark_grey_blue), getResources().getColor(R.color.white));
            }

            TextView sitting_number_txt = alertDialogs.findViewById(R.id.sitting_number_txt);

            {
                NightModeHelper.setTextColorGeneric(getActivity(), sitting_number_txt, getResources().getColor(R.color.dark_grey_blue), getResources().getColor(R.color.white));
            }

            View line = alertDialogs.findViewById(R.id.line);

            {
                NightModeHelper.setBackgroundGeneric(getActivity(), line, getResources().getColor(R.color.NightModeSeparator), getResources().getColor(R.color.white));
            }

            Button ending = alertDialogs.findViewById(R.id.ending);

            {
                NightModeHelper.setTextColorGeneric(getActivity(), ending, getResources().getColor(R.color.dark_grey_blue), getResources().getColor(R.color.white));
                NightModeHelper.setBackgroundGeneric(getActivity(), ending, (getResources().getDrawable(R.drawable.rounded_button_dialog_bright)), (getResources().getDrawable(R.drawable.rounded_button_dialog_night)));
            }

            // Confirming writes to sittingNumber, which registerNow sends as the seat number with
            // only an emptiness check.
            if (ending != null) {
                ending.setOnClickListener(v -> {


                    if (sitting_number != null) {
                        this.sittingNumber.setText(sitting_number.getText().toString());
                    }

                    InputMethodManager imm1 = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);

                    if (imm1 != null && sitting_number != null)
                        imm1.hideSoftInputFromWindow(sitting_number.getWindowToken(), 0);

                    alertDialogs.dismiss();
                });
            }

            if (imgClose != null) {
                imgClose.setOnClickListener(v -> {
                    if (sitting_number != null)
                        sitting_number.setText("");
                });
            }

            // Cancelling discards the edit and keeps the keyboard hidden.
            alertDialogs.setOnCancelListener(dialog -> {
                getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                dialog.dismiss();
            });
        }
    }

    /**
     * Shows the divisions in a pick list; tapping a row stores its id and name and closes the
     * dialog. No keyboard is forced, since there is no text input.
     */
    private void divisionFunc() {
        if (getActivity() != null && !getActivity().isFinishing()) {
            androidx.appcompat.app.AlertDialog alertDialogs = new MaterialAlertDialogBuilder(getActivity(),
                    NightModeHelper.isNightMode(getActivity()) ? R.style.MyRounded_MaterialComponents_MaterialAlertDialogNight :
                            R.style.MyRounded_MaterialComponents_MaterialAlertDialogBright)
                    .setView(R.layout.division_dialogue).show();

            LinearLayout linear_layout = alertDialogs.findViewById(R.id.linear_layout);
            FontHelper.regular(getActivity(), linear_layout);

            if (linear_layout != null)
                linear_layout.setLayoutDirection(LocalizationHelper.isEnglish(getActivity()) ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR);

            TextView division_txt = alertDialogs.findViewById(R.id.division_txt);

            {
                NightModeHelper.setTextColorGeneric(getActivity(), division_txt, getResources().getColor(R.color.dark_grey_blue), getResources().getColor(R.color.white));
            }

            RecyclerView divisionsRecycleView = alertDialogs.findViewById(R.id.divisionsRecycleView);

            // The same divisions list backs both the adapter and the click handler, so a tapped
            // position indexes the row that was shown.
            DialogAdapter dialogAdapter = new DialogAdapter(getActivity(), divisions);

            if (divisionsRecycleView != null) {
                divisionsRecycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
                divisionsRecycleView.setAdapter(dialogAdapter);
                // Taps come from a touch listener rather than the adapter, so the position is the
                // adapter position of the row under the touch.
                divisionsRecycleView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), divisionsRecycleView, new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // Setting divisionID to a real id is what lets registerNow's -1 check
                        // pass.
                        divisionID = divisions.get(position).getID();
                        division.setText(divisions.get(position).getName());
                        alertDialogs.dismiss();
                    }

                    @Override
                    public void onLongItemClick(View view, int position) {
                    }
                }));
            }
        }
    }

    /**
     * Same pick flow as divisionFunc, but for governorates loaded from the server.
     */
    private void governorateFunc() {
        if (getActivity() != null && !getActivity().isFinishing()) {
            androidx.appcompat.app.AlertDialog alertDialogs = new MaterialAlertDialogBuilder(getActivity(),
                    NightModeHelper.isNightMode(getActivity()) ? R.style.MyRounded_MaterialComponents_MaterialAlertDialogNight :
                            R.style.MyRounded_MaterialComponents_MaterialAlertDialogBright)
                    .setView(R.layout.governorates_dialogue).show();

            LinearLayout linear_layout = alertDialogs.findViewById(R.id.linear_layout);
            FontHelper.regular(getActivity(), linear_layout);

            if (linear_layout != null)
                linear_layout.setLayoutDirection(LocalizationHelper.isEnglish(getActivity()) ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR);

            TextView governorate_txt = alertDialogs.findViewById(R.id.governorate_txt);

            {
                NightModeHelper.setTextColorGeneric(getActivity(), governorate_txt, getResources().getColor(R.color.dark_grey_blue), getResources().getColor(R.color.white));
            }

            RecyclerView governoratesRecycleView = alertDialogs.findViewById(R.id.governoratesRecycleView);

            // Before the governorate response arrives the dialog still opens, but its list has no
            // adapter and shows nothing to pick.
            if (governorates.size() > 0) {
                DialogAdapter dialogAdapter = new DialogAdapter(getActivity(), governorates);
                if (governoratesRecycleView != null) {
                    governoratesRecycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
                    governoratesRecycleView.setAdapter(dialogAdapter);
                    // A tap sets governorateID, so it no longer blocks registerNow's -1 check.
                    governoratesRecycleView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), governoratesRecycleView, new RecyclerItemClickListener.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            governorateID = governorates.get(position).getID();
                            governorate.setText(governorates.get(position).getName());
                            alertDialogs.dismiss();
                        }

                        @Override
                        public void onLongItemClick(View view, int position) {
                        }
                    }));
                }
            }
        }
    }

    /**
     * Same dialog flow as changeName, for the email; the format is not checked here, only in
     * registerNow.
     */
    private void changeEmail() {
        if (getActivity() != null && !getActivity().isFinishing()) {
            ((InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE))
                    .toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);

            androidx.appcompat.app.AlertDialog alertDialogs = new MaterialAlertDialogBuilder(getActivity(),
                    NightModeHelper.isNightMode(getActivity()) ? R.style.MyRounded_MaterialComponents_MaterialAlertDialogNight :
                            R.style.MyRounded_MaterialComponents_MaterialAlertDialogBright)
                    .setView(R.layout.email_dialogue).show();

            LinearLayout linear_layout = alertDialogs.findViewById(R.id.linear_layout);
            FontHelper.regular(getActivity(), linear_layout);

            if (linear_layout != null)
                linear_layout.setLayoutDirection(LocalizationHelper.isEnglish(getActivity()) ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR);

            ImageView imgClose = alertDialogs.findViewById(R.id.imgClose);
            {
                NightModeHelper.setImageSrcGeneric(getActivity(), imgClose, R.drawable.remove_icon_bright, R.drawable.remove_icon_night);
            }
            // Shadows the email field: the local is the dialog input, this.email the page
            // TextView.
            EditText email = alertDialogs.findViewById(R.id.email);
            if (email != null) {
                email.requestFocus();

                {
                    email.setText(this.email.getText().toString());
                    email.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                            String val = email.getText().toString();

                            if (imgClose != null)
                                imgClose.setVisibility(val.isEmpty() ? View.INVISIBLE : View.VISIBLE);
                        }

                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                            String val = email.getText().toString();
                            if (imgClose != null)
                                imgClose.setVisibility(val.isEmpty() ? View.INVISIBLE : View.VISIBLE);
                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            String val = email.getText().toString();

                            if (imgClose != null)
                                imgClose.setVisibility(val.isEmpty() ? View.INVISIBLE : View.VISIBLE);
                        }
                    });
                }
            }

            {
                NightModeHelper.setTextColorGeneric(getActivity(), email, getResources().getColor(R.color.dark_grey_blue), getResources().getColor(R.color.white));
            }

            TextView email_txt = alertDialogs.findViewById(R.id.email_txt);

            {
                NightModeHelper.setTextColorGeneric(getActivity(), email_txt, getResources().getColor(R.color.dark_grey_blue), getResources().getColor(R.color.white));
            }

            View line = alertDialogs.findViewById(R.id.line);

            {
                NightModeHelper.setBackgroundGeneric(getActivity(), line, getResources().getColor(R.color.NightModeSeparator), getResources().getColor(R.color.white));
            }

            Button ending = alertDialogs.findViewById(R.id.ending);

            {
                NightModeHelper.setTextColorGeneric(getActivity(), ending, getResources().getColor(R.color.dark_grey_blue), getResources().getColor(R.color.white));
                NightModeHelper.setBackgroundGeneric(getActivity(), ending, (getResources().getDrawable(R.drawable.rounded_button_dialog_bright)), (getResources().getDrawable(R.drawable.rounded_button_dialog_night)));
            }

            // An address confirmed here can still be rejected later by the email pattern check in
            // registerNow.
            if (ending != null) {
                ending.setOnClickListener(v -> {


                    if (email != null) {
                        this.email.setText(email.getText().toString());
                    }

                    InputMethodManager imm1 = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);

                    if (imm1 != null && email != null)
                        imm1.hideSoftInputFromWindow(email.getWindowToken(), 0);

                    alertDialogs.dismiss();
                });
            }

            if (imgClose != null) {
                imgClose.setOnClickListener(v -> {
                    if (email != null)
                        email.setText("");
                });
            }

            alertDialogs.setOnCancelListener(dialog -> {
                getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                dialog.dismiss();
            });
        }
    }

    /**
     * Same dialog flow as changeName, for the phone number; the layout's input id is phoneNumber,
     * but it copies back to the phone field.
     */
    private void changePhoneNumber() {
        if (getActivity() != null && !getActivity().isFinishing()) {
            ((InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE))
                    .toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);

            androidx.appcompat.app.AlertDialog alertDialogs = new MaterialAlertDialogBuilder(getActivity(),
                    NightModeHelper.isNightMode(getActivity()) ? R.style.MyRounded_MaterialComponents_MaterialAlertDialogNight :
                            R.style.MyRounded_MaterialComponents_MaterialAlertDialogBright)
                    .setView(R.layout.phone_dialogue).show();

            LinearLayout linear_layout = alertDialogs.findViewById(R.id.linear_layout);
            FontHelper.regular(getActivity(), linear_layout);

            if (linear_layout != null)
                linear_layout.setLayoutDirection(LocalizationHelper.isEnglish(getActivity()) ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR);

            ImageView imgClose = alertDialogs.findViewById(R.id.imgClose);
            {
                NightModeHelper.setImageSrcGeneric(getActivity(), imgClose, R.drawable.remove_icon_bright, R.drawable.remove_icon_night);
            }
            // Named differently from the page field phone, so no shadowing here, unlike the other
            // dialogs.
            EditText phoneNumber = alertDialogs.findViewById(R.id.phoneNumber);
            if (phoneNumber != null) {
                phoneNumber.requestFocus();

                {
                    phoneNumber.setText(this.phone.getText().toString());
                    phoneNumber.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                            String val = phoneNumber.getText().toString();

                            if (imgClose != null)
                                imgClose.setVisibility(val.isEmpty() ? View.INVISIBLE : View.VISIBLE);
                        }

                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                            String val = phoneNumber.getText().toString();
                            if (imgClose != null)
                                imgClose.setVisibility(val.isEmpty() ? View.INVISIBLE : View.VISIBLE);
                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            String val = phoneNumber.getText().toString();

                            if (imgClose != null)
                                imgClose.setVisibility(val.isEmpty() ? View.INVISIBLE : View.VISIBLE);
                        }
                    });
                }
            }

            {
                NightModeHelper.setTextColorGeneric(getActivity(), phoneNumber, getResources().getColor(R.color.dark_grey_blue), getResources().getColor(R.color.white));
            }

            TextView phoneNumber_txt = alertDialogs.findViewById(R.id.phoneNumber_txt);

            {
                NightModeHelper.setTextColorGeneric(getActivity(), phoneNumber_txt, getResources().getColor(R.color.dark_grey_blue), getResources().getColor(R.color.white));
            }

            View line = alertDialogs.findViewById(R.id.line);

            {
                NightModeHelper.setBackgroundGeneric(getActivity(), line, getResources().getColor(R.color.NightModeSeparator), getResources().getColor(R.color.white));
            }

            Button ending = alertDialogs.findViewById(R.id.ending);

            {
                NightModeHelper.setTextColorGeneric(getActivity(), ending, getResources().getColor(R.color.dark_grey_blue), getResources().getColor(R.color.white));
                NightModeHelper.setBackgroundGeneric(getActivity(), ending, (getResources().getDrawable(R.drawable.rounded_button_dialog_bright)), (getResources().getDrawable(R.drawable.rounded_button_dialog_night)));
            }

            if (ending != null) {
                ending.setOnClickListener(v -> {

                    // registerNow only checks that phone is non-empty; no format check applies.
                    if (phoneNumber != null) {
                        this.phone.setText(phoneNumber.getText().toString());
                    }
                    InputMethodManager imm1 = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);

                    if (imm1 != null && phoneNumber != null)
                        imm1.hideSoftInputFromWindow(phoneNumber.getWindowToken(), 0);

                    alertDialogs.dismiss();
                });
            }

            if (imgClose != null) {
                imgClose.setOnClickListener(v -> {
                    if (phoneNumber != null) {
                        phoneNumber.setText("");
                    }
                });
            }

            alertDialogs.setOnCancelListener(dialog -> {
                getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                dialog.dismiss();
            });
        }
    }
}
