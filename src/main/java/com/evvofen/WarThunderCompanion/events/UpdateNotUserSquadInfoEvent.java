/*
 * Immutable message pairing a Clan object with a success flag; both are stored exactly as passed,
 * with no null check on the Clan.
 */
package com.evvofen.WarThunderCompanion.events;

import com.evvofen.WarThunderCompanion.realm.squads.Clan;

public class UpdateNotUserSquadInfoEvent {
    private final Clan clanInfo;
    private final boolean success;

    public UpdateNotUserSquadInfoEvent(Clan clanInfo, boolean success) {
        this.clanInfo = clanInfo;
        this.success = success;
    }

    public Clan getClanInfo() {
        return clanInfo;
    }

    public boolean isSuccess() {
        return success;
    }
}
