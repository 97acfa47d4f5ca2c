/*
 * Empty marker message; only its type carries meaning to receivers.
 */
package com.evvofen.WarThunderCompanion.events;

public class UpdateSquadsInfoConfirmEvent {

    public UpdateSquadsInfoConfirmEvent() {
    }
}
