/*
 * Shows one student's secondary-exam result, passed in as a serialized SanawyaResultData argument,
 * together with four medium-rectangle banner ads and a full-screen interstitial. The result is
 * filled into the views only from the interstitial's listener, either after the ad closes or after
 * it fails to load. The first onCreateView inflates and caches the layout, binds the views, and
 * starts the ads. Later calls reuse that cached view and only reapply night-mode colors and
 * localization. Share and print hide the ad containers, then capture or print the scroll view's
 * content; onResume shows the ad containers again.
 */
package com.Melbevo.news.ui.fragments.general;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.print.PrintManager;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.Melbevo.news.R;
import com.Melbevo.news.adapters.SanawyaStdSubjectAdapter;
import com.Melbevo.news.interfaces.MyPrintDocumentAdapter;
import com.Melbevo.news.interfaces.Navigator;
import com.Melbevo.news.interfaces.events.SanawyaClickEvents;
import com.Melbevo.news.interfaces.responses.SanawyaResultResponseEvents;
import com.Melbevo.news.models.responses.JubnaAds;
import com.Melbevo.news.models.responses.PostquareModel;
import com.Melbevo.news.models.responses.SanawyaResult;
import com.Melbevo.news.models.responses.SanawyaResultData;
import com.Melbevo.news.models.responses.SubjectList;
import com.Melbevo.news.presenters.SanawyaResultPresenter;
import com.Melbevo.news.ui.activities.HomeActivity;
import com.Melbevo.news.utils.AnalyticsHelper;
import com.Melbevo.news.utils.FontHelper;
import com.Melbevo.news.utils.LocalizationHelper;
import com.Melbevo.news.utils.NightModeHelper;
import com.Melbevo.news.utils.SharedPreferencesHelper;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.LoadAdError;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Formatter;
import java.util.Locale;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

/**
 * Acts as the presenter's response listener and as the click listener for its web-view links. Both
 * roles go through the interface methods below.
 */
public class SanawyaResultFragment extends Fragment implements SanawyaResultResponseEvents, SanawyaClickEvents {

    @BindView(R.id.logo)
    ImageView logo;
    @BindView(R.id.appBar)
    ConstraintLayout appBar;
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.card_brief)
    RelativeLayout   card_brief;
    @BindView(R.id.iv_state)
    ImageView iv_state;
    @BindView(R.id.tv_sanawya_amma)
    TextView tv_sanawya_amma;
    @BindView(R.id.tv_obtain_result)
    TextView tv_obtain_result;
    @BindView(R.id.tv_sitting_number)
    TextView tv_sitting_number;
    @BindView(R.id.tv_sitting_number_txt)
    TextView tv_sitting_number_txt;
    @BindView(R.id.tv_total_txt)
    TextView tv_total_txt;
    @BindView(R.id.tv_total)
    TextView tv_total;
    @BindView(R.id.tv_percentage_txt)
    TextView tv_percentage_txt;
    @BindView(R.id.tv_percentage)
    TextView tv_percentage;
    @BindView(R.id.tv_std_info)
    TextView tv_std_info;
    @BindView(R.id.tv_name_txt)
    TextView tv_name_txt;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_school_name_txt)
    TextView tv_school_name_txt;
    @BindView(R.id.tv_school_name)
    TextView tv_school_name;
    @BindView(R.id.tv_adminstration_name_txt)
    TextView tv_adminstration_name_txt;
    @BindView(R.id.tv_adminstration_name)
    TextView tv_adminstration_name;
    @BindView(R.id.tv_fail_count_name_txt)
    TextView tv_fail_count_name_txt;
    @BindView(R.id.tv_fail_count_name)
    TextView tv_fail_count_name;
    @BindView(R.id.tv_education_quality_txt)
    TextView tv_education_quality_txt;
    @BindView(R.id.tv_education_quality)
    TextView tv_education_quality;
    @BindView(R.id.tv_division_txt)
    TextView tv_division_txt;
    @BindView(R.id.card_result)
    RelativeLayout card_result;
    @BindView(R.id.card_std_info)
    RelativeLayout card_std_info;
    @BindView(R.id.card_other_subject)
    RelativeLayout card_other_subject;
    @BindView(R.id.rv_result)
    RecyclerView rv_result;

    @BindView(R.id.tv_grades)
    TextView tv_grades;
    @BindView(R.id.other_subjects)
    TextView other_subjects;
    @BindView(R.id.tv_division)
    TextView tv_division;
    @BindView(R.id.rv_other_subject)
    RecyclerView rv_other_subject;
    @BindView(R.id.btn_get_other_result)
    Button btn_get_other_result;
    @BindView(R.id.btn_suggested_group)
    Button                      btn_suggested_group;
    @BindView(R.id.relativeLayout)
    RelativeLayout relativeLayout;
    @BindView(R.id.materialProgressBar)
    MaterialProgressBar materialProgressBar;
    @BindView(R.id.nested_scroll_view)
    NestedScrollView nested_scroll_view;
    @BindView(R.id.btn_print)
    LinearLayout btn_print;
    @BindView(R.id.btn_share)
    Button btn_share;
    @BindView(R.id.tv_std_name)
    TextView tv_std_name;
    /**
     * Created with this fragment as its callback when the view is first built. The result shown on
     * screen still comes from the arguments, not from a presenter response.
     */
    private SanawyaResultPresenter sanawyaResultPresenter;
    /**
     * Both storage permissions are requested together whenever write access is missing.
     */
    private static String[] permissionstorage = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};
    /**
     * Request code passed with the storage permission request. No result handler in this fragment
     * checks it.
     */
    private static final int REQUEST_EXTERNAL_STORAGe = 1;
    private SharedPreferencesHelper sharedPreferencesHelper;
    private static final String ARG_PARAM1 = "param1";
    /**
     * Filled from the arguments only inside the interstitial callbacks, so it stays null until one
     * of them has run.
     */
    private SanawyaResultData data;
    /**
     * Caches the inflated layout so that a recreated view hierarchy reuses it, and ButterKnife
     * binding and ad setup run only once.
     */
    private View view;
    /**
     * Loaded once in onCreateView and reloaded in selectWebView. Its listener gates when the
     * result appears.
     */
    private InterstitialAd mInterstitialAd;
    @BindView(R.id.linearAdMob)
    LinearLayout linearAdMob;
    @BindView(R.id.linearAdMob2)
    LinearLayout linearAdMob2;
    @BindView(R.id.linearAdMob3)
    LinearLayout linearAdMob3;
    @BindView(R.id.linearAdMob4)
    LinearLayout linearAdMob4;


    public SanawyaResultFragment(){

    }

    /**
     * The host activity must implement Navigator, or the cast throws ClassCastException when the
     * fragment attaches. Every back and web-view navigation goes through this reference.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        navigator = (Navigator) context;
    }


    private Navigator navigator;

    /**
     * The data goes into the arguments Bundle as a Serializable, so the system can restore it when
     * it recreates the fragment. The ad callbacks read it back under the same ARG_PARAM1 key.
     */
    public static Fragment newInstance(SanawyaResultData param1) {

        SanawyaResultFragment fragment = new SanawyaResultFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM1, param1);

        fragment.setArguments(args);
        return fragment;

    }

    /**
     * On the first call it inflates, binds and starts the ads. On every call it reapplies
     * night-mode styling and localization. All setup inside the activity check is skipped when
     * getActivity() is null, and then no interstitial exists to trigger displayData.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_sanawya_result, container, false);
            ButterKnife.bind(this, view);
            // Applies the regular font across the freshly inflated tree before any text is set.
            FontHelper.regular(getActivity(), view);
            if (getActivity() != null) {
                sharedPreferencesHelper = new SharedPreferencesHelper(getActivity());
                mInterstitialAd = new InterstitialAd(getActivity());
                mInterstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
                AdRequest adRequest = new AdRequest.Builder().build();
                mInterstitialAd.loadAd(adRequest);
                // The result is shown once the interstitial is closed or fails to load
                mInterstitialAd.setAdListener(new AdListener() {
                    // Shows the interstitial as soon as it loads. The result itself waits for
                    // onAdClosed.
                    @Override
                    public void onAdLoaded() {
                        if (mInterstitialAd.isLoaded()) {
                            mInterstitialAd.show();
                        }
                    }

                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();
                        // Arguments can be absent when the fragment was built without newInstance,
                        // and then nothing is displayed.
                        if (getArguments() != null) {
                            data = (SanawyaResultData) getArguments().getSerializable(ARG_PARAM1);
                            displayData(data);

                        }
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadError) {
                        super.onAdFailedToLoad(loadError);
                        // Logs the load error's message. A null message would throw here before
                        // the result is shown.
                        Log.i("@@##loadError", loadError.getMessage().toString());
                        if (getArguments() != null) {
                            data = (SanawyaResultData) getArguments().getSerializable(ARG_PARAM1);
                            displayData(data);

                        }


                    }

                    // The integer-code overload gets the same fallback, so whichever failure
                    // callback the ads library invokes still shows the result.
                    @Override
                    public void onAdFailedToLoad(int i) {
                        super.onAdFailedToLoad(i);
                        if (getArguments() != null) {
                            data = (SanawyaResultData) getArguments().getSerializable(ARG_PARAM1);
                            displayData(data);
                        }
                    }
                });


                sanawyaResultPresenter = new SanawyaResultPresenter(this, getActivity());
                // Each container gets its own banner with a separate ad unit id. All four are
                // hidden by share and print and restored in onResume.
                setAdd(linearAdMob,"YOUR_MPU_AD_UNIT_ID");
                setAdd(linearAdMob2,"YOUR_MPU2_AD_UNIT_ID");
                setAdd(linearAdMob3,"YOUR_MPU3_AD_UNIT_ID");
                setAdd(linearAdMob4,"YOUR_MPU4_AD_UNIT_ID");


            }

        }
        isNightMode(getActivity());
        buildLocalization(getActivity());
        return view;
    }

    /**
     * The result of LocalizationHelper.isEnglish is not used here, so only that helper's own side
     * effects apply.
     */
    private void buildLocalization(Context context) {
        LocalizationHelper.isEnglish(context);
    }

    /**
     * Each NightModeHelper call is given a bright-mode value and a night-mode value for one view.
     * It runs on every onCreateView, so colors follow the current mode even when the cached view
     * is reused.
     */
    private void isNightMode(Context context) {
        NightModeHelper.setBackgroundGeneric(context, relativeLayout, getResources().getColor(R.color.toolbarAndBottomNavigationColorBrightMode), getResources().getColor(R.color.NightModeBack));
        NightModeHelper.setBackground(context, card_brief, ContextCompat.getDrawable(context, R.drawable.sanawya_gradient_bg), ContextCompat.getDrawable(context, R.drawable.dark_sanawya_gradient_bg));
        NightModeHelper.setBackground(context, card_std_info, ContextCompat.getDrawable(context, R.drawable.white_rounded_corner), ContextCompat.getDrawable(context, R.drawable.dark_white_rounded_corner));
        NightModeHelper.setBackground(context, card_result, ContextCompat.getDrawable(context, R.drawable.white_rounded_corner), ContextCompat.getDrawable(context, R.drawable.dark_white_rounded_corner));
        NightModeHelper.setBackground(context, card_other_subject, ContextCompat.getDrawable(context, R.drawable.white_rounded_corner), ContextCompat.getDrawable(context, R.drawable.dark_white_rounded_corner));
        NightModeHelper.setTextColorGeneric(context, tv_sanawya_amma, Color.BLACK, Color.WHITE);
        NightModeHelper.setTextColorGeneric(context, tv_obtain_result, Color.BLACK, Color.WHITE);
        NightModeHelper.setTextColorGeneric(context, tv_sitting_number_txt, Color.BLACK, Color.WHITE);
        NightModeHelper.setTextColorGeneric(context, tv_sitting_number, Color.BLACK, Color.WHITE);
        NightModeHelper.setTextColorGeneric(context, tv_total, Color.BLACK, Color.WHITE);
        NightModeHelper.setTextColorGeneric(context, tv_total_txt, Color.BLACK, Color.WHITE);
        NightModeHelper.setTextColorGeneric(context, tv_percentage_txt, Color.BLACK, Color.WHITE);
        NightModeHelper.setTextColorGeneric(context, tv_std_info, Color.BLACK, Color.WHITE);
        NightModeHelper.setTextColorGeneric(context, tv_name_txt, Color.BLACK, Color.WHITE);
        NightModeHelper.setTextColorGeneric(context, tv_name, Color.BLACK, Color.WHITE);
        NightModeHelper.setTextColorGeneric(context, tv_school_name, Color.BLACK, Color.WHITE);
        NightModeHelper.setTextColorGeneric(context, tv_school_name_txt, Color.BLACK, Color.WHITE);
        NightModeHelper.setTextColorGeneric(context, tv_adminstration_name, Color.BLACK, Color.WHITE);
        NightModeHelper.setTextColorGeneric(context, tv_adminstration_name_txt, Color.BLACK, Color.WHITE);
        NightModeHelper.setTextColorGeneric(context, tv_fail_count_name, Color.BLACK, Color.WHITE);
        NightModeHelper.setTextColorGeneric(context, tv_fail_count_name_txt, Color.BLACK, Color.WHITE);
        NightModeHelper.setTextColorGeneric(context, tv_education_quality, Color.BLACK, Color.WHITE);
        NightModeHelper.setTextColorGeneric(context, tv_education_quality_txt, Color.BLACK, Color.WHITE);
        NightModeHelper.setTextColorGeneric(context, tv_division, Color.BLACK, Color.WHITE);
        NightModeHelper.setTextColorGeneric(context, tv_division_txt, Color.BLACK, Color.WHITE);
        NightModeHelper.setTextColorGeneric(context, tv_grades, Color.BLACK, Color.WHITE);
        NightModeHelper.setTextColorGeneric(context, other_subjects, Color.BLACK, Color.WHITE);
        NightModeHelper.setBackgroundGeneric(context, relativeLayout, getResources().getColor(R.color.white), getResources().getColor(R.color.NightModeBack));
        NightModeHelper.setImageSrcGeneric(context, logo, R.drawable.melbevo_logo_not_night_mode, R.drawable.melbevo_logo_night_mode);
        // The app bar has distinct bright and night colors. The back arrow's tint switches between
        // ocean blue and white.
        NightModeHelper.setBackgroundGeneric(context, appBar,
                getResources().getColor(R.color.toolbarAndBottomNavigationColorBrightMode),
                getResources().getColor(R.color.toolbarAndBottomNavigationColorNightMode));
        NightModeHelper.setTintImageColorGeneric(context, btnBack, R.color.ocean_blue, R.color.white);

    }

    /**
     * Left empty because the screen is filled from the fragment arguments in displayData.
     */
    @Override
    public void thanawyaResultResponse(SanawyaResult response) {

    }

    /**
     * Every click first sets the analytics content label. Back and "get other result" both just
     * pop back through the navigator.
     */
    @OnClick({R.id.btn_back, R.id.btn_get_other_result, R.id.btn_print, R.id.btn_share})
    public void onViewClicked(View view) {
        AnalyticsHelper.AnalyticsCONTENT = "Sanawya Result Page";
        switch (view.getId()) {
            case R.id.btn_back:
                navigator.back();
                break;
            case R.id.btn_get_other_result:
                navigator.back();
                break;
            case R.id.btn_print:
                print();
                break;
            case R.id.btn_share:
                // The permission request is asynchronous, so shareResult runs straight away,
                // whether or not access has been granted yet.
                verifystoragepermissions(requireActivity());
                shareResult();
                break;
        }
    }

    @Override
    public void showProgress() {

    }



    /**
     * Makes the ad containers visible again after share or print hid them, for example on
     * returning from the share chooser or print dialog.
     */
    @Override
    public void onResume() {
        super.onResume();
        linearAdMob.setVisibility(View.VISIBLE);
        linearAdMob2.setVisibility(View.VISIBLE);
        linearAdMob3.setVisibility(View.VISIBLE);
        linearAdMob4.setVisibility(View.VISIBLE);

    }

    @Override
    public void hideProgress() {

    }
    /**
     * Draws the scroll view's single child at its full width and height, so the whole scrollable
     * result is captured, not only the visible part. The ad containers are set to GONE first.
     */
    private void shareResult() {
        linearAdMob.setVisibility(View.GONE);
        linearAdMob2.setVisibility(View.GONE);
        linearAdMob3.setVisibility(View.GONE);
        linearAdMob4.setVisibility(View.GONE);
        Bitmap bitmap;
        bitmap = Bitmap.createBitmap(
                nested_scroll_view.getChildAt(0).getWidth(),
                nested_scroll_view.getChildAt(0).getHeight(),
                Bitmap.Config.ARGB_8888);

        Canvas bitmapHolder = new Canvas(bitmap);
        // Paints the scroll view's background under the content, or black when it has none, so the
        // JPEG has no transparent areas.
        Drawable drawable = nested_scroll_view.getBackground();
        if (drawable != null)
            drawable.draw(bitmapHolder);
        else
            bitmapHolder.drawColor(Color.BLACK);

        nested_scroll_view.getChildAt(0).draw(bitmapHolder);
        Intent share = new Intent(Intent.ACTION_SEND);

        share.setType("image/jpeg");

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);

        // The image is stored in the shared media store with the student's name as its title. The
        // returned content URI is what the receiving app reads; when the store returns none, as
        // before storage permission is granted, nothing is shared.
        String path =MediaStore.Images.Media.insertImage(requireActivity().getContentResolver(), bitmap, tv_std_name.getText().toString(), null);
        if (path == null)
            return;

        Uri uri = Uri.parse(path);

        share.putExtra(Intent.EXTRA_STREAM, uri);

        // The chooser title and the stored image's title are both the student name shown in
        // tv_std_name.
        startActivity(Intent.createChooser(share,tv_std_name.getText().toString()));

    }
    /**
     * Hides the ads, then prints the scroll view's child through MyPrintDocumentAdapter. The host
     * must be a HomeActivity, because the print service is taken from its primaryBaseActivity, and
     * the cast throws for any other host.
     */
    private void print() {
        linearAdMob.setVisibility(View.GONE);
        linearAdMob2.setVisibility(View.GONE);
        linearAdMob3.setVisibility(View.GONE);
        linearAdMob4.setVisibility(View.GONE);
        PrintManager printManager = (PrintManager) ((HomeActivity) requireActivity()).primaryBaseActivity.getSystemService(Context.PRINT_SERVICE);
        // The job name is the app name followed by " Document".
        String jobName = getString(R.string.app_name) + " Document";
        printManager.print(jobName, new MyPrintDocumentAdapter(nested_scroll_view.getChildAt(0)), null);

    }


    @Override
    public void getPostQuareAdsResponse(PostquareModel getPostQuareAdsResponse) {

    }

    @Override
    public void getJubnaAdsResponse(JubnaAds getJubnaAdsResponse) {

    }

    @Override
    public void showErrorMessage(String msg) {

    }

    /**
     * Called from the interstitial listener with the argument data. The progress bar stays visible
     * and the scroll view stays as set in the layout until this method reaches its last two lines.
     * The student name goes into both the detail row and tv_std_name, which share and print use as
     * a title.
     */
    private void displayData(SanawyaResultData data) {
        tv_name.setText(data.getArabic_name());
        tv_std_name.setText(data.getArabic_name());
        tv_adminstration_name.setText(data.getDept_name());
        tv_school_name.setText(data.getSchool_name());
        tv_total.setText(data.getTotal_degree());
        tv_division.setText(data.getBranch_name());
        tv_education_quality_txt.setText(data.getStd_type());

        // A null fail count throws inside the check itself, and the catch then shows 0.
        try {
            if (data.getNo_of_fail().equals(null)) {
                tv_fail_count_name.setText("0");
            } else {

                tv_fail_count_name.setText(data.getNo_of_fail());

            }


        } catch (Exception s) {
            tv_fail_count_name.setText("0");
        }


        // The percentage shown is computed locally in Locale.US with two decimals: a total of
        // "369" gives 369 / 410 = 0.9, which is 90.00%. If the total is missing or not a number,
        // the server's percentage string is shown instead.
        try {
            // Percentage of the total degree out of 410
            double total = Double.parseDouble( data.getTotal_degree())/410;
            total =total*100;

            Formatter formatter = new Formatter(Locale.US);
            formatter.format("%.2f", total);

            tv_percentage.setText(formatter + "%");


        } catch (Exception s) {
            tv_percentage.setText(data.getTotal_degreePrecetng());
        }

        // Only the color and the state icon depend on this comparison. The text set above is kept.
        // A server value of "49.9" gives red text and the fail icon, and "50" gives the success
        // color.
        tv_sitting_number.setText(data.getSeating_no());
        // Pass or fail follows the server's percentage string, not the value computed above. 50 or
        // more counts as success; a missing or non-numeric string counts as below 50.
        double percentage;
        try {
            percentage = Double.parseDouble(data.getTotal_degreePrecetng());
        } catch (NullPointerException | NumberFormatException s) {
            percentage = 0;
        }
        if (percentage>=50.0) {
            tv_percentage.setTextColor(ContextCompat.getColor(getContext(),R.color.success));
            iv_state.setImageResource(R.drawable.ic_success);
        }else {
            tv_percentage.setTextColor(Color.RED);
            iv_state.setImageResource(R.drawable.ic_fail);

        }
        // Both lists are copied into new ArrayLists before going to the adapters. Each must be
        // non-null, or addAll throws.
        ArrayList<SubjectList> subjectLists = new ArrayList<>();
        subjectLists.addAll(data.getSubject_list());
        SanawyaStdSubjectAdapter adapter = new SanawyaStdSubjectAdapter(getContext(),subjectLists);
        rv_result.setAdapter(adapter);
        ArrayList<SubjectList> subjectLists_s = new ArrayList<>();
        subjectLists_s.addAll(data.getOther_subject_list());
        SanawyaStdSubjectAdapter adapter_s = new SanawyaStdSubjectAdapter(getContext(),subjectLists_s);
        rv_other_subject.setAdapter(adapter_s);
        // Swapping the progress bar for the scroll view last means the result appears only once
        // every field and list is filled.
        materialProgressBar.setVisibility(View.GONE);
        nested_scroll_view.setVisibility(View.VISIBLE);

    }

    /**
     * Reloads the interstitial before opening the link. The listener set in onCreateView still
     * applies, so that ad shows when it loads, and closing it runs displayData again.
     */
    @Override
    public void selectWebView(String url, String TitleBar) {
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        AnalyticsHelper.AnalyticsCONTENT = "Thanawya Page";
        navigator.navigateWebView(url,null, TitleBar);
    }
/**
 * Clears the container first, so repeated calls leave exactly one banner in it. The parent check
 * detaches the view before it is added, so addView does not fail on a view that already has a
 * parent.
 */
private void setAdd(LinearLayout linearLayout,String ads){
    AdView adView = addBannerAdsMid(requireContext(),ads);
    if (linearLayout.getChildCount() > 0)
        linearLayout.removeAllViews();

    if (adView.getParent() != null)
        ((ViewGroup) adView.getParent()).removeView(adView);
    linearLayout.addView(adView);

}

/**
 * Builds a medium-rectangle banner for the given unit id and starts loading it right away. The
 * load runs while the view is added to its container. Leaving the app from the ad is reported to
 * analytics.
 */
private AdView addBannerAdsMid(final Context context, String ads) {

    final AdView mAdView = new AdView(context);
    mAdView.setAdSize(AdSize.MEDIUM_RECTANGLE);
    mAdView.setAdUnitId(ads);
    mAdView.setAdListener(new AdListener() {

        @Override
        public void onAdLeftApplication() {
            AnalyticsHelper.sendAnalyticsGoogleAdLeaveApp(context);
        }
    });
    final AdRequest adRequest = new AdRequest.Builder().build();
    mAdView.loadAd(adRequest);
    return mAdView;
}


    /**
     * Checks only the write permission. When it is missing, both storage permissions are requested
     * with code 1, and no result is waited for.
     */
    public static void verifystoragepermissions(Activity activity) {
        int PermissionThread = ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (PermissionThread != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(
                    activity,
                    permissionstorage, REQUEST_EXTERNAL_STORAGe);

        }
    }


}
