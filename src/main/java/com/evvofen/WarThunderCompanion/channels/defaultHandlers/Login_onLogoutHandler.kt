/*
 * Tells the native login service that Dart signed the user out, then replies null; the call reads
 * no arguments.
 */
package com.evvofen.WarThunderCompanion.channels.defaultHandlers

import com.evvofen.WarThunderCompanion.loginService.LoginService

import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

class Login_onLogoutHandler : MethodChannel.MethodCallHandler {
    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        LoginService.instance.onLogout()
        result.success(null)
    }
}
