/*
 * Checks how MyCallbackHelper turns HTTP statuses into the success or failure callback a screen
 * receives. Each request goes through a real Retrofit client to a MockWebServer on the loopback
 * address, and the test reads back whichever callback ran. setUp must run first, because the
 * service is built on the server's URL, which exists only once the server has started. tearDown
 * shuts the server down after each test. answer waits by running the main looper, so the callback
 * is expected to be delivered there.
 */
package com.Melbevo.news.network;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.Melbevo.news.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/** Real HTTP replies from a local server, turned into the callbacks the screens receive. */
@RunWith(RobolectricTestRunner.class)
public class MyCallbackHelperTest {

    private final MockWebServer server = new MockWebServer();
    private ApiService service;
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // Port 0 asks the system for any free port, which server.url then reports.
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
        service = new Retrofit.Builder().baseUrl(server.url("/"))
                .addConverterFactory(GsonConverterFactory.create()).build().create(ApiService.class);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /** Sends one request answered with the given status and body; returns what the callback got. */
    private String answer(int status, String body) throws Exception {
        server.enqueue(new MockResponse().setResponseCode(status).setBody(body));
        // A one-slot array lets the anonymous callback store a result that this method reads after
        // the loop; a plain local variable could not be assigned from inside the callback.
        final String[] result = new String[1];
        // The queued reply answers whatever call arrives next, so only its status and body shape
        // the result.
        service.checkMemberSetup(7, Collections.<String, String>emptyMap())
                .enqueue(MyCallbackHelper.execute(context, new MyCallbackResponse<Boolean>() {
                    @Override
                    public void onSuccess(Boolean response) {
                        result[0] = "success " + response;
                    }

                    @Override
                    public void onFailed(String errorMessage) {
                        result[0] = errorMessage;
                    }
                }));
        // Polls up to 200 times at 10 ms, about two seconds, running the main looper each time so
        // that a callback posted there can run; if none arrives, null is returned and the
        // assertion fails.
        for (int i = 0; i < 200 && result[0] == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return result[0];
    }

    @Test
    public void statusDecidesTheCallback() throws Exception {
        // Each call queues one reply and uses it up, so the four checks run in order, each against
        // its own response.
        assertEquals("success true", answer(200, "true"));
        assertEquals(context.getString(R.string.connectionAuthorizationMessage), answer(401, ""));
        assertEquals(context.getString(R.string.connectionFailedMessage), answer(500, ""));
        // Only exactly 200 counts as success.
        assertEquals(context.getString(R.string.connectionFailedMessage), answer(204, ""));
    }
}
