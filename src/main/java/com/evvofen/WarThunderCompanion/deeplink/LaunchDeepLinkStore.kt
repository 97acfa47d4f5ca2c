package com.evvofen.WarThunderCompanion.deeplink

import android.content.Intent

/**
 * Holds a captured assistant deep-link URL from an Intent until it is taken.
 */
object LaunchDeepLinkStore {
    private var pendingUrl: String? = null

    fun capture(intent: Intent?) {
        val url = intent?.data?.toString() ?: return
        if (url.isEmpty() || !AssistantDeepLinkPaths.isCaptureableUrl(url)) return
        pendingUrl = url
    }

    fun peek(): String? = pendingUrl

    fun take(): String? {
        val url = pendingUrl
        pendingUrl = null
        return url
    }
}
