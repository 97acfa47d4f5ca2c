/*
 * Handles the status request's result. On success with TwoFactorStatus data, it writes the state
 * to Authentication.serverStatus in Realm and to "auth_server_status" in default shared
 * preferences. It then runs onStatusUpdated. Errors and other data types skip the writes but still
 * run the callback.
 */
package com.evvofen.WarThunderCompanion.channels.defaultHandlers

import android.preference.PreferenceManager

import com.evvofen.WarThunderCompanion.CompanionApp
import com.evvofen.WarThunderCompanion.api.pojo.TwoFactorStatus
import com.evvofen.WarThunderCompanion.realm.authentication.Authentication
import com.evvofen.WarThunderCompanion.request.AsyncRequest

import io.realm.Realm

internal class UpdateStatusCallback(val onStatusUpdated: () -> Unit) :
    AsyncRequest.OnResult {
    private fun updateStatus(request: AsyncRequest) {
        val error = request.isError
        if (!error) {
            val parser = request.parser
            val base = parser.data
            if (base is TwoFactorStatus) {
                val status = base
                val preferences = PreferenceManager.getDefaultSharedPreferences(CompanionApp.context)
                val edit = preferences.edit()

                // The Realm record and the preference are both set from status.state, so the two
                // stores hold the same value; apply writes the preference asynchronously.
                val realm = Realm.getDefaultInstance()
                realm.beginTransaction()
                val authentication = Authentication.getAuthentication(realm)
                authentication.serverStatus = status.state
                edit.putString("auth_server_status", status.state).apply()
                realm.commitTransaction()
                realm.close()
            }
        }
    }

    /**
     * The status is stored first so that onStatusUpdated reads the new value from Realm.
     */
    override fun asyncRequestCallback(request: AsyncRequest) {
        updateStatus(request)
        onStatusUpdated.invoke()
    }
}
