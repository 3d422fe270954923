// Stand-in for com.treebo.internetavailabilitychecker.InternetAvailabilityChecker (com.treebo:internetavailabilitychecker
// 1.0.2), which no registry serves. Written from the app's callers: HomeActivity calls init, the news and radio
// fragments add a listener in onResume and remove it in onPause.
package com.treebo.internetavailabilitychecker;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Watches the internet-capable networks through ConnectivityManager and tells the listeners when
 * the device goes from connected to disconnected or back. Nothing is reported for the state at
 * the time a listener is added.
 */
public class InternetAvailabilityChecker {

    private static InternetAvailabilityChecker instance;

    private final List<InternetConnectivityListener> listeners = new ArrayList<>();
    private final Set<Network> networks = new HashSet<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean connected;

    private InternetAvailabilityChecker(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo active = connectivityManager.getActiveNetworkInfo();
        connected = active != null && active.isConnected();
        NetworkRequest request = new NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build();
        connectivityManager.registerNetworkCallback(request, new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                onNetworkChanged(network, true);
            }

            @Override
            public void onLost(Network network) {
                onNetworkChanged(network, false);
            }
        });
    }

    /**
     * Starts watching; later calls keep the first instance.
     */
    public static void init(Context context) {
        if (instance == null) {
            instance = new InternetAvailabilityChecker(context.getApplicationContext());
        }
    }

    public static InternetAvailabilityChecker getInstance() {
        if (instance == null) {
            throw new IllegalStateException("InternetAvailabilityChecker.init(context) must be called first");
        }
        return instance;
    }

    public void addInternetConnectivityListener(InternetConnectivityListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeInternetConnectivityChangeListener(InternetConnectivityListener listener) {
        listeners.remove(listener);
    }

    /**
     * Network callbacks arrive on a system thread on a device, so the work moves to the main
     * thread, where the listeners touch their views.
     */
    private void onNetworkChanged(Network network, boolean available) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post(() -> onNetworkChanged(network, available));
            return;
        }
        if (available) {
            networks.add(network);
        } else {
            networks.remove(network);
        }
        boolean nowConnected = !networks.isEmpty();
        if (nowConnected != connected) {
            connected = nowConnected;
            for (InternetConnectivityListener listener : new ArrayList<>(listeners)) {
                listener.onInternetConnectivityChanged(nowConnected);
            }
        }
    }
}
