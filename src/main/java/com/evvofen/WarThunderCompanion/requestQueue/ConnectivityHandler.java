/*
 * Keeps a connected flag for the default network and posts InternetConnectionEvent or
 * LoseInternetEvent on the default EventBus when it flips. The flag starts from the active network
 * at construction; only after register do the callbacks keep it current.
 */
package com.evvofen.WarThunderCompanion.requestQueue;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;

import com.evvofen.WarThunderCompanion.events.InternetConnectionEvent;
import com.evvofen.WarThunderCompanion.events.LoseInternetEvent;

import de.greenrobot.event.EventBus;

/**
 * Follows the default network and tells subscribers when the connection comes and goes.
 */
public class ConnectivityHandler extends ConnectivityManager.NetworkCallback {
    private final ConnectivityManager connectivityManager;
    /**
     * Volatile because the network callbacks and the callers of isConnected run on different
     * threads.
     */
    private volatile boolean connected;

    public ConnectivityHandler(Context context) {
        connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        connected = info != null && info.isConnected();
    }

    public void register() {
        connectivityManager.registerDefaultNetworkCallback(this);
    }

    public boolean isConnected() {
        return connected;
    }

    @Override
    public void onAvailable(Network network) {
        setConnected(true);
    }

    @Override
    public void onLost(Network network) {
        setConnected(false);
    }

    private void setConnected(boolean value) {
        // A repeated report of the same state posts nothing, so onAvailable for a second network
        // while already connected sends no event.
        if (connected == value) return;
        connected = value;
        EventBus.getDefault().post(value ? new InternetConnectionEvent() : new LoseInternetEvent());
    }
}
