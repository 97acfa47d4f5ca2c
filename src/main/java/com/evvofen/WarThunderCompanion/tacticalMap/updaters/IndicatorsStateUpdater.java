/*
 * A BaseStateUpdater that fetches indicators through TacticalMapIndicatorsRequest and tags its
 * results with mode 1.
 */
package com.evvofen.WarThunderCompanion.tacticalMap.updaters;

import android.util.Log;

import com.evvofen.WarThunderCompanion.request.Request;
import com.evvofen.WarThunderCompanion.tacticalMap.requests.TacticalMapIndicatorsRequest;

public class IndicatorsStateUpdater extends BaseStateUpdater {
    @Override
    protected int getMode() {
        // The mode differs in every subclass, so onDataReceived can tell the feeds apart.
        return 1;
    }

    @Override
    protected Request makeRequest(String url) {
        Log.d("TacticalMap", "IndicatorsStateUpdater makeRequest()");
        return new TacticalMapIndicatorsRequest(url);
    }
}
