/*
 * Marker message with no fields; its type alone is the signal.
 */
package com.evvofen.WarThunderCompanion.events;

public class StoreUpdateBalanceEvent {

    public StoreUpdateBalanceEvent() {
    }
}
