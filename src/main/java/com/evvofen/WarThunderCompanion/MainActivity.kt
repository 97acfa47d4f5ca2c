/*
 * Hosts the Flutter UI on the engine CompanionApp cached and turns launch and notification intents
 * into navigation. onCreate and onNewIntent both pass the intent to handleIntent, which first
 * hands it to the deep-link and combat-log import stores. It then takes a target screen from a
 * local notification JSON payload or an FCM extra, asks Flutter over the method channel to go
 * there and logs a push_click event. ensureAtTop in the companion brings this activity forward
 * from code without an activity of its own.
 */
package com.evvofen.WarThunderCompanion

import android.content.Intent
import android.os.Bundle
import android.util.Log
import com.evvofen.WarThunderCompanion.analytics.Analytics
import com.evvofen.WarThunderCompanion.channels.MethodChannelFilter
import com.evvofen.WarThunderCompanion.channels.MethodChannelManager
import com.evvofen.WarThunderCompanion.deeplink.LaunchDeepLinkStore
import com.evvofen.WarThunderCompanion.fcm.FcmMessagingService
import com.evvofen.WarThunderCompanion.imports.PendingCombatLogImportStore
import com.google.gson.JsonParser
import io.flutter.embedding.android.FlutterActivity

class MainActivity : FlutterActivity() {
    /**
     * Returning the key CompanionApp cached under makes FlutterActivity attach to that engine,
     * which already has plugins and channels registered.
     */
    override fun getCachedEngineId(): String {
        return CompanionApp.FLUTTER_ENGINE_KEY
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // A null saved state is replaced by an empty Bundle before it reaches FlutterActivity.
        super.onCreate(savedInstanceState ?: Bundle())
        val intent = intent
        handleIntent(intent)
    }

    public override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes later getIntent calls return this newest intent instead of the one that
        // first launched the activity.
        setIntent(intent)
        handleIntent(intent)
    }

    fun handleIntent(intent: Intent) {
        LaunchDeepLinkStore.capture(intent)
        PendingCombatLogImportStore.capture(this, intent)
        var navigate_to: String? = null
        if (intent.hasExtra(LOCAL_NOTIFICATIONS_PAYLOAD)) {
            try {
                // The payload must be a JSON object with a string NAVIGATE_TO field; bad JSON, a
                // missing field or a non-string value throws, gets logged and leaves navigate_to
                // null.
                navigate_to = JsonParser.parseString(intent.getStringExtra(LOCAL_NOTIFICATIONS_PAYLOAD)).asJsonObject[FcmMessagingService.NAVIGATE_TO]
                        .asString
            } catch (e: Exception) {
                Log.e(TAG, "Failed to parse local notifications payload as json")
                e.printStackTrace()
            }
        }
        // Checked after the payload, so a direct NAVIGATE_TO extra wins when both are present.
        if (intent.hasExtra(FcmMessagingService.NAVIGATE_TO)) {
            navigate_to = intent.getStringExtra(FcmMessagingService.NAVIGATE_TO)
        }
        if (navigate_to != null) {
            MethodChannelManager.instance.invokeMethod(MethodChannelFilter.MainScreen_goToScreen, mapOf("screen" to navigate_to))
            // A missing analytics tag falls back to ANALYTICS_TAG_UNKNOWN, so every navigation
            // click is logged with a tag.
            var tag: String? = intent.extras?.getString(FcmMessagingService.KEY_ANALYTICS_TAG)
            if (tag == null) {
                tag = FcmMessagingService.ANALYTICS_TAG_UNKNOWN
            }
            Analytics.getInstance().logEvent("push_click", Bundle().apply { putString("push_tag", tag) })
        }
    }

    companion object {
        private const val TAG = "Android MainActivity"
        private const val LOCAL_NOTIFICATIONS_PAYLOAD = "payload"
        var currentFragmentTag = ""
        fun ensureAtTop() {
            // Starts MainActivity only when the tracked activity is something else or null.
            // NEW_TASK is required because the start comes from the application context, not from
            // an activity.
            if (CompanionApp.currentWTActivity !is MainActivity) {
                val intent = Intent(CompanionApp.context, MainActivity::class.java)
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                CompanionApp.context.startActivity(intent)
            }
        }
    }
}
