/*
 * Marker message without state; its class alone identifies the notification.
 */
package com.evvofen.WarThunderCompanion.events;

public class UpdateSquadMembersListPrefsEvent {

    public UpdateSquadMembersListPrefsEvent() {
    }
}
