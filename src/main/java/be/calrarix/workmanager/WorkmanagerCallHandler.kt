/*
 * Receives Flutter method calls, turns each into a WorkManagerCall through Extractor and hands it,
 * with the stored context and the result, to the handler for its kind. Handlers share two helpers:
 * a success shortcut and a WorkManager lookup.
 */
package be.calrarix.workmanager

import android.content.Context

import androidx.work.WorkManager

import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

class WorkmanagerCallHandler(
    private val ctx: Context,
) : MethodChannel.MethodCallHandler {
    @Suppress("DuplicatedCode")
    override fun onMethodCall(
        call: MethodCall,
        result: MethodChannel.Result,
    ) {
        // The when is exhaustive over the five call kinds, so each call gets exactly one handler.
        // A Failed call builds a new handler each time, carrying its error code.
        when (val workManagerCall = Extractor.extractWorkManagerCallFromRawMethodName(call)) {
            is WorkManagerCall.Initialize -> InitializeHandler.handle(ctx, workManagerCall, result)
            is WorkManagerCall.RegisterTask -> RegisterTaskHandler.handle(
                ctx,
                workManagerCall,
                result,
            )
            is WorkManagerCall.CancelTask -> UnregisterTaskHandler.handle(
                ctx,
                workManagerCall,
                result,
            )
            is WorkManagerCall.Failed -> FailedTaskHandler(
                workManagerCall.code,
            ).handle(ctx, workManagerCall, result)
            is WorkManagerCall.Unknown -> UnknownTaskHandler.handle(ctx, workManagerCall, result)
        }
    }
}

/**
 * Answers a call with true, which is how the cancel handler reports success.
 */
internal fun MethodChannel.Result.success() = success(true)

/**
 * Gets the WorkManager instance for this context.
 */
internal fun Context.workManager() = WorkManager.getInstance(this)
