/*
 * A BaseStateUpdater that fetches map objects through TacticalMapObjectsRequest and tags its
 * results with mode 3.
 */
package com.evvofen.WarThunderCompanion.tacticalMap.updaters;

import android.util.Log;

import com.evvofen.WarThunderCompanion.request.Request;
import com.evvofen.WarThunderCompanion.tacticalMap.requests.TacticalMapObjectsRequest;

public class MapObjectsStateUpdater extends BaseStateUpdater {
    @Override
    protected int getMode() {
        // The mode differs in every subclass, so onDataReceived can tell the feeds apart.
        return 3;
    }

    @Override
    protected Request makeRequest(String url) {
        Log.d("TacticalMap", "MapObjectsStateUpdater makeRequest()");
        return new TacticalMapObjectsRequest(url);
    }
}
