/*
 * Gathers native settings for Flutter into one map. It holds the tags of enabled, tagged
 * PushSettings records from Realm and the tactical-map instruction flag from default shared
 * preferences, which defaults to true. A Realm failure is logged and leaves the tag list empty
 * rather than failing the call.
 */
package com.evvofen.WarThunderCompanion.channels.defaultHandlers

import android.preference.PreferenceManager
import android.util.Log

import com.evvofen.WarThunderCompanion.CompanionApp
import com.evvofen.WarThunderCompanion.realm.pushes.PushSettings

import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.realm.Realm

class Init_getNativeSettingsHandler : MethodChannel.MethodCallHandler {
    @Suppress("RedundantLambdaArrow")
    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        // Stays empty if Realm throws, so the reply still holds "enabledTags" as an empty list.
        var enabledTags: List<String> = ArrayList()
        var realm: Realm? = null
        try {
            realm = Realm.getDefaultInstance()
            // Tags are copied into a plain list before the finally block closes the Realm. Records
            // whose enabled is not true, or whose tag is null, are left out.
            enabledTags = realm.where(PushSettings::class.java)
                .findAll()
                .filter { pushSettings -> pushSettings.enabled == true }
                .filter { pushSettings -> pushSettings.tag != null }
                .map{ pushSettings -> pushSettings.tag!! }
        }
        catch (error: Throwable) {
            Log.e(TAG, "Failed to receive realm tags", error)
        }
        finally {
            // Runs on both paths; realm is still null here only when getDefaultInstance itself
            // threw.
            realm?.close()
        }
        result.success(
            mapOf(
                "showTacticalMapInstructions" to PreferenceManager
                    .getDefaultSharedPreferences(CompanionApp.context)
                    .getBoolean("TACTICAL_MAP_SHOW_INSTRUCTION", true),
                "enabledTags" to enabledTags
            )
        )
    }

    companion object {
        private const val TAG = "nativePushHandler"
    }
}
