/*
 * Drives RadioPresenter against a MockWebServer and checks both directions of a member-scoped
 * call. The outgoing request must carry the member id and token saved through
 * SharedPreferencesHelper, and the reply must reach the view's callbacks. setUp points the
 * news.backend system property at the server; tearDown puts back the earlier value, or clears it
 * if there was none, so later tests see the same setting as before. The result field is written by
 * the view callbacks and reset before each request.
 */
package com.Melbevo.news.presenters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.Melbevo.news.R;
import com.Melbevo.news.interfaces.responses.RadioResponseEvents;
import com.Melbevo.news.models.responses.RadioModel;
import com.Melbevo.news.utils.SharedPreferencesHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetAddress;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** A member-scoped request as a presenter makes it: member id and auth header out, the answer back to the view. */
@RunWith(RobolectricTestRunner.class)
public class PresenterRequestTest {

    private final MockWebServer server = new MockWebServer();
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Holds the earlier news.backend value, null when it was unset, so that tearDown can restore
     * it.
     */
    private String backend;
    private String result;

    private final RadioResponseEvents view = new RadioResponseEvents() {
        @Override
        public void getRadioResponse(List<RadioModel> sources) {
            // Combines the list size and the first channel name in one string, so a single
            // assertion checks both the count and the parsing; an empty list would throw here on
            // get(0).
            result = sources.size() + " " + sources.get(0).getChannelName();
        }

        @Override
        public void showErrorMessage(String msg) {
            result = msg;
        }

        @Override
        public void showProgress() {
        }

        @Override
        public void hideProgress() {
        }
    };

    @Before
    public void setUp() throws Exception {
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        backend = System.getProperty("news.backend");
        // Set in setUp, so it is in place before radioAnswer builds any presenter.
        System.setProperty("news.backend", server.url("/").toString());
        SharedPreferencesHelper preferences = new SharedPreferencesHelper(context);
        // The id 42 and the token saved here are what the first test looks for on the recorded
        // request.
        preferences.setMemberID(42);
        preferences.setAuthToken("token-42");
    }

    @After
    public void tearDown() throws Exception {
        if (backend == null) System.clearProperty("news.backend");
        else System.setProperty("news.backend", backend);
        server.shutdown();
    }

    private String radioAnswer(MockResponse response) throws Exception {
        server.enqueue(response);
        // Cleared first so that the loop below waits for this request's answer, not for the
        // previous one.
        result = null;
        new RadioPresenter(context, view).getRadio();
        // Up to 300 polls of 10 ms, about three seconds, each running the main looper so the view
        // callback can fire there.
        for (int i = 0; i < 300 && result == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return result;
    }

    @Test
    public void memberRequestCarriesIdAndTokenAndAnswersTheView() throws Exception {
        assertEquals("2 Nile FM", radioAnswer(new MockResponse().setBody("[{\"ID\":1,\"ChannelName\":\"Nile FM\"},{\"ID\":2,\"ChannelName\":\"Cairo\"}]")));
        // takeRequest returns the request the server recorded first, which is the radio call,
        // because only one reply had been queued so far.
        RecordedRequest request = server.takeRequest();
        assertTrue(request.getPath(), request.getPath().startsWith("/Radio/GetAllRadio/") && request.getPath().contains("MemberID=42"));
        assertEquals("token-42", request.getHeader("AuthToken"));

        // A 401 with no body is expected to reach showErrorMessage with the authorization message.
        assertEquals(context.getString(R.string.connectionAuthorizationMessage), radioAnswer(new MockResponse().setResponseCode(401)));
    }
}
