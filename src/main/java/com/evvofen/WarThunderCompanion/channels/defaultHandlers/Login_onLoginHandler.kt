/*
 * Hands a sign-in from Dart to the native login service: the user arrives as JSON text under the
 * "user" argument, is parsed with Gson, and Dart gets null once onLogin returns.
 */
package com.evvofen.WarThunderCompanion.channels.defaultHandlers

import com.evvofen.WarThunderCompanion.loginService.LoginService
import com.evvofen.WarThunderCompanion.preference.User
import com.google.gson.Gson

import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

class Login_onLoginHandler : MethodChannel.MethodCallHandler {
    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        val user = Gson().fromJson(call.argument<String>("user"), User::class.java)
        LoginService.instance.onLogin(user)
        result.success(null)
    }
}
