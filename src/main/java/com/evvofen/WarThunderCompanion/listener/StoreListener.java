package com.evvofen.WarThunderCompanion.listener;

/**
 * Listener for store updates
 */
public interface StoreListener extends BaseListener {

    /**
     * Called when the store is updated
     */
    void onStoreUpdate();
}
