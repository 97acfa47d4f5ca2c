/*
 * Parses the 'user' JSON argument with Gson into a User, saves it through UserPreferences and
 * replies with null.
 */
package com.evvofen.WarThunderCompanion.channels.defaultHandlers

import com.evvofen.WarThunderCompanion.preference.User
import com.evvofen.WarThunderCompanion.preference.UserPreferences
import com.google.gson.Gson

import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

class Login_onUpdateUserHandler : MethodChannel.MethodCallHandler {
    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        val userJson: String? = call.argument("user")
        // Gson returns null for a null string, so a missing 'user' passes null to saveUser.
        val token = Gson().fromJson(userJson, User::class.java)
        UserPreferences.instance.saveUser(token)
        result.success(null)
    }
}
