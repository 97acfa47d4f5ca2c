/*
 * Immutable message carrying a squad member's list position and whether removing that member
 * succeeded; the constructor takes the position first, then the flag.
 */
package com.evvofen.WarThunderCompanion.events;

public class DeleteSquadMemberEvent {
    private final boolean success;
    private final int memberPosition;

    public DeleteSquadMemberEvent(int memberPosition, boolean success) {
        this.memberPosition = memberPosition;
        this.success = success;
    }

    public int getMemberPosition() {
        return memberPosition;
    }

    public boolean isSuccess() {
        return success;
    }
}
