package com.Melbevo.news.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.Melbevo.news.AppHost;
import com.Melbevo.news.R;
import com.Melbevo.news.ui.activities.HomeActivity;
import com.Melbevo.news.ui.activities.RegisterActivity;
import com.Melbevo.news.ui.fragments.general.PleaseRegisterFragment;
import com.Melbevo.news.ui.fragments.registration.SignUpFragment;
import com.Melbevo.news.utils.SharedPreferencesHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Sign-up and log-in, the profile hub with reading history and favourites, profile editing and
 * the settings screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class ProfileSettingsTest {

    static SharedPreferencesHelper prefs(AppHost host) {
        return new SharedPreferencesHelper(host.top());
    }

    /** Types the e-mail into the sign-up screen and taps its button. */
    static Activity signIn(AppHost host, String email) {
        ((EditText) host.top().findViewById(R.id.mail_edit_text)).setText(email);
        return host.tap(host.top().findViewById(R.id.loginBtn));
    }

    @Test
    public void guestUpgradesAndLogsInAgain() {
        AppHost host = new AppHost();
        Activity home = FirstRunTest.firstRun(host);
        int guest = prefs(host).getMemberID();
        // A guest's profile icon leads to the "please register" screen, and from there to sign-up.
        host.tap(home.findViewById(R.id.profile_icon));
        System.out.print(host.describe());
        assertTrue(host.fragments().get(0) instanceof PleaseRegisterFragment);
        host.tap(host.top().findViewById(R.id.please_registerBTN));
        assertTrue(host.top() instanceof RegisterActivity);
        assertTrue(host.fragments().get(0) instanceof SignUpFragment);
        signIn(host, "");
        System.out.print(host.describe());
        assertTrue(host.texts().contains(home.getString(R.string.validate_input_email)));
        signIn(host, "reader@mail");
        System.out.print(host.describe());
        assertTrue(host.texts().contains(home.getString(R.string.validate_email)));
        String email = "upgraded" + System.nanoTime() + "@mail.example";
        signIn(host, email);
        System.out.print(host.describe());
        assertTrue(host.top() instanceof HomeActivity);
        assertEquals(email, prefs(host).getEmail());
        assertEquals(guest, prefs(host).getMemberID());
    }
}
