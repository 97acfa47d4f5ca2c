/*
 * Drives login from the native side. login marks a login in progress, tells the Flutter side when
 * its channel is connected, and starts a quiet re-login on the main thread. onLogin and onLogout
 * save or remove the user, clear the in-progress flag and notify every registered
 * LoginEventSubscriber. The companion holds the lazily made single instance and builds six-digit
 * codes for a bound two-factor login. It also reads the logins allowed to fetch codes from the
 * external authenticator app.
 */
package com.evvofen.WarThunderCompanion.loginService

import android.database.Cursor
import android.net.Uri
import android.util.Log

import com.evvofen.WarThunderCompanion.CompanionApp
import com.evvofen.WarThunderCompanion.CountryLanguageMatching
import com.evvofen.WarThunderCompanion.MainActivity
import com.evvofen.WarThunderCompanion.analytics.Analytics
import com.evvofen.WarThunderCompanion.authentication.totp.KeyGenerator
import com.evvofen.WarThunderCompanion.channels.MethodChannelFilter
import com.evvofen.WarThunderCompanion.channels.MethodChannelManager
import com.evvofen.WarThunderCompanion.loginService.states.LoginStateController
import com.evvofen.WarThunderCompanion.preference.FlutterPreferences
import com.evvofen.WarThunderCompanion.preference.User
import com.evvofen.WarThunderCompanion.preference.UserPreferences
import com.evvofen.WarThunderCompanion.profile.requests.PrivateProfileBinRequest
import com.evvofen.WarThunderCompanion.proto.ProfileProto
import com.evvofen.WarThunderCompanion.realm.authentication.Authentication
import com.evvofen.WarThunderCompanion.request.SyncRequest
import com.evvofen.WarThunderCompanion.requestQueue.AsyncWorkerRequestQueue

import io.realm.Realm

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import java.util.Locale

class LoginService private constructor() {
    /**
     * Stays true from login until onLogin, onLogout or logout. It is Volatile so reads on other
     * threads, such as the IO block in updateProfile, see the latest write.
     */
    @Volatile private var isLogin = false

    fun isLoggingIn(): Boolean = isLogin

    fun logout() {
        isLogin = false
        MethodChannelManager.instance
            .invokeMethod(MethodChannelFilter.Login_logout, null)
    }

    fun login() {
        // A second login while one runs is ignored, so the re-login starts once per attempt.
        if (isLogin) {
            return
        }
        isLogin = true
    // Without a connected channel only a log line is written, but the re-login below still starts.
    if (MethodChannelManager.instance.isConnected()) {
            MethodChannelManager.instance.invokeMethod(MethodChannelFilter.Login_login)
    } else {
        Log.i(TAG, "Flutter and Channels was not initialized yet")
    }
        // The native quiet re-login ends in onLogin or a logout; its states run on the main thread.
        CoroutineScope(Dispatchers.Main).launch { LoginStateController.instance.startReLogin() }
}

    /**
     * Sends the private profile request and stores the profile it brings. While a login runs the
     * queue's login thread waits for that login, so the request is then sent directly instead.
     */
    suspend fun updateProfile(user: User): PrivateProfileBinRequest {
        val request = PrivateProfileBinRequest(CountryLanguageMatching.GetLocaleApp().language, user)
        withContext(Dispatchers.IO) {
            if (isLogin) {
                try {
                    request.sendRequest(AsyncWorkerRequestQueue.INSTANSE.getAdapter(request.adapterType))
                } catch (t: Throwable) {
                    // A failure goes to the request's parser, so it shows up in isError below
                    // instead of leaving the coroutine.
                    request.parser.parseBaseThrowableError(t)
                }
            } else {
                SyncRequest.syncSendRequest(request)
            }
        }
        // Only an error-free answer is stored, and the parsed data is cast to ProfileV5.
        if (!request.isError) {
            CompanionApp.instance!!.profileWorker.addUserProfile(request.parser.data as ProfileProto.ProfileV5, null, true)
        }
        return request
    }

    fun onLogout() {
        isLogin = false

        MainActivity.ensureAtTop()
        UserPreferences.instance.removeUser()
        Analytics.getInstance().logEvent("logout_button_clicked")


        // Each subscriber fires its logout callback only if it last saw a logged-in state.
        for (subscriber in subscribers) {
            subscriber.notifyLoggedOut()
        }

    }

    fun onLogin(user: User) {
        // A finished login also ends the in-progress state that login set.
        isLogin = false

        // The second argument is true only when the Flutter channel is not connected.
        UserPreferences.instance.saveUser(user,!MethodChannelManager.instance.isConnected())

        // Subscribers that already saw a login get onReLogin; the others get onLogin.
        for (subscriber in subscribers) {
            subscriber.notifyLoggedIn()
        }
    }

    companion object {
        private val TAG = LoginService::class.java.simpleName
        private var _instance: LoginService? = null

        /**
         * The instance is created on the first read and reused after that.
         */
        val instance: LoginService get() {
            if (LoginService._instance == null) {
                Log.d(TAG, "create new instance of LoginService")
                LoginService._instance = LoginService()
            }
            return _instance!!
        }

        fun generateCode(login: String, currentTimeMillis: Long? = null): String? {
            var authentication: Authentication?
            var regStatus: String?

            /**
             * Get login data and actual registration status
             */
            Realm.getDefaultInstance().use {
                // The record is read in a transaction that is committed before either check, so an
                // early return leaves no open transaction, and use closes the Realm on every path.
                it.beginTransaction()
                authentication = Authentication.getAuthentication(it)
                val twoFactorLogin = authentication!!.login
                regStatus = authentication!!.realStatus
                it.commitTransaction()

                // No code is made unless the status is bind and the given login matches the stored
                // one ignoring case, as Pilot matches pilot.
                if (regStatus != "bind") return null
                if (login.lowercase(Locale.getDefault()) != twoFactorLogin!!.lowercase(Locale.getDefault())) return null
            }

            val code: Int
            // A given time is passed on; otherwise the generator's no-argument form is used.
            if (currentTimeMillis != null) {
                code = KeyGenerator.generateCode(currentTimeMillis)
            } else {
                code = KeyGenerator.generateCode()
            }

            /**
             * Return generated code
             */
            if (code == 0) return null
            // A zero code returns null above. Any other code is padded to six digits, so 4217
            // becomes 004217.
            return String.format("%06d", code)
        }

        fun pullGaijinPassCode(login: String): String? {
            val uri = Uri.parse("content://lordaren.com.gaijinpass.totpCode")
            // The login is passed as the selection argument. The result is the first column of the
            // first row, or null when the query returns no cursor or no rows.
            val c: Cursor? = CompanionApp.context.contentResolver.query(uri, null, login, null, null)
            // The == true test turns a null cursor into false.
            val hasRow = c?.moveToFirst() == true
            val res = if (hasRow) c?.getString(0) else null
            c?.close()
            return res
        }

        /** Hands the logins allowed to take a code from the external authenticator app to cb. */
        fun pullAllowedGPUserList(cb: (Set<String>) -> Unit) {
            // The callback runs at once, on the caller's thread, with the stored set.
            cb(FlutterPreferences.instance.getUsersAllowedGPAutoRequest())
        }

        fun saveAllowedGPUserList(users: Set<String>) {
            FlutterPreferences.instance.saveUsersAllowedGPAutoRequest(users)
        }

        /**
         * Because this is a HashSet, subscribing the same object twice keeps one entry. Without an
         * equals override, entries are matched by identity.
         */
        private val subscribers = HashSet<LoginEventSubscriber>()
        fun subscribe(subscriber: LoginEventSubscriber) {
            subscribers.add(subscriber)
        }

        fun unsubscribe(subscriber: LoginEventSubscriber) {
            subscribers.remove(subscriber)
        }
    }


}
