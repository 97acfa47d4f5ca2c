/*
 * Extends Request with a result callback. When notifyMessage runs, the base handling happens
 * first, and then, on the main thread, the stored OnResult receives this request unless it has
 * been canceled.
 */
package com.evvofen.WarThunderCompanion.request

import com.evvofen.WarThunderCompanion.request.parsers.BaseParser
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

abstract class AsyncRequest : Request {

    interface OnResult {
        fun asyncRequestCallback(request: AsyncRequest)
    }

    internal var _callback: OnResult

    constructor(adapterType: Int, parser: BaseParser<*>, func: OnResult) : super(adapterType, parser) {
        _callback = func
    }

    constructor(func: OnResult) : super() {
        _callback = func
    }

    override fun notifyMessage() {
        super.notifyMessage()
        // The callback is posted to the main dispatcher, so it runs after notifyMessage returns,
        // and cancellation is checked at that point, not at the call.
        CoroutineScope(Dispatchers.Main).launch {
            if (!isCanceled()) {
                _callback.asyncRequestCallback(this@AsyncRequest)
            }
        }
    }

}
