/*
 * Drives a screen where a student enters a seat number and an email address, with a news list
 * underneath fed by a fixed search query. Button clicks validate the form and pass a request to
 * NewSanawyaPresenter. A successful reply moves the MotionLayout to its end state and stores the
 * email in SharedPreferencesHelper, so a later visit opens directly on that state. SearchPresenter
 * fills the RecyclerView: the first reply builds a HomeNewsAdapter, and reaching the bottom of the
 * scroll view requests the next page keyed by the last article's timestamp. The fragment is also
 * the adapter's click handler, routing article, web view, copy and share actions through the
 * attached Navigator and Android services.
 */
package com.Melbevo.news.ui.fragments.general;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.Melbevo.news.R;
import com.Melbevo.news.adapters.HomeNewsAdapter;
import com.Melbevo.news.interfaces.Navigator;
import com.Melbevo.news.interfaces.events.HomeClickEvents;
import com.Melbevo.news.interfaces.events.SanawyaClickEvents;
import com.Melbevo.news.interfaces.responses.NewSanawyaResponseEvents;
import com.Melbevo.news.interfaces.responses.SearchResponseEvents;
import com.Melbevo.news.models.requests.SearchRequest;
import com.Melbevo.news.models.responses.HomeArticle;
import com.Melbevo.news.models.responses.JubnaAds;
import com.Melbevo.news.models.responses.PollModel;
import com.Melbevo.news.models.responses.PostquareModel;
import com.Melbevo.news.models.responses.RegisterSanawyaStudentResponse;
import com.Melbevo.news.models.responses.RegisterThanawyaStudentRequest;
import com.Melbevo.news.models.responses.SourceLocation;
import com.Melbevo.news.models.responses.VisibleObj;
import com.Melbevo.news.presenters.NewSanawyaPresenter;
import com.Melbevo.news.presenters.SearchPresenter;
import com.Melbevo.news.utils.AnalyticsHelper;
import com.Melbevo.news.utils.AppManger;
import com.Melbevo.news.utils.FontHelper;
import com.Melbevo.news.utils.LocalizationHelper;
import com.Melbevo.news.utils.NightModeHelper;
import com.Melbevo.news.utils.ShareHelper;
import com.Melbevo.news.utils.SharedPreferencesHelper;
import com.facebook.share.widget.ShareDialog;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;

import de.keyboardsurfer.android.widget.crouton.Crouton;
import de.keyboardsurfer.android.widget.crouton.Style;

import java.util.ArrayList;
import java.util.List;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

/**
 * Implements four callback interfaces at once, so many overrides below exist only to satisfy them
 * and do nothing.
 */
public class SanawyaRegistrationFragment extends Fragment implements NewSanawyaResponseEvents, SanawyaClickEvents, SearchResponseEvents, HomeClickEvents {
    /**
     * Kept across onCreateView calls so that returning to this fragment reuses the inflated and
     * bound layout instead of building it again.
     */
    private View view;

    @BindView(R.id.et_std_name)
    EditText et_std_name;

    @BindView(R.id.et_mail)
    EditText et_mail;

    @BindView(R.id.et_sitting_number)
    EditText et_sitting_number;

    @BindView(R.id.btn_register)
    Button btn_register;

    @BindView(R.id.relativeLayout)
    RelativeLayout relativeLayout;


    @BindView(R.id.btn_new_result)
    Button btn_new_result;


    @BindView(R.id.card_result)
    RelativeLayout card_result;

    @BindView(R.id.card_success)
    RelativeLayout card_success;


    @BindView(R.id.tv_email_error)
    TextView tv_email_error;

    @BindView(R.id.tv_sitting_number_error)
    TextView tv_sitting_number_error;

    @BindView(R.id.materialProgressBar)
    MaterialProgressBar materialProgressBar;


    @BindView(R.id.constraintLayout2)
    MotionLayout motionLayout;

    @BindView(R.id.tv_mail_link)
    TextView tv_mail_link;


    @BindView(R.id.nested_scroll_view)
    NestedScrollView nested_scroll_view;

    @BindView(R.id.logo)
    ImageView logo;

    @BindView(R.id.btn_back)
    ImageView btnBack;

    @BindView(R.id.appBar)
    ConstraintLayout appBar;

    @BindView(R.id.searchResultRecycler)
    RecyclerView searchResultRecycler;

    private HomeNewsAdapter homeNewsAdapter;

    @BindView(R.id.tv_email)
    TextView tv_email;

    @BindView(R.id.tv_obtain_result)
    TextView tv_obtain_result;

    @BindView(R.id.tv_student_name)
    TextView tv_student_name;
    @BindView(R.id.tv_seat_number)
    TextView tv_seat_number;

    @BindView(R.id.tv_register_success)
    TextView tv_register_success;

    @BindView(R.id.tv_sanawya_amma)
    TextView tv_sanawya_amma;

    @BindView(R.id.tv_sanawya_amma2)
    TextView tv_sanawya_amma2;

    @BindView(R.id.tv_sanawya_news)
    TextView tv_sanawya_news;


    private String shareURL;
    private NewSanawyaPresenter sanawyaPresenter;
    private SharedPreferencesHelper sharedPreferencesHelper;
    private InterstitialAd mInterstitialAd;
    private SearchPresenter searchPresenter;
    /**
     * Declared as a list of Object but only ever filled from search replies, so loadMore can cast
     * its last element to HomeArticle.
     */
    private List<Object> homeArticles;
    private Navigator navigator;
    /**
     * Marked as the thanawya page in onCreateView before any adapter is built, and the same
     * instance is handed to every HomeNewsAdapter created here.
     */
    private VisibleObj visibleObj = new VisibleObj();
    /**
     * Zero means the next search reply is treated as a first page. Any other value is the
     * timestamp of the last article already requested from, and it also stops loadMore from asking
     * for the same page twice.
     */
    private long searchTimeStamp;


    /**
     * The cast makes attaching to a host activity that does not implement Navigator fail with a
     * ClassCastException.
     */
    public void onAttach(Context context) {
        super.onAttach(context);
        navigator = (Navigator) context;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflation, binding, ad setup, presenters and the first search run only on the first
        // call. The listener, night mode and localization steps after this block run on every
        // call.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_sanawya_registration, container, false);
            ButterKnife.bind(this, view);

            FontHelper.regular(getActivity(), view);
            visibleObj.setThanawyaPage(true);


            if (getActivity() != null) {
                sharedPreferencesHelper = new SharedPreferencesHelper(getActivity());
                // An empty stored email means the student has not registered yet, and only that
                // case loads an interstitial.
                if (sharedPreferencesHelper.getUserSanawyaMail().isEmpty()) {
                    mInterstitialAd = new InterstitialAd(getActivity());
                    mInterstitialAd.setAdUnitId("/YOUR_NETWORK_CODE/YOUR_AD_UNIT_ID");
                    final AdRequest adRequest = new AdRequest.Builder().build();
                    mInterstitialAd.loadAd(adRequest);
                    // The listener shows the ad on every completed load, so each later loadAd on
                    // this object, as in selectWebView, also ends with the ad being shown.
                    mInterstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdLoaded() {
                            super.onAdLoaded();
                            mInterstitialAd.show();
                        }
                    });
                } else {
                    // A stored email means registration already succeeded, so the form is skipped
                    // and the message is filled with the saved address.
                    motionLayout.transitionToEnd();
                    tv_mail_link.setText(requireContext().getString(R.string.link_will_be_sent, sharedPreferencesHelper.getUserSanawyaMail()));
                }
                sanawyaPresenter = new NewSanawyaPresenter(this, getActivity());
                searchPresenter = new SearchPresenter(this, getActivity());
                // Has to follow the presenter construction above, since it sends its request
                // through searchPresenter.
                callingSearchAPI();


            }
        }
        // Load the next page once the scroll view reaches its bottom
        nested_scroll_view.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // True only when the distance between the last child's bottom and the viewport's
            // bottom is exactly zero. For example, a child bottom of 2400, a height of 800 and a
            // scrollY of 1600 gives 0 and triggers, while a scrollY of 1599 gives 1 and does not.
            if (nested_scroll_view.getChildAt(nested_scroll_view.getChildCount() - 1).getBottom()
                    - (nested_scroll_view.getHeight() + nested_scroll_view.getScrollY())
                    == 0) {
                // isLoading is set after loadMore so that further scroll events do nothing while a
                // page is pending. getSearchResultResponse clears it again.
                if (homeArticles != null && homeArticles.size() > 0 && !isLoading) {
                    loadMore();
                    isLoading = true;
                }
            }
        });
        isNightMode(getActivity());
        buildLocalization(getActivity());
        return view;
    }

    private void callingSearchAPI() {
        // First page: 20 items with a zero timestamp. getSearchResultResponse treats the reply as
        // a first page because searchTimeStamp is still 0.
        SearchRequest searchRequest = new SearchRequest("الثانوية العامه",
                20, 0, 0, 0);
        searchPresenter.getSearchResult(searchRequest);
        homeArticles = new ArrayList<>();


    }

    private void buildLocalization(Context context) {
        LocalizationHelper.isEnglish(context);

    }

    private void isNightMode(Context context) {

        // Each helper call picks the light or the dark resource for one view. relativeLayout is
        // set twice, and the later call with white as the light color is the one that takes
        // effect.
        NightModeHelper.setBackgroundGeneric(context, relativeLayout, getResources().getColor(R.color.backgroundColorNew), getResources().getColor(R.color.NightModeBack));
        NightModeHelper.setBackground(context, card_result, ContextCompat.getDrawable(context, R.drawable.sanawya_gradient_bg), ContextCompat.getDrawable(context, R.drawable.dark_sanawya_gradient_bg));
        NightModeHelper.setBackground(context, card_success, ContextCompat.getDrawable(context, R.drawable.sanawya_gradient_bg), ContextCompat.getDrawable(context, R.drawable.dark_sanawya_gradient_bg));
        NightModeHelper.setBackgroundGeneric(context, relativeLayout, getResources().getColor(R.color.white), getResources().getColor(R.color.NightModeBack));
        NightModeHelper.setImageSrcGeneric(context, logo, R.drawable.melbevo_logo_not_night_mode, R.drawable.melbevo_logo_night_mode);
        NightModeHelper.setBackgroundGeneric(context, appBar, getResources().getColor(R.color.toolbarAndBottomNavigationColorBrightMode), getResources().getColor(R.color.toolbarAndBottomNavigationColorNightMode));
        NightModeHelper.setTintImageColorGeneric(context, btnBack, R.color.ocean_blue, R.color.white);
        NightModeHelper.setBackgroundGeneric(context, searchResultRecycler, getResources().getColor(R.color.toolbarAndBottomNavigationColorBrightMode), getResources().getColor(R.color.NightModeBack));
        NightModeHelper.setTextColorGeneric(context, tv_sanawya_amma, Color.BLACK, Color.WHITE);
        NightModeHelper.setTextColorGeneric(context, tv_email, Color.BLACK, Color.WHITE);
        NightModeHelper.setTextColorGeneric(context, tv_obtain_result, Color.BLACK, Color.WHITE);
        NightModeHelper.setTextColorGeneric(context, tv_student_name, Color.BLACK, Color.WHITE);
        NightModeHelper.setTextColorGeneric(context, tv_seat_number, Color.BLACK, Color.WHITE);
        NightModeHelper.setTextColorGeneric(context, tv_sanawya_amma2, Color.BLACK, Color.WHITE);
        NightModeHelper.setTextColorGeneric(context, tv_register_success, Color.BLACK, Color.WHITE);
        NightModeHelper.setTextColorGeneric(context, tv_mail_link, Color.BLACK, Color.WHITE);
        NightModeHelper.setTextColorGeneric(context, tv_sanawya_news, Color.BLACK, Color.WHITE);
    }

    @Override
    public void selectWebView(String url, String title) {
        // mInterstitialAd is null when the student had already registered at startup, so no ad
        // appears in that case. Otherwise the reload is shown as soon as it loads, because of the
        // listener added in onCreateView.
        if (mInterstitialAd != null) {
            final AdRequest adRequest = new AdRequest.Builder().build();
            mInterstitialAd.loadAd(adRequest);
        }
        // The static analytics label is set before navigating so the opened page is reported under
        // this screen.
        AnalyticsHelper.AnalyticsCONTENT = "Thanawya Page";
        navigator.navigateWebView(url, null, title);
    }

    @OnClick({R.id.btn_back, R.id.btn_register, R.id.btn_new_result})
    public void onViewClicked(View view) {
        AnalyticsHelper.AnalyticsCONTENT = "Sanawya Registration Page";
        switch (view.getId()) {
            case R.id.btn_back:
                navigator.back();
                break;
            case R.id.btn_new_result:
                clearText();
                motionLayout.transitionToStart();
                break;
            case R.id.btn_register:
                // The length check already rejects empty input. "123456" is rejected and "1234567"
                // is accepted, and only the length is checked, not whether the characters are
                // digits.
                if (et_sitting_number.getText().toString().isEmpty() || et_sitting_number.getText().toString().length() != 7) {
                    tv_sitting_number_error.setVisibility(View.VISIBLE);
                    return;
                }
                // The email is checked only after the seat number passes, and the seat error is
                // hidden here, so at most one error text is visible at a time.
                if (et_mail.getText().toString().isEmpty() || !AppManger.isValidateEmail(et_mail.getText().toString())) {
                    tv_sitting_number_error.setVisibility(View.GONE);
                    tv_email_error.setVisibility(View.VISIBLE);
                    return;
                }
                tv_email_error.setVisibility(View.GONE);
                tv_sitting_number_error.setVisibility(View.GONE);
                RegisterThanawyaStudentRequest registerThanawyaStudentRequest = new RegisterThanawyaStudentRequest();
                registerThanawyaStudentRequest.setEmail(et_mail.getText().toString());
                registerThanawyaStudentRequest.setSeatNumber(et_sitting_number.getText().toString());
                registerThanawyaStudentRequest.setMobile("55");
                registerThanawyaStudentRequest.setDeviceToken(sharedPreferencesHelper.getDeviceToken());
                showLoading = true;
                // The reply arrives in registerThanawyaResponse, which reads the email field
                // again, so the field must not be cleared before then.
                sanawyaPresenter.registerThanawya(registerThanawyaStudentRequest);
                break;
        }
    }


    /**
     * Resets the form and hides both error texts. It is used before transitioning back to the
     * start state for a new entry.
     */
    public void clearText() {

        et_std_name.setText("");
        et_sitting_number.setText("");
        et_mail.setText("");
        tv_email_error.setVisibility(View.GONE);
        tv_sitting_number_error.setVisibility(View.GONE);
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
        if (getActivity() != null)
            if (message != null)
                Crouton.showText(getActivity(), message, Style.ALERT);
    }

    @Override
    public void registerThanawyaResponse(RegisterSanawyaStudentResponse response) {
        // On success the message uses the address still in the email field, and that address is
        // then persisted so the next onCreateView opens on the end state.
        if (response.isStatus()) {
            tv_mail_link.setText(tv_mail_link.getContext().getString(R.string.link_will_be_sent, et_mail.getText().toString()));
            motionLayout.transitionToEnd();
            sharedPreferencesHelper.setUserSanawyaMail(et_mail.getText().toString());
        } else if (getActivity() != null) {
            materialProgressBar.setVisibility(View.GONE);
            Crouton.showText(getActivity(), response.getMessage(), Style.ALERT);
        }
    }

    private boolean isLoading;

    @Override
    public void getSearchResultResponse(List<HomeArticle> homeArticlesResponse) {
        if (getActivity() != null) {
            // An empty reply leaves the list and the adapter untouched but still clears isLoading
            // below, so a further scroll can try again. loadMore will not resend a request for an
            // unchanged last timestamp.
            if (homeArticlesResponse.size() != 0) {
                // The list is cleared for a first-page reply, so a repeated first search after
                // onResume replaces the articles instead of appending to them.
                if (homeNewsAdapter == null || searchTimeStamp == 0) {
                    homeArticles.clear();
                }
                homeArticles.addAll(homeArticlesResponse);
                searchResultRecycler.setVisibility(View.VISIBLE);
                // A first page gets a new adapter. Later pages reuse the existing adapter and hand
                // it the whole grown list through setNewsItems.
                if (searchTimeStamp == 0) {

                    homeNewsAdapter = new HomeNewsAdapter(getActivity(), this, visibleObj);
                    searchResultRecycler.setAdapter(homeNewsAdapter);
                }
                homeNewsAdapter.setNewsItems(homeArticles);
            }
            // Reset only while attached, so a reply arriving after detach leaves isLoading set.
            isLoading = false;
        }
    }

    private void loadMore() {
        // Example: with searchTimeStamp 0 and a last article stamped T, searchTimeStamp becomes T
        // and 10 more items are requested with T. If the next reply adds nothing, the last article
        // is still T, so a later bottom reach sends nothing.
        HomeArticle lastHomeArticle = (HomeArticle) homeArticles.get(homeArticles.size() - 1);
        if (searchTimeStamp != lastHomeArticle.getTimeStamp()) {
            searchTimeStamp = lastHomeArticle.getTimeStamp();
            SearchRequest searchRequest = new SearchRequest("الثانوية العامه",
                    10, lastHomeArticle.getTimeStamp(), 0, 0);
            searchPresenter.getSearchResult(searchRequest);
        }
    }

    private Boolean showLoading = false;

    @Override
    public void onResume() {
        super.onResume();
        // When no next page is pending, makes the next search reply count as a first page, which
        // clears the list and builds a new adapter.
        if (!isLoading) {
            searchTimeStamp = 0;
        }
    }

    /**
     * Only the two-argument variant below is acted on; this overload is empty.
     */
    @Override
    public void selectArticle(HomeArticle homeArticle) {

    }

    @Override
    public void selectArticle(HomeArticle homeArticle, List<HomeArticle> combinationNews) {
        // A non-null combinationNews marks an article opened from a widget group, and it is
        // labelled differently in analytics from a single search result.
        AnalyticsHelper.AnalyticsCONTENT = combinationNews != null ? "Chosen Widget" : "Search Page";
        navigator.navigateArticle(homeArticle, combinationNews);
    }

    @Override
    public void updateJubnaFields(String name, String size) {

    }

    @Override
    public void selectArticleWebView(String url, String title, int id) {

    }

    @Override
    public void onChangedSource(int sourceId, boolean active) {

    }

    @Override
    public void getSourcesLocationsResponse(SourceLocation sourcesLocationsResponse) {

    }

    @Override
    public void getRecommendedSourceResponse(List<SourceLocation.SectionBean.NewsBean> newsBeans) {

    }

    @Override
    public void selectSection(int postion, String name, boolean select) {

    }

    @Override
    public void goToSettings() {

    }

    @Override
    public void copyLink(String url) {
        if (getActivity() != null) {
            ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
            // Uses an empty clip label. The "copied" notice is shown even when the clipboard
            // service is null and nothing was copied.
            ClipData clip = ClipData.newPlainText("", url);
            if (clipboard != null) {
                clipboard.setPrimaryClip(clip);
            }
            Crouton.showText(getActivity(), getString(R.string.copied), Style.INFO);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 5000 matches the request code used in shareArticle, where shareURL is set before the
        // share intent starts, so the Facebook share receives the short link built there.
        if (requestCode == 5000) {
            ShareHelper.shareCustomizedFacebook(getActivity(), data, shareURL, new ShareDialog(this));
        }
    }

    @Override
    public void shareArticle(String title, String description, String url) {
        if (getActivity() != null) {
            // The description is used as the deep link, and url is appended to the image host path
            // for the social preview image. The share itself starts only inside the completion
            // listener.
            FirebaseDynamicLinks.getInstance().createDynamicLink()
                    .setLink(Uri.parse(description))
                    .setDomainUriPrefix("https://news.links.example")
                    // Open links with this app on Android
                    .setAndroidParameters(
                            new DynamicLink.AndroidParameters.Builder("com.Melbevo.news").build())
                    // Open links with the iOS app
                    .setIosParameters(new DynamicLink.IosParameters.Builder("com.clicks.melbevo").setAppStoreId("YOUR_APP_STORE_ID").build()).setSocialMetaTagParameters(
                            new DynamicLink.SocialMetaTagParameters.Builder()
                                    .setTitle(title)
                                    .setImageUrl(Uri.parse("http://img.news-images.example/" + url))
                                    .setDescription("By " + getString(R.string.app_name_media) + " App")
                                    .build()).buildShortDynamicLink()
                    .addOnCompleteListener(getActivity(), task -> {
                        // A failed task or a null result shares nothing and shows no message.
                        if (task.isSuccessful()) {
                            if (task.getResult() != null) {
                                shareURL = String.valueOf(task.getResult().getShortLink());
                                Intent mShare = ShareHelper.shareActions(getActivity(), shareURL);
                                startActivityForResult(mShare, 5000);
                            }
                        }
                    });


        }
    }

    /**
     * This and the following ad, poll, source and match callbacks are empty here, so those events
     * have no effect on this screen.
     */
    @Override
    public void updatePostquareFields(String width, String height, String secondAnswerImage) {

    }

    @Override
    public void getJubnaAdsResponse(JubnaAds jubnaAdsResponse) {

    }

    @Override
    public void getPostQuareAdsResponse(PostquareModel postquareModel) {

    }

    @Override
    public void getPicksResponse(List<HomeArticle> picks) {

    }

    @Override
    public void favoriteNews(int newsId, boolean favorite) {

    }

    @Override
    public void selectSource(int postion, String name, boolean select, String lower_icon, String upper_icon) {

    }

    @Override
    public void selectPolls(List<PollModel> pollsBeans) {

    }

    @Override
    public void sendAnswerId(int pollId, int Answer) {

    }

    @Override
    public void updateAnswerId(int pollId, PollModel.AnswerListBean lastAnswer, PollModel.AnswerListBean newAnswer) {

    }

    @Override
    public void getCountImpression(int impression, String quare_url) {

    }

    @Override
    public void showErrorMsg() {

    }

    @Override
    public void moreMatches(int matchId) {

    }
}
