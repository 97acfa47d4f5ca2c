/*
 * A BaseStateUpdater that fetches map info through TacticalMapInfoRequest and tags its results
 * with mode 2.
 */
package com.evvofen.WarThunderCompanion.tacticalMap.updaters;

import android.util.Log;

import com.evvofen.WarThunderCompanion.request.Request;
import com.evvofen.WarThunderCompanion.tacticalMap.requests.TacticalMapInfoRequest;

public class MapInfoStateUpdater extends BaseStateUpdater {
    @Override
    protected int getMode() {
        // The mode differs in every subclass, so onDataReceived can tell the feeds apart.
        return 2;
    }

    @Override
    protected Request makeRequest(String url) {
        Log.d("TacticalMap", "MapInfoStateUpdater makeRequest()");
        return new TacticalMapInfoRequest(url);
    }
}
