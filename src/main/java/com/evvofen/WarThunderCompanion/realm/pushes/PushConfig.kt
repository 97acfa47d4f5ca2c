/*
 * Wraps one map from string keys to PushItem entries, and the whole map can be replaced.
 */
package com.evvofen.WarThunderCompanion.realm.pushes

data class PushConfig(
    var base: Map<String, PushItem>
)
