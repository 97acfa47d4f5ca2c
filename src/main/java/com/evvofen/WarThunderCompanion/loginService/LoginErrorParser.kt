/*
 * Turns the error tag parsed from a login request into a localized message, or null when the tag
 * is not one that stage handles. Separate methods cover credential, code and server errors. Each
 * one reads request.parser.error.tag, treats a null tag as empty, and gets strings from
 * CompanionApp.context. A single shared instance is created on first use.
 */
package com.evvofen.WarThunderCompanion.loginService

import com.evvofen.WarThunderCompanion.CompanionApp
import com.evvofen.WarThunderCompanion.R
import com.evvofen.WarThunderCompanion.loginService.requests.LoginSSORequest
import com.evvofen.WarThunderCompanion.request.Request

class LoginErrorParser {
    companion object {
        private var TAG = "LoginErrorParser"

        private var _instance: LoginErrorParser? = null

        val instance: LoginErrorParser @JvmName("instance") get() = getInstance()

        /**
         * Built on the first call and returned on every later call.
         */
        fun getInstance(): LoginErrorParser {
            if (_instance == null) {
                _instance = LoginErrorParser()
            }
            return _instance!!
        }
    }

    fun parseCredentialsError(request: LoginSSORequest): String? {
        val context = CompanionApp.context
        val errorTag = request.parser.error.tag.orEmpty()
        return when (errorTag) {
            "login or password error" -> context.getString(R.string.invalid_login_or_password)
            else -> null
        }
    }

    fun parseCodeError(request: LoginSSORequest): String? {
        val context = CompanionApp.context
        val errorTag = request.parser.error.tag.orEmpty()
        return when (errorTag) {
            "need email code error", "need google code error" -> ""
            "wrong email code error", "wrong google code error" ->  context.getString(R.string.wrong_authentication_code)
            else -> null
        }
    }

    fun parseServerError(request: Request): String? {
        val context = CompanionApp.context
        val stringErrors = mapOf(
            1 to request.parser.error.msg,
            "network error" to context.getString(R.string.network_error),
            "new user" to context.getString(R.string.new_user_logined),
            "ban error" to context.getString(R.string.you_are_banned),
            "maintenance error" to context.getString(R.string.maintenance_toast)
        )
        val errorTag = request.parser.error.tag.orEmpty()
        return when (errorTag) {
            in stringErrors -> stringErrors[errorTag]
            "sync time error" -> context.resources.getString(R.string.time_error)
            else -> {
                // For an unmatched tag, a live connection gives null and no connection gives the
                // generic server error. A null connectivity object counts as no connection, so tag
                // "" offline yields server_error.
                if (CompanionApp.connectivity?.isConnected() == true) {
                    null
                } else {
                    context.getString(R.string.server_error)
                }
            }
        }
    }
}
