/*
 * Shows a five-page swipeable introduction inside onboardingRootView, with a skip label added by
 * hand in the top-right corner. Swiping out past the pages and tapping skip end the same way: when
 * the launching intent has the boolean extra "settings" set, the activity just closes; otherwise
 * it sets the stored first flag to true, opens RegisterActivity and closes. getDataForOnBoarding
 * builds the pages' titles, texts, background colours and images, and PaperOnboardingEngine draws
 * them into the root view.
 */
package com.Melbevo.news.ui.activities;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Melbevo.news.R;
import com.Melbevo.news.utils.FontHelper;
import com.Melbevo.news.utils.SharedPreferencesHelper;
import com.akexorcist.localizationactivity.ui.LocalizationActivity;
import com.ramotion.paperonboarding.PaperOnboardingEngine;
import com.ramotion.paperonboarding.PaperOnboardingPage;

import java.util.ArrayList;

public class OnBoardingActivity extends LocalizationActivity {

    @BindView(R.id.onboardingRootView)
    RelativeLayout onboardingRootView;
    /**
     * True only when the launching intent carries "settings" as true; it decides whether leaving
     * the pages only closes this screen.
     */
    private boolean isSettings = false;
    private SharedPreferencesHelper sharedPreferencesHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.onboarding_main_layout);

        setLanguage(new SharedPreferencesHelper(this).getAppLanguage());

        // Binding must happen before onboardingRootView is used below, because the field is null
        // until then.
        ButterKnife.bind(this);
        final TextView skip = new TextView(this);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        // These margins are raw pixels, not density-independent units, so the gap to the corner is
        // 50 px on every screen density.
        params.rightMargin = 50;
        params.topMargin = 50;
        skip.setText(getString(R.string.skip));
        // getDimension already returns pixels, so the size is applied as COMPLEX_UNIT_PX to avoid
        // scaling it a second time.
        skip.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.medium_size));
        skip.setTextColor(getResources().getColor(R.color.white));
        skip.setLayoutParams(params);
        FontHelper.regular(this, skip);
        onboardingRootView.addView(skip);
        sharedPreferencesHelper = new SharedPreferencesHelper(this);
        isSettings = getIntent().getBooleanExtra("settings", false);
        // Created after isSettings and sharedPreferencesHelper are set, because both listeners
        // below read them when they fire.
        PaperOnboardingEngine engine = new PaperOnboardingEngine(onboardingRootView, getDataForOnBoarding(), getApplicationContext());
        engine.setOnChangeListener((oldElementIndex, newElementIndex) -> {
        });
        // Same exit path as the skip label below; keep the two branches in step when changing
        // either.
        engine.setOnRightOutListener(() -> {
            if (isSettings) {
                finish();
            } else {
                // Written before RegisterActivity is started and this activity finishes, so the
                // flag is stored whichever screen comes next.
                sharedPreferencesHelper.setFirst(true);
                startActivity(new Intent(OnBoardingActivity.this, RegisterActivity.class));
                finish();
            }
        });
        skip.setOnClickListener((view) -> {
            if (isSettings) {
                finish();
            } else {
                sharedPreferencesHelper.setFirst(true);
                startActivity(new Intent(OnBoardingActivity.this, RegisterActivity.class));
                finish();
            }
        });
    }

    /**
     * Pages appear in the order they are added to the list; each takes a title, a description, a
     * background colour parsed from hex, a content image and an icon resource.
     */
    private ArrayList<PaperOnboardingPage> getDataForOnBoarding() {
        PaperOnboardingPage scr1 = new PaperOnboardingPage("مرحبا بكم في تطبيق زاجل", "الدليل الأكثر شمولية وسهلة الاستخدام من الصحف ومحطات الأخبار التلفزيونية مع محتوى مجاني على الإنترنت من جميع أنحاء العالم.", Color.parseColor("#6bb645"), R.drawable.wellcome_onboarding, R.drawable.ic_wellcome);
        PaperOnboardingPage scr2 = new PaperOnboardingPage("تسجيل الدخول", "يمكنك تسجيل الدخول عن طريق حسابك الشخصي على مواقع التواصل الاجتماعي أو البريد الإلكتروني الخاص", Color.parseColor("#f8ac17"), R.drawable.login_onboarding, R.drawable.ic_login_onboarding);


        final PaperOnboardingPage scr3 = new PaperOnboardingPage("متابعة الموضوعات", "يمكنك متابعة الأخبار التي تهمك بسهولة عن طريق اختيار الموضوعات التي تود متابعتها", Color.parseColor("#007bc0"), R.drawable.topics_onboarding, R.drawable.ic_topicsonboarding);
        final PaperOnboardingPage scr4 = new PaperOnboardingPage("ابحث عن مصادرك", "يمكنك البحث عن المصادر الإخبارية التي تفضلها", Color.parseColor("#49b5ab"), R.drawable.source_onboarding, R.drawable.ic_sourceonboarding);
        final PaperOnboardingPage scr5 = new PaperOnboardingPage("الصفحة الرئيسية", "يمكنك متابعة الأخبار التي تهمك لحظة بلحظة وإضافتها للمفضلة وقراءتها لاحقًا", Color.parseColor("#00808d"), R.drawable.home_onboarding, R.drawable.ic_loveonboarding);

        ArrayList<PaperOnboardingPage> elements = new ArrayList<>();
        elements.add(scr1);
        elements.add(scr2);
        elements.add(scr3);
        elements.add(scr4);
        elements.add(scr5);
        return elements;
    }
}
