/*
 * Handles the reply to the first of two bind requests. On success, it copies the TwoFactorBind
 * code and the current user's data into the Authentication record inside a Realm transaction. It
 * mirrors the same values into default shared preferences, with "auth_status" set to "not bind",
 * and then asks the owner to send the approve request. On an error reply or an exception, it shows
 * a toast and calls owner.finish with the message. The finally block clears bindRequest.
 */
package com.evvofen.WarThunderCompanion.channels.defaultHandlers

import android.preference.PreferenceManager
import com.evvofen.WarThunderCompanion.CompanionApp
import com.evvofen.WarThunderCompanion.api.pojo.TwoFactorBind
import com.evvofen.WarThunderCompanion.authentication.requests.BindDeviceRequest
import com.evvofen.WarThunderCompanion.preference.User
import com.evvofen.WarThunderCompanion.preference.UserPreferences
import com.evvofen.WarThunderCompanion.realm.authentication.Authentication
import com.evvofen.WarThunderCompanion.request.AsyncRequest
import com.evvofen.WarThunderCompanion.singletons.ToastSingleton
import io.realm.Realm

internal class BindCallback(private val owner : Utils_attachAuthenticatorHandler) : AsyncRequest.OnResult {

    override fun asyncRequestCallback(request: AsyncRequest) {
        // Declared outside the try so the catch block can cancel the transaction and close the
        // Realm if an exception is thrown after the Realm is opened.
        var openRealm: Realm? = null
        try {
            if (!request.isError) {
                val twoFactorBind = request.parser.data as TwoFactorBind
                val user : User = UserPreferences.instance.user!!

                val preferences = PreferenceManager.getDefaultSharedPreferences(CompanionApp.context).edit()
                val realm = Realm.getDefaultInstance()
                openRealm = realm
                realm.beginTransaction()
                val auth = Authentication.getAuthentication(realm)

                auth.login = user.getLogin()
                auth.authSignToken = (request as BindDeviceRequest).token
                auth.authSeedCode = twoFactorBind.code
                // A missing user id, or one that does not parse as an Int, throws here and ends
                // the flow through the catch block.
                auth.userId = user.getUserId()!!.toInt()
                auth.userNick = user.name

                preferences.putString("auth_seed", auth.authSeedCode)
                preferences.putString("auth_login", auth.login)
                preferences.putString("auth_sign_token", auth.authSignToken)
                preferences.putInt("auth_user_id", auth.userId)
                preferences.putString("auth_user_nick", auth.userNick)
                preferences.putString("auth_status", "not bind")

                preferences.apply()

                realm.commitTransaction()
                realm.close()

                // Reached only after the commit and close, so an exception thrown from here finds
                // the Realm already closed, and the catch block skips it.
                owner.sendBindApproveRequest()

            } else {
                ToastSingleton.Post(CompanionApp.context, "Bind failed in bind request (1 of 2). " + request.parser.error.msg)
                owner.finish(request.parser.error.msg)
            }
        } catch (e: Exception) {
            openRealm?.let {
                if (!it.isClosed) {
                    if (it.isInTransaction) it.cancelTransaction()
                    it.close()
                }
            }
            ToastSingleton.Post(CompanionApp.context,"Something gone wrong: exception was thrown in bind request (1 of 2)")
            e.printStackTrace()
            owner.finish(e.toString())

        } finally {
            owner.bindRequest = null
        }
    }
}
