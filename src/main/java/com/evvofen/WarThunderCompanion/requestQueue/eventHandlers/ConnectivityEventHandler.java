/*
 * Worker step that pauses while the device is offline: with no connection it waits one sleep
 * period and returns true, and when connected it returns false at once.
 */
package com.evvofen.WarThunderCompanion.requestQueue.eventHandlers;

import android.os.Handler;

import com.evvofen.WarThunderCompanion.CompanionApp;
import com.evvofen.WarThunderCompanion.requestQueue.AsyncWorkerRequestQueue;

public class ConnectivityEventHandler implements BaseEventHandler {
	private static String TAG = "EventHandler Connectivity";

	@Override
	public boolean handlingEvent(Handler handler) {
		if (!CompanionApp.Companion.getConnectivity().isConnected()) {
			AsyncWorkerRequestQueue.Companion.waitEvent(TAG, AsyncWorkerRequestQueue.Companion.getSLEEP_TIME_IN_MILLISECONDS());
			return true;
		}
		return false;
	}
}
