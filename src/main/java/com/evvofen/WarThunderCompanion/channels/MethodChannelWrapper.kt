package com.evvofen.WarThunderCompanion.channels

import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Wraps one Flutter channel. Calls made before attach are queued. Incoming calls go first to
 * listeners, then to a single handler per method.
 */
class MethodChannelWrapper(channelName: MethodChannelName) : MethodChannel.MethodCallHandler {

    val channelName  = channelName


    private var channel: MethodChannel? = null
    private val handlers by lazy { HashMap<String, MethodChannel.MethodCallHandler>() }
    private val listeners by lazy { HashMap<String, HashSet<MethodChannelListener>>() }

    private val methodsQueue = mutableListOf<QueuedMethod>()

    // Replies with null when no handler is registered for the method
    private val defaultHandler = MethodChannel.MethodCallHandler { _, result -> result.success(null) }

    /**
     * Creates and stores an empty set on first lookup, so even removeListener on an unknown method
     * leaves an entry.
     */
    private fun getListeners(method: String) : HashSet<MethodChannelListener> {
        return if (listeners[method] == null) {
            listeners[method] = HashSet()
            listeners[method]!!
        } else { listeners[method]!! }
    }


    fun addListener(method: String, listener: MethodChannelListener) { getListeners(method).add(listener) }

    /**
     * A null messenger does nothing, and later calls keep queueing. Otherwise queued calls are
     * sent in the order they were made, once: the queue is emptied for the next attach.
     */
    fun attach(binaryMessenger: BinaryMessenger?) {
        if (binaryMessenger != null) {
            channel = MethodChannel(binaryMessenger, channelName.stringValue).apply {
                setMethodCallHandler(this@MethodChannelWrapper)
            }
            methodsQueue.forEach {
                invokeMethod(
                        it.method,
                        it.arguments,
                        it.callback
                )
            }
            methodsQueue.clear()
        }
    }

    fun detach() {
        channel?.setMethodCallHandler(null)
        channel = null
    }

    /**
     * With no channel attached, noChannelHandler receives the arguments in place of queueing.
     * Without it, the call waits for attach.
     */
    fun invokeMethod(method: String, arguments: Map<String, *>?, callback: MethodChannelListener?, noChannelHandler: ((Map<String, *>?) -> Unit)? = null) {
        if (channel == null) {
            if (noChannelHandler !== null) { noChannelHandler.invoke(arguments) }
            else { methodsQueue.add(QueuedMethod(method, arguments, callback)) }

            return
        }
        // A null callback is replaced so a listener still receives the method name and the reply.
        val wrappedCallback = callback ?: MethodChannelListener(null)
        wrappedCallback.method = method

        // Flutter platform channel messages must be sent from the main thread.
        CoroutineScope(Dispatchers.Main).launch {
            channel!!.invokeMethod(method, arguments, wrappedCallback)
        }
    }

    /**
     * Listeners only observe the call; the reply comes from the handler. The arguments are cast to
     * a map; a call without them reaches the listeners as an empty map.
     */
    override fun onMethodCall(methodCall: MethodCall, result: MethodChannel.Result) {

        getListeners(methodCall.method).forEach { it.listener?.invoke(methodCall.arguments as Map<String, Any>? ?: emptyMap<String, Any>()) }

        (handlers[methodCall.method] ?: defaultHandler)
                .onMethodCall(methodCall, result)
    }

    fun removeHandler(method: String) { handlers.remove(method) }

    fun removeListener(method: String, listener: MethodChannelListener) { getListeners(method).remove(listener) }

    /**
     * Replaces any handler already set for this method.
     */
    fun setHandler(method: String, handler: MethodChannel.MethodCallHandler) { handlers[method] = handler }


}
