/*
 * Keeps the signed-in user's profile in step between the Flutter side, reached through
 * MethodChannelManager, and local storage. Incoming protobuf profiles are wrapped in UserProfile
 * and written through CompanionApp.repository. They are optionally announced on the
 * Profile_addProfile channel, and the contacts worker gets them when Flutter is not notified or
 * not connected. getUserProfilePrivateData reads the stored record back from Realm by the current
 * user's id.
 */
package com.evvofen.WarThunderCompanion.profile

import android.content.Context
import android.os.Handler
import android.util.Log

import com.evvofen.WarThunderCompanion.CompanionApp
import com.evvofen.WarThunderCompanion.channels.MethodChannelFilter
import com.evvofen.WarThunderCompanion.channels.MethodChannelManager
import com.evvofen.WarThunderCompanion.native_bd_support.DB
import com.evvofen.WarThunderCompanion.preference.User
import com.evvofen.WarThunderCompanion.preference.UserPreferences
import com.evvofen.WarThunderCompanion.proto.ProfileProto
import com.evvofen.WarThunderCompanion.realm.profile.UserProfile
import com.evvofen.WarThunderCompanion.utils.Utils
import com.google.gson.Gson

import io.realm.Realm

import java.util.HashMap

class ProfileWorker(private val _context: Context) {

    val workerName: String?
        get() = "ProfileWorker"

    /**
     * Set by forceUpdateData and cleared at the end of updateData, so it only blocks calls that
     * arrive while updateData is still running.
     */
    private var forceUpdate = false

    fun init() {
        Log.d(workerName, "Start!")
    }

    fun stop() {
        Log.d(workerName, "Stop!")
    }

    private val user: User?
        get() = UserPreferences.instance.user

    /**
     * Sends only the current user id, which is null with no stored user; the reply's user_id has
     * its update time reset in DB. cb runs once invokeMethod returns, without waiting for that
     * reply.
     */
    private fun updateData(cb: Runnable) {
        MethodChannelManager.instance.invokeMethod(MethodChannelFilter.Profile_addProfile, mapOf(
            "user_id" to user?.getUserId()
        ), null
        ) {
            DB.resetUserUpdateTime(it!!["user_id"] as String)
        }
        forceUpdate = false
        cb.run()
    }

    fun addUserProfile(profile: ProfileProto.ProfileV5, handler: Handler?, notifyFlutter: Boolean): UserProfile {
        val userProfileObj = UserProfile(profile)
        val dbRepository = CompanionApp.repository!!
        // With no handler passed, the new Handler binds to the calling thread's Looper, so a
        // thread without a Looper must supply one.
        Utils.callInUIThread(handler ?: Handler(), Runnable { dbRepository.checkAndUpdate(userProfileObj) })
        if (notifyFlutter) {
            MethodChannelManager.instance.invokeMethod(
                MethodChannelFilter.Profile_addProfile, mapOf(
                    "profile" to Gson().toJson(profile),
                    "user_id" to profile.baseInfo.userid
                ), null
            ) {
                DB.resetUserUpdateTime(it!!["user_id"] as String)
            }
        }
        if (!MethodChannelManager.instance.isConnected() || !notifyFlutter) {
            val cw = CompanionApp.instance?.contactsWorker
            cw?.updateContactsAsync(profile)
        }
        return userProfileObj
    }

    fun updatePrivateUserProfile(profileData: HashMap<String, *>) {
        try {
            val userProfileObj = UserProfile(profileData)
            val dbRepository = CompanionApp.repository
            dbRepository!!.checkAndUpdate(userProfileObj)
        } catch (e: Exception) {
            Log.e(workerName, "Failed to update private user profile", e)
        }
    }

    fun forceUpdateData(cb: Runnable) {
        if (forceUpdate) return
        if (user != null) {
            forceUpdate = true
            updateData(cb)
        }
    }

    fun getUserProfilePrivateData(): UserProfile? {
        var profile: UserProfile? = null
        val currentUser = UserPreferences.instance.user
        if (currentUser != null) {
            val realmProfileFetch = Realm.getDefaultInstance()
            val realmUserProfileObj = realmProfileFetch.where(UserProfile::class.java).equalTo("userId", currentUser.getUserId()).findFirst() as UserProfile?
            if (realmUserProfileObj == null) {
                realmProfileFetch.close()
                return null
            }
            // copyFromRealm gives an unmanaged object that stays readable after the Realm is
            // closed; both return paths close the instance.
            profile = realmProfileFetch.copyFromRealm(realmUserProfileObj)
            realmProfileFetch.close()
        }
        return profile
    }
}
