/*
 * Handles a Flutter call to refresh the private profile. It decodes the "user" JSON argument into
 * a User, runs LoginService.updateProfile in a coroutine on the main dispatcher and replies with a
 * map whose "error" entry is null on success. Any exception, including bad JSON, is sent back as
 * its message in the same map instead of a channel error.
 */
package com.evvofen.WarThunderCompanion.channels.defaultHandlers

import com.evvofen.WarThunderCompanion.loginService.LoginService
import com.evvofen.WarThunderCompanion.preference.User
import com.evvofen.WarThunderCompanion.profile.requests.PrivateProfileBinRequest
import com.google.gson.Gson

import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class Login_updatePrivateProfileHandler : MethodChannel.MethodCallHandler {
    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        CoroutineScope(Dispatchers.Main).launch {
            try {
                val jsonUser = call.argument<String>("user")
                val user = Gson().fromJson(jsonUser, User::class.java)
                val loginService = LoginService.instance

                val request = loginService.updateProfile(user)

                result.success(mapOf(
                    "error" to parseError(request)
                ))
            } catch (e: Exception) {
                result.success(mapOf(
                    "error" to e.message
                ))
            }
        }
    }

    /**
     * Known parser tags become short codes, so a "ban error" tag yields "banned", and any other
     * tag passes the parser's own message through.
     */
    private fun parseError(request: PrivateProfileBinRequest): String? {
        if(!request.isError) return null

        return when(request.parser.error.tag) {
            "ban error" -> "banned"
            "maintenance error" -> "maintenance"
            "new user" -> "new_user"
            "network error" -> "network"
            else -> request.parser.error.msg
        }
    }
}
