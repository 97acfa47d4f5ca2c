/*
 * Pairs a listener with the full path it was registered under; that path is passed to the listener
 * and used to skip repeats.
 */
package com.evvofen.WarThunderCompanion.realm.repositories;

import com.evvofen.WarThunderCompanion.realm.RealmNotificationListener;

class ListenerObject {
    String path;
    RealmNotificationListener value;

    public ListenerObject(String path, RealmNotificationListener value) {
        this.path = path;
        this.value = value;
    }
}
