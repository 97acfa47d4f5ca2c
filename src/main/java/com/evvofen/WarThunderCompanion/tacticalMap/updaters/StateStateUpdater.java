/*
 * A BaseStateUpdater that fetches "/state" through TacticalMapStateRequest and tags its results
 * with mode 0.
 */
package com.evvofen.WarThunderCompanion.tacticalMap.updaters;

import android.util.Log;

import com.evvofen.WarThunderCompanion.request.Request;
import com.evvofen.WarThunderCompanion.tacticalMap.requests.TacticalMapStateRequest;

public class StateStateUpdater extends BaseStateUpdater {
    @Override
    protected int getMode() {
        // The mode differs in every subclass, so onDataReceived can tell the feeds apart.
        return 0;
    }

    @Override
    protected Request makeRequest(String url) {
        Log.d("TacticalMap", "StateStateUpdater makeRequest()");
        return new TacticalMapStateRequest(url);
    }
}
