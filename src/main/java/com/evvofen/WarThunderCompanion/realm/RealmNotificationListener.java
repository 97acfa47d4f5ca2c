/*
 * Declares a single callback, onDBUpdate, that receives the name of an updated object as a string.
 */
package com.evvofen.WarThunderCompanion.realm;

public interface RealmNotificationListener {

    void onDBUpdate(String objectName);

}
