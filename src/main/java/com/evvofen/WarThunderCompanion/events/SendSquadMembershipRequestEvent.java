/*
 * Immutable result of a membership request: a success flag and a squad-closed flag, both fixed
 * once by the constructor.
 */
package com.evvofen.WarThunderCompanion.events;

public class SendSquadMembershipRequestEvent {
    private final boolean success;
    private final boolean squadClosed;

    public SendSquadMembershipRequestEvent(boolean success, boolean closed) {
        this.success = success;
        squadClosed = closed;
    }

    public boolean isSquadClosed() {
        return squadClosed;
    }

    public boolean isSuccess() {
        return success;
    }
}
