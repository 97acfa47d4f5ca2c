/*
 * Routes a cancel call to the matching WM method, passing the unique name or tag when the call
 * carries one, then answers the Flutter channel with true.
 */
package be.calrarix.workmanager

import android.content.Context

import io.flutter.plugin.common.MethodChannel

internal object UnregisterTaskHandler : CallHandler<WorkManagerCall.CancelTask> {
    override fun handle(
        context: Context,
        convertedCall: WorkManagerCall.CancelTask,
        result: MethodChannel.Result,
    ) {
        when (convertedCall) {
            is WorkManagerCall.CancelTask.ByUniqueName -> WM.cancelByUniqueName(
                context,
                convertedCall.uniqueName,
            )
            is WorkManagerCall.CancelTask.ByTag -> WM.cancelByTag(context, convertedCall.tag)
            WorkManagerCall.CancelTask.All -> WM.cancelAll(context)
        }
        // The answer is sent only after the WM call returns, and the exhaustive when lets every
        // cancel kind reach it.
        result.success()
    }
}
