/*
 * Rebuilds a crash report sent over a Flutter method channel as a Java Exception and records it
 * with Firebase Crashlytics. makeException takes the "message" argument and a "trace" list of
 * maps, turns each map into a StackTraceElement and replaces the exception's stack trace with
 * them. onMethodCall replies success with null even when building or recording fails, so the
 * caller never gets a channel error.
 */
package com.evvofen.WarThunderCompanion.channels.defaultHandlers

import com.google.firebase.crashlytics.FirebaseCrashlytics

import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

class Crash_reportCrashHandler : MethodChannel.MethodCallHandler {
    private fun makeException(args: MethodCall): Exception {
        val message = args.argument<String>("message")
        val trace = args.argument<List<Map<String, Any>>>("trace")!!

        val exception = Exception(message)

        val elements = ArrayList<StackTraceElement>()
        for (map in trace) {
            val element = stackTraceElement(map as Map<String, Any>)
            elements.add(element)
        }
        exception.stackTrace = elements.toTypedArray()

        return exception
    }

    private fun parseStringOrEmpty(string: Any?): String {
        return (string as? String) ?: ""
    }

    /**
     * A missing or non-string class or method becomes an empty string and the library may stay
     * null, but a missing or non-Int "line" throws and drops the whole report.
     */
    private fun stackTraceElement(map: Map<String, Any?>): StackTraceElement {
        val className = parseStringOrEmpty(map["class"])
        val methodName = parseStringOrEmpty(map["method"])
        val source = map["library"] as String?
        val lineNumber = map["line"] as Int

        return StackTraceElement(className, methodName, source, lineNumber)
    }

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        try {
            val exception = makeException(call)
            FirebaseCrashlytics.getInstance().recordException(exception)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        result.success(null)
    }
}
