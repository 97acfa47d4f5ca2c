/*
 * Reads and writes app settings in the private preferences file named FlutterSharedPreferences,
 * under keys prefixed with "flutter.". A single instance is built on first access to instance and
 * then reused, and building it reads CompanionApp.context. User lists are kept as string sets, and
 * notification tags are kept in one "|"-joined string.
 */
package com.evvofen.WarThunderCompanion.preference

import android.content.Context.MODE_PRIVATE
import androidx.core.content.edit
import com.evvofen.WarThunderCompanion.CompanionApp

class FlutterPreferences {
    private val pref = CompanionApp.context.getSharedPreferences(
        "FlutterSharedPreferences",
        MODE_PRIVATE
    )

    /**
     * Writing turns the list into a set, so duplicates collapse: ["a","a","b"] is stored as
     * {"a","b"}, and reading it back gives no fixed order.
     */
    var usersAcceptedAgePolicy: List<String>
        get() = pref.getStringSet(ACCEPTED_AGE_POLICY_USERS_KEY, emptySet())?.toList()
            ?: emptyList()
        set(value) {
            pref.edit {
                putStringSet(
                    ACCEPTED_AGE_POLICY_USERS_KEY,
                    value.toSet()
                )
            }
        }

    /**
     * Null when the key was never written, since this class has no setter for it.
     */
    val deviceId: String?
        get() = pref.getString(DEVICE_ID_KEY, null)

    var analyticsActivated: Boolean
        get() = pref.getBoolean(ANALYTICS_ACTIVATED_KEY, false)
        set(value) {
            pref.edit { putBoolean(ANALYTICS_ACTIVATED_KEY, value) }
        }

    /**
     * Returns a mutable copy, so callers can edit it and then pass it to
     * saveUsersAllowedGPAutoRequest without changing the set the preferences returned.
     */
    fun getUsersAllowedGPAutoRequest(): MutableSet<String> =
        pref.getStringSet(ALLOWED_GP_AUTO_APPROVE_USERS_KEY, emptySet())!!.toMutableSet()

    fun saveUsersAllowedGPAutoRequest(users: Set<String>) {
        pref.edit { putStringSet(ALLOWED_GP_AUTO_APPROVE_USERS_KEY, users) }
    }

    /**
     * Tags are stored as a single string joined with "|".
     */
    val bpNotificationTags: Set<String>
        get() =
            pref.getString(BP_TAGS_KEY, "")?.takeIf { it.isNotEmpty() }?.split("|")?.toSet()
                ?: emptySet()

    companion object {
        private var _instance: FlutterPreferences? = null

        private const val ACCEPTED_AGE_POLICY_USERS_KEY = "flutter.acceptedAgePolicyUsers"
        private const val ALLOWED_GP_AUTO_APPROVE_USERS_KEY = "flutter.allowedGPAutoApproveUsersSet"
        private const val DEVICE_ID_KEY = "flutter.deviceInfo"
        private const val ANALYTICS_ACTIVATED_KEY = "flutter.isAnalyticsActivated"
        private const val BP_TAGS_KEY = "flutter.bp_notification_tags"

        val instance: FlutterPreferences
            get() {
                _instance = _instance ?: FlutterPreferences()
                return _instance!!
            }
    }
}
