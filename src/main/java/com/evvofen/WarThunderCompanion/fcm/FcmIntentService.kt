/*
 * Receives refreshed Firebase Cloud Messaging tokens. It stores each changed token in
 * SecuredPreferences under FcmMessagingService's FIREBASE_PUSH_TOKEN key, then signals a token
 * update over the method channel.
 */
package com.evvofen.WarThunderCompanion.fcm

import android.util.Log
import com.evvofen.WarThunderCompanion.preference.secured.SecuredPreferences
import com.evvofen.WarThunderCompanion.CompanionApp
import com.evvofen.WarThunderCompanion.channels.MethodChannelFilter
import com.evvofen.WarThunderCompanion.channels.MethodChannelManager
import com.google.firebase.messaging.FirebaseMessagingService

class
FcmIntentService : FirebaseMessagingService()
{
    override fun
    onNewToken(token: String)
    {
        super.onNewToken(token)
        Log.d(TAG, "Refreshed token: $token" )
        val storage = SecuredPreferences(CompanionApp.context)

        if(storage.getString(FcmMessagingService.FIREBASE_PUSH_TOKEN) != token){
            storage.putString(FcmMessagingService.FIREBASE_PUSH_TOKEN, token)
        }

        // This runs even when the stored token already matched, so listeners hear of every
        // refresh.
        MethodChannelManager.instance.invokeMethod(MethodChannelFilter.Firebase_onTokenUpdate)
    }

    companion object {
        private const val TAG = "FCM"
    }
}
