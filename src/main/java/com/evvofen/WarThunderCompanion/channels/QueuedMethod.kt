/*
 * Holds one channel call, with its arguments and callback, until a channel is attached.
 */
package com.evvofen.WarThunderCompanion.channels

internal class QueuedMethod(val method: String, val arguments: Map<String, *>?, val callback: MethodChannelListener?)
