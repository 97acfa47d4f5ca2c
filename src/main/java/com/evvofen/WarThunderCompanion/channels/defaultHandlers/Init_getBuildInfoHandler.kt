/*
 * Answers every call, whatever its method or arguments, with fixed build details: the admin menu
 * off, version code 245 and version name "1.10.7".
 */
package com.evvofen.WarThunderCompanion.channels.defaultHandlers

import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

class Init_getBuildInfoHandler : MethodChannel.MethodCallHandler {
    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        val info = mapOf(
            SHOW_ADMIN_MENU to false,
            VERSION_CODE to 245,
            VERSION_NAME to "1.10.7"
        )
        result.success(info)
    }

    companion object {
        private const val VERSION_CODE = "version_code"
        private const val VERSION_NAME = "version_name"
        private const val SHOW_ADMIN_MENU = "show_admin_menu"
    }

}
