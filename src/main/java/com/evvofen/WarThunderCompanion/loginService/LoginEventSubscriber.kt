/*
 * Remembers whether its screen last saw a logged-in user and fires a callback when that changes.
 * Changes arrive either from LoginService notifications or from rereading UserPreferences in
 * checkLoginState. saveState and restoreState carry the last known state through a Bundle.
 */
package com.evvofen.WarThunderCompanion.loginService

import android.os.Bundle

import com.evvofen.WarThunderCompanion.preference.UserPreferences

class LoginEventSubscriber(
    var onLogin: (() -> Unit)? = null,
    var onLogout: (() -> Unit)? = null,
    var onReLogin: (() -> Unit)? = null,
) {
    var curLoginState = UserPreferences.instance.isLogin
        private set
    fun checkLoginState() {
        val newState = UserPreferences.instance.isLogin
        // Only a change fires a callback. For example, false before and true now calls onLogin
        // once.
        if (!(curLoginState == newState)) {
            val state = UserPreferences.instance.isLogin
            if (state) onLogin?.let { it() }
            if (!state) onLogout?.let { it() }
        }
        curLoginState = newState
    }

    fun restoreState(savedState: Bundle?) {
        // A null Bundle or a missing key keeps the current state.
        curLoginState = (savedState?.getBoolean(LAST_LOGIN_STATE, curLoginState) ?: curLoginState)
    }

    fun saveState(outState: Bundle) {
        checkLoginState()
        outState.putBoolean(LAST_LOGIN_STATE, curLoginState)
    }

    /**
     * A login while already logged in counts as a re-login.
     */
    internal fun notifyLoggedIn() {
        if (curLoginState) {
            onReLogin?.let { it() }
        } else {
            onLogin?.let { it() }
        }
        curLoginState = true
    }

    internal fun notifyLoggedOut() {
        // A repeated logout fires nothing.
        if (curLoginState) {
            onLogout?.let { it() }
        }
        curLoginState = false
    }

    fun subscribe() {
        // Syncing first delivers any change made while unsubscribed.
        checkLoginState()
        LoginService.subscribe(this)
    }

    fun unsubscribe() {
        LoginService.unsubscribe(this)
    }

    companion object {
        private const val LAST_LOGIN_STATE = "last_login_state"
    }
}
