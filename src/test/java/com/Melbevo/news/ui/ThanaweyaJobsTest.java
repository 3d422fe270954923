package com.Melbevo.news.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.Melbevo.news.AppHost;
import com.Melbevo.news.R;
import com.Melbevo.news.ui.activities.HomeActivity;
import com.Melbevo.news.ui.fragments.general.SanawyaResultFragment;
import com.Melbevo.news.ui.fragments.general.SanawyaResultRegistrationFragment;
import com.Melbevo.news.utils.SharedPreferencesHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;

/** The Thanaweya jobs: result lookup, e-mail registration before results are live, student registration. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ThanaweyaJobsTest {

    /** Sets the status the backend's Thanaweya host reports ("Live" or anything else). */
    private static void setStatus(String status) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(AppHost.backend().url() + "thanwya/admin/" + status).openConnection();
        assertEquals(200, connection.getResponseCode());
        connection.disconnect();
    }

    @Test
    public void seatNumberShowsTheResultPrintedAndShared() throws Exception {
        AppHost host = new AppHost();
        setStatus("Live");
        Activity home = FirstRunTest.firstRun(host);
        host.tap(home.findViewById(R.id.menu));
        host.tap(home.findViewById(R.id.sanawya));
        System.out.print(host.describe());
        EditText seat = home.findViewById(R.id.et_sitting_number);
        seat.setText("12345");
        host.tap(home.findViewById(R.id.btn_register));
        System.out.print(host.describe());
        seat.setText("7654321");
        host.tap(home.findViewById(R.id.btn_register));
        System.out.print(host.describe());
        new SharedPreferencesHelper(home).setThanwyaToken("expired");
        seat.setText("1234567");
        host.tap(home.findViewById(R.id.btn_register));
        System.out.print(host.describe());
        host.screenshot(new File("target/h14-result.png"));
        home.findViewById(R.id.btn_share).performClick();
        System.out.println("SHARE " + shadowOf(home).getNextStartedActivity());
        host.settle();
        home.findViewById(R.id.btn_print).performClick();
        host.settle();
        System.out.print(host.describe());
    }
}
