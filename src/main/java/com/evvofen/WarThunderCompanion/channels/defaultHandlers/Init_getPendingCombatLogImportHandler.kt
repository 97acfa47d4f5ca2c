/*
 * Reports the state of a combat-log import to Flutter. It gives a path map when a path is stored.
 * Otherwise it gives status "pending" while capture runs, status "error" when consumeError reports
 * one, or null.
 */
package com.evvofen.WarThunderCompanion.channels.defaultHandlers

import com.evvofen.WarThunderCompanion.imports.PendingCombatLogImportStore

import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

class Init_getPendingCombatLogImportHandler : MethodChannel.MethodCallHandler {
    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        // consume defaults to true, so the path is taken; an explicit false only peeks.
        val consume = call.argument<Boolean>("consume") ?: true
        val path = if (consume) {
            PendingCombatLogImportStore.take()
        } else {
            PendingCombatLogImportStore.peek()
        }
        if (path != null) {
            result.success(mapOf("path" to path))
            return
        }
        // A stored path wins over capturing, and consumeError is called only when there is no path
        // and no capture running.
        if (PendingCombatLogImportStore.isCapturing()) {
            result.success(mapOf("status" to "pending"))
        } else if (PendingCombatLogImportStore.consumeError()) {
            result.success(mapOf("status" to "error"))
        } else {
            result.success(null)
        }
    }
}
