/*
 * Returns the launch deep link from LaunchDeepLinkStore wrapped as {"url": ...}, or null when the
 * store has none.
 */
package com.evvofen.WarThunderCompanion.channels.defaultHandlers

import com.evvofen.WarThunderCompanion.deeplink.LaunchDeepLinkStore

import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

class Init_getLaunchDeepLinkHandler : MethodChannel.MethodCallHandler {
    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        // Without a 'consume' argument the take path is used; only an explicit false peeks.
        val consume: Boolean = call.argument<Boolean>("consume") ?: true
        val url = if (consume) LaunchDeepLinkStore.take() else LaunchDeepLinkStore.peek()
        result.success(url?.let { mapOf("url" to it) })
    }
}
