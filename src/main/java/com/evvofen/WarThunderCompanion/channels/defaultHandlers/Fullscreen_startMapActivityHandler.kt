package com.evvofen.WarThunderCompanion.channels.defaultHandlers

import android.content.Intent

import com.evvofen.WarThunderCompanion.CompanionApp
import com.evvofen.WarThunderCompanion.tacticalMap.TacticalMapActivity

import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

/**
 * Opens the native tactical map screen over the Flutter one; Dart gets null once it is started.
 */
class Fullscreen_startMapActivityHandler : MethodChannel.MethodCallHandler {
    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        val intent = Intent(CompanionApp.context, TacticalMapActivity::class.java)
        // With no activity to start from, the application context needs FLAG_ACTIVITY_NEW_TASK.
        val activity = CompanionApp.lastActivity
        if (activity == null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            CompanionApp.context.startActivity(intent)
        } else {
            activity.startActivity(intent)
        }
        result.success(null)
    }
}
