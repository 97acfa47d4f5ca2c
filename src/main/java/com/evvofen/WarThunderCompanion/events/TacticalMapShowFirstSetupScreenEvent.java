/*
 * An empty event class whose type alone carries the message, with no fields.
 */
package com.evvofen.WarThunderCompanion.events;

public class TacticalMapShowFirstSetupScreenEvent {

    public TacticalMapShowFirstSetupScreenEvent(){
    }
}
