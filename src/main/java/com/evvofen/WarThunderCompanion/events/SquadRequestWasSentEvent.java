package com.evvofen.WarThunderCompanion.events;

/**
 * Posted when a squad action (create, leave, disband) has been answered, or at once with false
 * when offline.
 */
public class SquadRequestWasSentEvent {
    private final boolean success;

    public SquadRequestWasSentEvent(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }
}
