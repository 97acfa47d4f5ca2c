package com.evvofen.WarThunderCompanion.channels.defaultHandlers

import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

class Profile_updateProfileHandler : MethodChannel.MethodCallHandler {
    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        result.notImplemented()
    }
}
