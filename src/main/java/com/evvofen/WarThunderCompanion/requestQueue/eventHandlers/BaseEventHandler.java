/*
 * Single step run by the request worker with the handler it posts to.
 */
package com.evvofen.WarThunderCompanion.requestQueue.eventHandlers;

import android.os.Handler;

public interface BaseEventHandler {
	boolean handlingEvent(Handler handler);
}
