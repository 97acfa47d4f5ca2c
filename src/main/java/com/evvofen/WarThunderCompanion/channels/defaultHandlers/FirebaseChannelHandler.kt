/*
 * Bridges Flutter method-channel calls to Firebase: the messaging token, topic subscriptions, a
 * Play Services check, analytics events and Crashlytics reports. onMethodCall dispatches on the
 * method name. Subscribe and unsubscribe validate a 'topics' list, start one Firebase task per
 * string topic and hand the tasks to handleTaskCompletion, which replies once they have all
 * finished. getToken stores a changed token in SecuredPreferences before notifying Flutter through
 * MethodChannelManager. reportCrash rebuilds an Exception whose stack trace comes from a list of
 * frame maps sent by the caller.
 */
package com.evvofen.WarThunderCompanion.channels.defaultHandlers

import android.os.Bundle
import android.util.Log

import com.evvofen.WarThunderCompanion.preference.secured.SecuredPreferences
import com.evvofen.WarThunderCompanion.CompanionApp
import com.evvofen.WarThunderCompanion.channels.MethodChannelFilter
import com.evvofen.WarThunderCompanion.channels.MethodChannelManager
import com.evvofen.WarThunderCompanion.fcm.FcmMessagingService
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.FirebaseMessaging

import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

class FirebaseChannelHandler : MethodChannel.MethodCallHandler {
    private fun handleSubscribe(call: MethodCall, result: MethodChannel.Result) {
        val args = call.arguments as? Map<*, *>
        if (args == null) {
            result.error("INVALID_ARGUMENTS", "Expected a dictionary with a 'topics' array", null)
            return
        }

        // A missing key and a value that is not a list both give null here, so both get the same
        // error.
        val channels = args["topics"] as? List<*>
        if (channels == null) {
            result.error("INVALID_ARGUMENTS", "Expected 'topics' to be a list of strings", null)
            return
        }

        // The failure listeners fill this list, and handleTaskCompletion reads it only after
        // whenAllComplete fires.
        val errors = mutableListOf<String>()
        val tasks = channels.mapNotNull { channelObj ->
            val channel = channelObj as? String ?: return@mapNotNull null
            FirebaseMessaging.getInstance().subscribeToTopic(channel)
                .addOnFailureListener { exception ->
                    errors.add("Failed to subscribe to $channel: ${exception.localizedMessage}")
                }
        }

        handleTaskCompletion(tasks, errors, result, "SUBSCRIBE_ERROR")
    }

    /**
     * Uses the same validation and messages as handleSubscribe; only the Firebase call and the
     * error code passed on differ.
     */
    private fun handleUnsubscribe(call: MethodCall, result: MethodChannel.Result) {
        val args = call.arguments as? Map<*, *>
        if (args == null) {
            result.error("INVALID_ARGUMENTS", "Expected a dictionary with a 'topics' array", null)
            return
        }

        val channels = args["topics"] as? List<*>
        if (channels == null) {
            result.error("INVALID_ARGUMENTS", "Expected 'topics' to be a list of strings", null)
            return
        }

        val errors = mutableListOf<String>()
        val tasks = channels.mapNotNull { channelObj ->
            val channel = channelObj as? String ?: return@mapNotNull null
            FirebaseMessaging.getInstance().unsubscribeFromTopic(channel)
                .addOnFailureListener { exception ->
                    errors.add("Failed to unsubscribe from $channel: ${exception.localizedMessage}")
                }
        }

        handleTaskCompletion(tasks, errors, result, "UNSUBSCRIBE_ERROR")
    }

    /**
     * Replies once per call. It returns success at once when no task was started. Otherwise, after
     * every task has finished, it returns success or errorCode with the collected messages joined
     * by "; ". For example, two failures give "Failed to subscribe to a: ...; Failed to subscribe
     * to b: ...".
     */
    private fun handleTaskCompletion(tasks: List<Task<Void?>>, errors: List<String>, result: MethodChannel.Result, errorCode: String) {
        if (tasks.isEmpty()) {
            result.success(null)
            return
        }

        // whenAllComplete waits for failed tasks as well as successful ones, so one failing topic
        // does not end the wait early.
        Tasks.whenAllComplete(tasks)
            .addOnSuccessListener { _ ->
                when {
                    errors.isEmpty() -> result.success(null)
                    else -> result.error(errorCode, errors.joinToString("; "), null)
                }
            }
    }

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        when(call.method) {
            "getToken" -> {
                // The token is fetched on each call; a failed fetch leaves token null.
                FirebaseMessaging.getInstance().token.addOnCompleteListener { completionTask ->
                    val token = when {
                        completionTask.isSuccessful -> completionTask.result as? String
                        else -> null
                    }

                    val preferences = SecuredPreferences(CompanionApp.context)
                    // Writes only when a token was obtained and it differs from the stored one, so
                    // a null token never overwrites a saved value.
                    if (preferences.getString(FcmMessagingService.FIREBASE_PUSH_TOKEN) != token && token != null) {
                        Log.d(FcmMessagingService.TAG, "save new token to secure storage")
                        preferences.putString(FcmMessagingService.FIREBASE_PUSH_TOKEN, token)
                    }
                    // Flutter is notified and the call succeeds even when the fetch failed; the
                    // reply itself carries no token.
                    MethodChannelManager.instance.invokeMethod(MethodChannelFilter.Firebase_onTokenUpdate)
                    Log.d("FCM", "get pushNotificationsRequest token")
                    result.success(null)
                }
            }
            "subscribeTopic" -> handleSubscribe(call, result)
            "unsubscribeTopic" -> handleUnsubscribe(call, result)
            "googleServiceAvailable" -> {
                // Needs CompanionApp.lastActivity to be set; if it is null, the !! throws.
                val context = CompanionApp.lastActivity!!
                val availability = GoogleApiAvailability.getInstance()
                // Any status other than SUCCESS, such as an update being required, reports false.
                val googleAvailable = availability.isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS
                result.success(mapOf("result" to googleAvailable))
            }
            "sendEvent" -> {
                // The argument map and 'event' are required; if either is missing, the call throws
                // instead of returning a channel error.
                val args = call.arguments as Map<*, *>
                val event: String = args["event"]!! as String
                val params = args["params"] as? Map<*, *>
                val bundle = Bundle()
                // Only String, Int and Double values go into the bundle. Other types, Boolean
                // among them, are logged and skipped, and the event is still logged. Every key
                // must be a String or the cast throws.
                params?.let {
                    params.entries.forEach { entry ->
                        if (entry.value is String) {
                            bundle.putString(entry.key as String, entry.value as String)
                        } else if (entry.value is Int) {
                            bundle.putInt(entry.key as String, entry.value as Int)
                        } else if (entry.value is Double) {
                            bundle.putDouble(entry.key as String, entry.value as Double)
                        } else {
                            Log.e("FirebaseChannelHandler", "Parameter of unsupported type was received")
                        }
                    }
                }
                FirebaseAnalytics.getInstance(CompanionApp.context).logEvent(event, bundle)
                result.success(null)
            }
            "reportCrash" -> {
                // Any failure while building or recording the exception is only printed, and the
                // call still succeeds, so reportCrash never returns an error to Flutter.
                try {
                    val crash = makeException(call)
                    FirebaseCrashlytics.getInstance().recordException(crash)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                result.success(null)
            }
            else -> result.notImplemented()
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun makeException(args: MethodCall): Exception {
        val msg: String? = args.argument("message")
        val javaStackTrace: List<Map<String, Any?>>? = args.argument("trace")
        val out = Exception(msg)

        out.stackTrace = javaStackTrace!!.map { stackTraceElement(it) }.toTypedArray()

        return out
    }

    /**
     * Returns the value when it is a String, and an empty string otherwise, null included.
     */
    private fun parseStringOrEmpty(data: Any?): String {
        return data as? String ?: return ""
    }

    /**
     * A missing class or method name becomes an empty string and library may be null, but 'line'
     * must be an Int or the cast throws.
     */
    private fun stackTraceElement(stackTraceElement: Map<String, Any?>): StackTraceElement {
        val klass: String = parseStringOrEmpty(stackTraceElement["class"])
        val method: String = parseStringOrEmpty(stackTraceElement["method"])
        val library = stackTraceElement["library"] as String?
        val line = stackTraceElement["line"] as Int

        return StackTraceElement(klass, method, library, line)
    }
}
