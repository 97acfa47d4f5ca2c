/*
 * Field-less marker message; receivers react to its type alone.
 */
package com.evvofen.WarThunderCompanion.events;

public class UpdateProfileListPrefsEvent {

    public UpdateProfileListPrefsEvent() {
    }
}
