/*
 * Handles the reply to the second of two bind requests. On success, it sets the status of the
 * stored Authentication record and the "auth_status" preference to "bind", then calls
 * owner.finish(null). On an error reply or an exception, it shows a toast and passes the message
 * to finish. The finally block clears owner.approveRequest on every path.
 */
package com.evvofen.WarThunderCompanion.channels.defaultHandlers

import android.preference.PreferenceManager
import com.evvofen.WarThunderCompanion.CompanionApp
import com.evvofen.WarThunderCompanion.realm.authentication.Authentication
import com.evvofen.WarThunderCompanion.request.AsyncRequest
import com.evvofen.WarThunderCompanion.singletons.ToastSingleton
import io.realm.Realm

class BindApproveCallback(private val owner: Utils_attachAuthenticatorHandler) : AsyncRequest.OnResult {

    override fun asyncRequestCallback(request: AsyncRequest) {
        try {
            if (!request.isError) {
                val preferences = PreferenceManager.getDefaultSharedPreferences(CompanionApp.context).edit()
                val realm = Realm.getDefaultInstance()
                realm.beginTransaction()
                // The record is fetched inside the open transaction, so both status writes below
                // are committed together.
                val auth = Authentication.getAuthentication(realm)

                auth.status = "bind"
                auth.serverStatus = "bind"

                preferences.putString("auth_status", "bind")
                preferences.apply()

                // The preference edit has already been applied here, before the Realm commit.
                realm.commitTransaction()
                realm.close()

                ToastSingleton.Post(CompanionApp.context, "Successful bind")
                owner.finish(null)
            } else {
                ToastSingleton.Post(CompanionApp.context, "Bind failed on approving bind (2 of 2 request). " + request.parser.error.msg)
                owner.finish(request.parser.error.msg)
            }
        } catch (e: Exception) {
            ToastSingleton.Post(CompanionApp.context, "Something gone wrong: exception was thrown in approve bind request (2 of 2)")
            e.printStackTrace()
            owner.finish(e.toString())
        } finally {
            owner.approveRequest = null
        }
    }
}
