/*
 * Immutable message holding one success flag, set once in the constructor.
 */
package com.evvofen.WarThunderCompanion.events;

public class SquadChangeInfoEvent {
    private final boolean success;

    public SquadChangeInfoEvent(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }
}
