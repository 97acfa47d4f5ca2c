/*
 * Asks the server for the authenticator status through AsyncWorkerRequestQueue and replies later.
 * UpdateStatusCallback stores the status, then onStatusUpdated reads the Authentication record
 * from Realm. The reply holds the user id and login only when realStatus is "bind", and is an
 * empty map otherwise.
 */
package com.evvofen.WarThunderCompanion.channels.defaultHandlers

import com.evvofen.WarThunderCompanion.CountryLanguageMatching
import com.evvofen.WarThunderCompanion.authentication.requests.StatusRequest
import com.evvofen.WarThunderCompanion.preference.UserPreferences
import com.evvofen.WarThunderCompanion.realm.authentication.Authentication
import com.evvofen.WarThunderCompanion.requestQueue.AsyncWorkerRequestQueue

import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.realm.Realm

class Init_isAuthenticatorEnabledHandler : MethodChannel.MethodCallHandler {
    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        // The result is captured here and answered only when the queued request calls back, so
        // onMethodCall returns before any reply is sent.
        val statusCallback = UpdateStatusCallback {
            onStatusUpdated(result)
        }
        val request = StatusRequest(statusCallback, UserPreferences.instance.oldDeviceId,
            CountryLanguageMatching.GetLocaleApp().language
        )
        AsyncWorkerRequestQueue.INSTANSE.pushRequest(request)
    }

    /**
     * Opens its own Realm and commits the transaction before closing it, then replies.
     */
    private fun onStatusUpdated(result: MethodChannel.Result) {
        var map = mapOf<String, Any?>()
        val realm = Realm.getDefaultInstance()
        realm.beginTransaction()
        val authentication = Authentication.getAuthentication(realm)
        // Any other realStatus gives the empty map.
        if (authentication.realStatus == "bind") {
            map = mapOf(
                "userId" to authentication.userId.toString(),
                "email" to authentication.login
            )
        }
        realm.commitTransaction()
        realm.close()
        result.success(map)
    }
}
