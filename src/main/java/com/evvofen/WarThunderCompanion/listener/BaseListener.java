/*
 * Empty marker interface that listener interfaces such as StoreListener extend.
 */
package com.evvofen.WarThunderCompanion.listener;

public interface BaseListener {
}
