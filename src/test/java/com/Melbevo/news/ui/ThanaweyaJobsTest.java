package com.Melbevo.news.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintJob;
import android.print.PrintManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.Melbevo.news.AppHost;
import com.Melbevo.news.R;
import com.Melbevo.news.interfaces.MyPrintDocumentAdapter;
import com.Melbevo.news.ui.activities.HomeActivity;
import com.Melbevo.news.ui.fragments.general.SanawyaFragment;
import com.Melbevo.news.ui.fragments.general.SanawyaRegistrationFragment;
import com.Melbevo.news.ui.fragments.general.SanawyaResultFragment;
import com.Melbevo.news.ui.fragments.general.SanawyaResultRegistrationFragment;
import com.Melbevo.news.utils.SharedPreferencesHelper;

import de.keyboardsurfer.android.widget.crouton.Crouton;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.List;

/** The Thanaweya jobs: result lookup, e-mail registration before results are live, student registration. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ThanaweyaJobsTest.ShadowPrinting.class)
public class ThanaweyaJobsTest {

    /** Plays Android's print service: keeps the last job the app hands to PrintManager. */
    @Implements(PrintManager.class)
    public static class ShadowPrinting {
        static String jobName;
        static PrintDocumentAdapter document;

        @Implementation
        protected PrintJob print(String printJobName, PrintDocumentAdapter documentAdapter, PrintAttributes attributes) {
            jobName = printJobName;
            document = documentAdapter;
            return null;
        }
    }

    /** Sets the status the backend's Thanaweya host reports ("Live" opens result lookup). */
    private static void setStatus(String status) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(AppHost.backend().url() + "thanwya/admin/" + status).openConnection();
        assertEquals(200, connection.getResponseCode());
        connection.disconnect();
    }

    /** A new user on the home screen opens Menu → Thanaweya. */
    private static Activity openThanaweyaFromMenu(AppHost host) {
        Activity home = FirstRunTest.firstRun(host);
        host.tap(home.findViewById(R.id.menu));
        return host.tap(home.findViewById(R.id.sanawya));
    }

    /** A message a test before left on Crouton's shared queue would hold back this test's messages. */
    @Before
    public void clearMessages() {
        Crouton.cancelAllCroutons();
    }

    @Test
    public void seatNumberShowsTheResultToPrintAndShare() throws Exception {
        AppHost host = new AppHost();
        setStatus("Live");
        Activity home = openThanaweyaFromMenu(host);
        assertTrue(host.fragments().get(0) instanceof SanawyaResultRegistrationFragment);
        EditText seat = home.findViewById(R.id.et_sitting_number);
        // A seat number that is not seven digits is refused on the screen.
        seat.setText("12345");
        host.tap(home.findViewById(R.id.btn_register));
        assertEquals(View.VISIBLE, home.findViewById(R.id.tv_sitting_number_error).getVisibility());
        assertFalse(host.texts().contains("رقم الجلوس غير صحيح"));
        // An unknown seat number gets the host's not-found message.
        seat.setText("7654321");
        host.tap(home.findViewById(R.id.btn_register));
        assertTrue(host.texts().contains("رقم الجلوس غير صحيح"));
        // With an expired token the lookup refreshes it and goes through.
        new SharedPreferencesHelper(home).setThanwyaToken("expired");
        seat.setText("1234567");
        host.tap(home.findViewById(R.id.btn_register));
        assertTrue(host.fragments().get(0) instanceof SanawyaResultFragment);
        List<String> texts = host.texts();
        for (String shown : new String[]{"أحمد محمد علي", "مدرسة النيل الثانوية", "علمي علوم", "389", "94.88%", "اللغة العربية", "76", "التربية الوطنية"}) {
            assertTrue(shown, texts.contains(shown));
        }
        // Each Arabic label comes right before its own value, the education type's too.
        for (String[] row : new String[][]{{"رقم الجلوس", "1234567"}, {"المجموع", "389"}, {"نوع التعليم", "نظامي"}, {"الشعبة", "علمي علوم"}}) {
            assertEquals(row[1], texts.get(texts.indexOf(row[0]) + 1));
        }
        host.tap(home.findViewById(R.id.btn_print));
        assertEquals(home.getString(R.string.app_name) + " Document", ShadowPrinting.jobName);
        assertTrue(ShadowPrinting.document instanceof MyPrintDocumentAdapter);
        home.findViewById(R.id.btn_share).performClick();
        Intent chooser = shadowOf(home).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("image/jpeg", share.getType());
        assertNotNull(share.getParcelableExtra(Intent.EXTRA_STREAM));
        // Another result: one without the server's percentage still shows.
        host.settle();
        host.tap(home.findViewById(R.id.btn_get_other_result));
        ((EditText) home.findViewById(R.id.et_sitting_number)).setText("5678901");
        host.tap(home.findViewById(R.id.btn_register));
        assertTrue(host.texts().contains("خالد سمير يوسف"));
        // Lets ButterKnife's click guard open again, or the next test's taps are dropped.
        host.settle();
    }

    @Test
    public void emailIsRegisteredBeforeResultsAreLive() throws Exception {
        AppHost host = new AppHost();
        setStatus("Soon");
        try {
            Activity home = openThanaweyaFromMenu(host);
            assertTrue(host.fragments().get(0) instanceof SanawyaRegistrationFragment);
            ((EditText) home.findViewById(R.id.et_sitting_number)).setText("2345678");
            ((EditText) home.findViewById(R.id.et_mail)).setText("mona@");
            host.tap(home.findViewById(R.id.btn_register));
            assertEquals(View.VISIBLE, home.findViewById(R.id.tv_email_error).getVisibility());
            ((EditText) home.findViewById(R.id.et_mail)).setText("mona@example.com");
            host.tap(home.findViewById(R.id.btn_register));
            drawFrames(host);
            assertEquals(View.GONE, home.findViewById(R.id.card_result).getVisibility());
            assertTrue(host.texts().contains(home.getString(R.string.link_will_be_sent, "mona@example.com")));
            assertTrue(host.texts().contains("جدول امتحانات الثانوية العامه الجديد"));
        } finally {
            setStatus("Live");
        }
    }

    @Test
    public void studentIsRegisteredFromThePush() {
        AppHost host = new AppHost();
        Activity home = FirstRunTest.firstRun(host);
        host.start(new Intent(home, HomeActivity.class).putExtra("ClicksType", "pageid").putExtra("Link", "P20"));
        assertTrue(host.fragments().get(0) instanceof SanawyaFragment);
        host.tap(host.top().findViewById(R.id.registerNow));
        assertTrue(host.texts().contains(home.getString(R.string.requestInputsMessage)));
        fill(host, R.id.name_cons, R.id.name, "منى حسن");
        fill(host, R.id.sitting_number_cons, R.id.sitting_number, "2345678");
        fill(host, R.id.email_cons, R.id.email, "mona@example.com");
        fill(host, R.id.phone_cons, R.id.phoneNumber, "01000000000");
        pick(host, R.id.division_cons, R.id.divisionsRecycleView, 2);
        pick(host, R.id.governorate_cons, R.id.governoratesRecycleView, 1);
        assertTrue(host.texts().contains("الجيزة"));
        host.tap(host.top().findViewById(R.id.registerNow));
        assertEquals(View.GONE, host.top().findViewById(R.id.linearForm).getVisibility());
        List<String> texts = host.texts();
        assertTrue(texts.contains("منى حسن") && texts.contains("2345678"));
        assertTrue(texts.contains("جدول امتحانات الثانوية العامه الجديد"));
        // Another student with the text fields only: the last one's division and governorate don't count.
        host.tap(host.top().findViewById(R.id.consAdd));
        fill(host, R.id.name_cons, R.id.name, "سارة علي");
        fill(host, R.id.sitting_number_cons, R.id.sitting_number, "3456789");
        fill(host, R.id.email_cons, R.id.email, "sara@example.com");
        fill(host, R.id.phone_cons, R.id.phoneNumber, "01100000000");
        host.tap(host.top().findViewById(R.id.registerNow));
        assertEquals(View.VISIBLE, host.top().findViewById(R.id.linearForm).getVisibility());
    }

    /**
     * Draws the screen for about half a second of frames, as a device does: MotionLayout moves its
     * transitions only while it is drawn, and Robolectric draws nothing by itself.
     */
    private static void drawFrames(AppHost host) throws InterruptedException {
        View decor = host.top().getWindow().getDecorView();
        Canvas canvas = new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888));
        for (int frame = 0; frame < 30; frame++) {
            decor.draw(canvas);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        host.settle();
    }

    /** Fills one of the form's field dialogs: taps the row, types into the dialog's field, taps done. */
    private static void fill(AppHost host, int row, int field, String text) {
        host.tap(host.top().findViewById(row));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(field)).setText(text);
        host.tap(dialog.findViewById(R.id.ending));
    }

    /** Picks row i of a pick-list dialog with a touch on the row, as its list listens for touches. */
    private static void pick(AppHost host, int row, int list, int i) {
        host.tap(host.top().findViewById(row));
        RecyclerView recycler = ShadowDialog.getLatestDialog().findViewById(list);
        View item = recycler.getChildAt(i);
        float x = item.getX() + item.getWidth() / 2f;
        float y = item.getY() + item.getHeight() / 2f;
        long time = SystemClock.uptimeMillis();
        recycler.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        recycler.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0));
        host.settle();
    }
}
