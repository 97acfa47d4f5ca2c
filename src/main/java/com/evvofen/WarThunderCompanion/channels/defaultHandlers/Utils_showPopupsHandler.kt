/*
 * Replies notImplemented to each call, so the Dart side receives a MissingPluginException and no
 * value.
 */
package com.evvofen.WarThunderCompanion.channels.defaultHandlers

import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

class Utils_showPopupsHandler : MethodChannel.MethodCallHandler {
    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        result.notImplemented()
    }
}
