/*
 * Returns {"code": ...} generated by LoginService from the 'login' argument and an optional
 * 'date'.
 */
package com.evvofen.WarThunderCompanion.channels.defaultHandlers

import com.evvofen.WarThunderCompanion.loginService.LoginService

import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

class Login_getWTACodeHandler : MethodChannel.MethodCallHandler {
    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        // 'login' is required; without it the !! throws instead of returning a channel error.
        val login: String = call.argument("login")!!
        // An absent 'date' is passed to generateCode as null.
        val time: Long? = call.argument<Long?>("date")
        result.success(
            mapOf(
                "code" to LoginService.Companion.generateCode(login, time)
            )
        )
    }
}
