/*
 * Immutable message pairing a Clan object with a success flag; the constructor stores both as
 * given and never checks the Clan for null.
 */
package com.evvofen.WarThunderCompanion.events;

import com.evvofen.WarThunderCompanion.realm.squads.Clan;

public class UpdateUserSquadInfoEvent {
    private final Clan clanInfo;
    private final boolean success;

    public UpdateUserSquadInfoEvent(Clan clanInfo, boolean success) {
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
