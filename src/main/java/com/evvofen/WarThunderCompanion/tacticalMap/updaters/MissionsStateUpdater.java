/*
 * A BaseStateUpdater that fetches missions through TacticalMapMissionsRequest and tags its results
 * with mode 4.
 */
package com.evvofen.WarThunderCompanion.tacticalMap.updaters;

import com.evvofen.WarThunderCompanion.request.Request;
import com.evvofen.WarThunderCompanion.tacticalMap.requests.TacticalMapMissionsRequest;

public class MissionsStateUpdater extends BaseStateUpdater {
    @Override
    protected int getMode() {
        return 4;
    }

    @Override
    protected Request makeRequest(String baseUrl) {
        // No callback is given, so the result reaches the parent only through the updater loop's
        // onDataReceived call.
        return new TacticalMapMissionsRequest(null, null, baseUrl);
    }
}
