/*
 * Holds the action name for the store-update local broadcast.
 */
package com.evvofen.WarThunderCompanion.utils;

public abstract class LocalBroadcast {
    public static final String STORE_UPDATE = "STORE_UPDATE";
}
