/*
 * Adapts a Flutter MethodChannel.Result into two optional callbacks. A map result goes to
 * listener, while failures, missing implementations and non-map results go to error. method is
 * used only in log messages and must be set by the caller.
 */
package com.evvofen.WarThunderCompanion.channels

import android.util.Log
import io.flutter.plugin.common.MethodChannel

open class MethodChannelListener(val listener: ((Map<*,*>) -> (Unit))? = null, val error: (() -> (Unit))? = null) : MethodChannel.Result {

    var method: String? = null

    override fun success(result: Any?) {
        if(listener != null) {
            // A null or non-map result goes to the error callback, as the listener needs a map.
            val map = result as? Map<*, *>
            if (map == null) error?.invoke() else listener.invoke(map)
            return
        }
        // With no listener, the result is dropped after logging, and error is not called.
        Log.i(TAG, "Callback for method $method was not passed")
    }

    override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) {
        Log.e(TAG, "Method $method was failed with error $errorMessage and details\n$errorDetails")
        if(error != null) {
            error.invoke()
            return
        }
    }

    override fun notImplemented() {
        Log.e(TAG, "Method $method was not implemented")
        if(error != null) {
            error.invoke()
            return
        }
    }

    companion object {
        private const val TAG = "MethodChannel.Result"
    }
}
