package com.evvofen.WarThunderCompanion.channels.defaultHandlers

import android.content.Intent
import com.evvofen.WarThunderCompanion.CompanionApp
import com.evvofen.WarThunderCompanion.authentication.AuthenticationActivity
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

/**
 * Opens the native authenticator screen over the Flutter one.
 */
class Fullscreen_startAuthActivityHandler : MethodChannel.MethodCallHandler {
    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        val intent = Intent(CompanionApp.context, AuthenticationActivity::class.java)
        // Started from the application context, so it needs a task of its own.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        CompanionApp.context.startActivity(intent)
        result.success(null)
    }
}
