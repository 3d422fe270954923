// Stand-in for com.treebo.internetavailabilitychecker.InternetConnectivityListener (com.treebo:internetavailabilitychecker
// 1.0.2), which no registry serves. Written from the app's callers: six fragments implement it.
package com.treebo.internetavailabilitychecker;

/**
 * Told on the main thread when the device gains or loses its internet connection.
 */
public interface InternetConnectivityListener {

    void onInternetConnectivityChanged(boolean isConnected);
}
