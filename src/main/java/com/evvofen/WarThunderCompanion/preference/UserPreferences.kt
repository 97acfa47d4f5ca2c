/*
 * Keeps the signed-in user in memory and in secured storage, and moves a user saved in an older
 * plain preferences file into that storage. The constructor loads the stored user from JSON.
 * saveUser and removeUser always change the in-memory copy, and change the stored one only when
 * asked. migrateIfNeed copies the legacy fields once, then zeroes the legacy user id, which acts
 * as the "migration pending" marker. Device id and login fall back from the user to other sources
 * when no user is held.
 */
package com.evvofen.WarThunderCompanion.preference

import android.content.SharedPreferences
import android.provider.Settings
import android.util.Log

import com.evvofen.WarThunderCompanion.preference.secured.SecuredPreferences
import com.evvofen.WarThunderCompanion.CompanionApp
import com.google.gson.Gson

class UserPreferences {

    companion object {
        private const val TAG = "UserPreferences"
        private var sInstance: UserPreferences? = null

        val instance: UserPreferences
        @Synchronized get() {
            if (sInstance == null) {
                sInstance = UserPreferences()
            }

            return sInstance!!
        }

        private const val USER_KEY = "user"
        private const val LOGIN_KEY = "login"

        private const val PREF_NAME = "com.evvofen.WarThunderCompanion.USER"

        private const val OLD_NAME = "name"
        private const val OLD_TOKEN = "token"
        private const val OLD_CHAT_TOKEN = "chat_token"
        private const val OLD_USER_ID = "user_id"
        private const val OLD_DEVICE_ID = "device_id"
        private const val OLD_LOGIN = "login"
        private const val OLD_PASSWORD = "password"
        private const val OLD_CHAR_URL = "chat_url"
        private const val OLD_SID = "sid"
        private const val OLD_PUB_KEY = "pub_key"
        private const val OLD_PRIV_KEY = "priv_key"
    }

    private val securedPreferences = SecuredPreferences(CompanionApp.context)
    /**
     * Legacy preferences file, read only by migrateIfNeed and by its marker writes.
     */
    private val oldPrefs: SharedPreferences = CompanionApp.context.getSharedPreferences(PREF_NAME, 0)

    private var _user: User? = null

    /**
     * Runs before oldDeviceId below is assigned, because Kotlin initializes in declaration order,
     * so readUser must not touch that property.
     */
    init {
        _user = readUser()
    }

    val oldDeviceId: String =
       Settings.Secure.getString(CompanionApp.context.contentResolver, Settings.Secure.ANDROID_ID)

    val deviceId : String
        get() = _user?.deviceId ?: (FlutterPreferences.instance.deviceId ?: oldDeviceId)

    val login : String
            get() = _user?.getLogin() ?: (securedPreferences.getString(LOGIN_KEY) ?: "")

    val user : User? get() = _user

    val isLogin
        get() = _user != null

    /**
     * Gson returns null for a null string, and malformed JSON throws into the catch, so either
     * case leaves no user instead of failing construction.
     */
    private fun readUser(): User? {
        return try {
            val value = securedPreferences.getString(USER_KEY)
            Gson().fromJson(value, User::class.java)
        } catch (e: Exception) {
            null
        }
    }

    fun migrateIfNeed() {
        // A user is already held, so this only clears the marker to stop any later migration.
        if (_user != null) {
            return oldPrefs.edit().putInt(OLD_USER_ID, 0).apply()
        }

        try {
            // A zero id means nothing was saved in the old format, or it was already migrated.
            if (oldPrefs.getInt(OLD_USER_ID, 0) == 0) {
                return
            }

            val user = User()

            val name = oldPrefs.getString(OLD_NAME, null)
            val token = oldPrefs.getString(OLD_TOKEN, null)
            val chatToken = oldPrefs.getString(OLD_CHAT_TOKEN, null)
            val chatUrl = oldPrefs.getString(OLD_CHAR_URL, null)
            // The old id was stored as an int and is kept as its decimal text; for example, 1234
            // becomes "1234".
            val userId = oldPrefs.getInt(OLD_USER_ID, 0).toString()

            // Falls back to ANDROID_ID when the old file has no device id.
            val deviceId = oldPrefs.getString(OLD_DEVICE_ID, oldDeviceId)
            val login = oldPrefs.getString(OLD_LOGIN, null)
            val password = oldPrefs.getString(OLD_PASSWORD, null)
            val sId = oldPrefs.getString(OLD_SID, null)
            val pubKey = oldPrefs.getString(OLD_PUB_KEY, null)
            val privKey = oldPrefs.getString(OLD_PRIV_KEY, null)

            // name, token, deviceId and both keys are required. If any is null, this throws, the
            // catch logs it, and the marker stays set so the next call tries again.
            user.update(
                name = name!!,
                token = token!!,
                charToken = chatToken,
                charUrl = chatUrl,
                userId = userId,
                deviceId = deviceId!!,
                login = login,
                password = password,
                sid = sId,
                pubKey = pubKey!!,
                privKey = privKey!!
            )

            saveUser(user, true)

            // The marker is cleared only after the save, so an interrupted migration is attempted
            // again.
            oldPrefs.edit().putInt(OLD_USER_ID, 0).apply()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Without updatePrefs, only the memory copy is dropped, and the stored user loads again on the
     * next construction.
     */
    fun removeUser(updatePrefs: Boolean = false) {
        _user = null
        if (updatePrefs) {
            securedPreferences.remove(USER_KEY)
        }
    }

    /**
     * With updatePrefs false, the user lives only in memory. With true, the JSON and the login are
     * written, the login as an empty string when the user has none.
     */
    fun saveUser(user: User, updatePrefs: Boolean = false) {
        Log.d(TAG, "Set user data: $user")
        _user = user
        if (updatePrefs) {
            securedPreferences.putString(USER_KEY, Gson().toJson(_user, User::class.java))
            securedPreferences.putString(LOGIN_KEY, _user!!.getLogin() ?: "")
        }
    }
}
