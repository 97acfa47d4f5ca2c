package com.evvofen.WarThunderCompanion.channels.defaultHandlers

import com.evvofen.WarThunderCompanion.loginService.LoginService

import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

/**
 * Replies {code} with the external authenticator app's code for a login the user allowed to take
 * it, and null for any other login.
 */
class Login_pullGPCodeHandler : MethodChannel.MethodCallHandler {
    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        val login: String = call.argument("login")!!
        LoginService.pullAllowedGPUserList { allowedList ->
            if (allowedList.contains(login)) {
                result.success(mapOf("code" to LoginService.pullGaijinPassCode(login)))
            } else {
                result.success(null)
            }
        }
    }
}
