/*
 * Checks that the home screen fetches its sources again when the network comes back. After
 * FirstRunTest.firstRun reaches home, the member follows sources directly through ApiRepository,
 * so the data behind the screen changes without the screen being told. The test then calls each
 * network callback the app registered with ConnectivityManager, first onLost and then onAvailable,
 * and settles after each step. It expects the sources list to have grown.
 */
package com.Melbevo.news.ui;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;

import androidx.recyclerview.widget.RecyclerView;

import com.Melbevo.news.AppHost;
import com.Melbevo.news.R;
import com.Melbevo.news.network.ApiRepository;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetwork;

/** The connectivity watcher the home screen rests on: coming back online reloads the feed's sources. */
@RunWith(RobolectricTestRunner.class)
public class ConnectivityTest {

    @Test
    public void homeReloadsWhenTheNetworkComesBack() {
        AppHost host = new AppHost();
        FirstRunTest.firstRun(host);
        RecyclerView sources = host.top().findViewById(R.id.homeSourcesRecycler);
        // Taken before anything changes, for comparison with the count after the reload.
        int before = sources.getAdapter().getItemCount();

        // Meanwhile the member follows every source (from another device, say).
        ApiRepository repository = new ApiRepository(host.top());
        // Follows ids 1 to 6; settle then waits for these calls to finish before any network event
        // is sent.
        for (int id = 1; id <= 6; id++) repository.followSource(id, true);
        host.settle();

        // The system reports the network lost, then back.
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        Network network = ShadowNetwork.newInstance(100);
        // The callbacks are those the app registered with the shadowed ConnectivityManager; each
        // one receives the same Network object.
        for (ConnectivityManager.NetworkCallback callback : shadowOf(connectivity).getNetworkCallbacks()) {
            callback.onLost(network);
        }
        host.settle();
        for (ConnectivityManager.NetworkCallback callback : shadowOf(connectivity).getNetworkCallbacks()) {
            callback.onAvailable(network);
        }
        host.settle();
        assertTrue(sources.getAdapter().getItemCount() > before);
    }
}
