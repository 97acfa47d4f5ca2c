/*
 * Decides whether a URL is an assistant deep link worth capturing. The host must be warthunder
 * followed by one or more dot-separated labels of letters, digits or hyphens, in any case. Some
 * path segment must also contain loginQR or configQR.
 */
package com.evvofen.WarThunderCompanion.deeplink

import android.net.Uri

import kotlin.text.Regex
import kotlin.text.RegexOption

/**
 * Recognizes assistant deep links whose path carries a login or config QR segment.
 */
object AssistantDeepLinkPaths {
    const val LOGIN_QR_SEGMENT = "loginQR"
    const val CONFIG_QR_SEGMENT = "configQR"

    private val ASSISTANT_HOST_REGEX =
        Regex("^warthunder(\\.[a-z0-9-]+)+$", RegexOption.IGNORE_CASE)

    fun isAssistantHost(host: String?): Boolean =
        host != null && ASSISTANT_HOST_REGEX.matches(host)

    fun isCaptureableUrl(url: String): Boolean {
        // A URL that cannot be parsed gives false instead of throwing.
        val uri = runCatching { Uri.parse(url) }.getOrNull() ?: return false
        if (!isAssistantHost(uri.host)) return false
        return isLoginQrPath(uri) || isConfigQrPath(uri)
    }

    fun isLoginQrPath(uri: Uri): Boolean =
        uri.pathSegments.any { it.contains(LOGIN_QR_SEGMENT) }

    fun isConfigQrPath(uri: Uri): Boolean =
        uri.pathSegments.any { it.contains(CONFIG_QR_SEGMENT) }
}
