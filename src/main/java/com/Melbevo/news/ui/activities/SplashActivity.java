package com.Melbevo.news.ui.activities;

import android.content.Intent;
import android.os.Bundle;

import com.Melbevo.news.utils.Constants;
import com.Melbevo.news.utils.SharedPreferencesHelper;
import com.akexorcist.localizationactivity.ui.LocalizationActivity;

import java.util.UUID;

/**
 * The launcher. It stores this install's device token, keeps an incoming link for HomeActivity and
 * routes: a signed-in member to HomeActivity (with the notification extras passed on), a user who
 * has seen the onboarding to RegisterActivity, and everyone else to OnBoardingActivity.
 */
public class SplashActivity extends LocalizationActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferencesHelper sharedPreferencesHelper = new SharedPreferencesHelper(this);
        // No messaging token can be had without Google Play services, so a stable id of this
        // install stands for it: it is made once and kept.
        if (sharedPreferencesHelper.getDeviceToken().isEmpty()) {
            sharedPreferencesHelper.setDeviceToken(UUID.randomUUID().toString());
        }
        // HomeActivity reads the link once it starts (an article link or the radio tab).
        if (getIntent().getData() != null) {
            Constants.DynamicLink.dynamicLink = getIntent().getData().toString();
        }

        Intent intent;
        if (sharedPreferencesHelper.getAuth()) {
            intent = new Intent(this, HomeActivity.class);
            if (getIntent().getExtras() != null) {
                intent.putExtras(getIntent().getExtras());
            }
        } else if (sharedPreferencesHelper.getFirst()) {
            intent = new Intent(this, RegisterActivity.class);
        } else {
            intent = new Intent(this, OnBoardingActivity.class);
        }
        startActivity(intent);
        finish();
    }
}
