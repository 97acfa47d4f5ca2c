// Stand-in for the Flutter workmanager plugin's call handlers (CallHandler, InitializeHandler,
// RegisterTaskHandler, FailedTaskHandler, UnknownTaskHandler), which the project's copy of the
// plugin's handler (src/main/java/be/calrarix/workmanager) calls but does not hold.
package be.calrarix.workmanager

import android.content.Context

import io.flutter.plugin.common.MethodChannel

/** Carries out one kind of [WorkManagerCall] and answers Dart through result. */
internal interface CallHandler<T : WorkManagerCall> {
    fun handle(context: Context, convertedCall: T, result: MethodChannel.Result)
}

/** Keeps Dart's callback handle in the app's preferences; registering needs it. */
internal object InitializeHandler : CallHandler<WorkManagerCall.Initialize> {
    private const val PREFERENCES = "be.calrarix.workmanager"
    private const val CALLBACK_HANDLE = "callback_handle"

    override fun handle(context: Context, convertedCall: WorkManagerCall.Initialize, result: MethodChannel.Result) {
        preferences(context).edit().putLong(CALLBACK_HANDLE, convertedCall.callbackHandle).apply()
        result.success()
    }

    fun isInitialized(context: Context) = preferences(context).contains(CALLBACK_HANDLE)

    private fun preferences(context: Context) = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
}

/** Enqueues the task, once Dart has called initialize. */
internal object RegisterTaskHandler : CallHandler<WorkManagerCall.RegisterTask> {
    override fun handle(context: Context, convertedCall: WorkManagerCall.RegisterTask, result: MethodChannel.Result) {
        if (!InitializeHandler.isInitialized(context)) {
            result.error("1", "The workmanager was not initialized: call initialize before registering a task", null)
            return
        }
        when (convertedCall) {
            is WorkManagerCall.RegisterTask.OneOffTask -> WM.enqueueOneOffTask(context, convertedCall)
            is WorkManagerCall.RegisterTask.PeriodicTask -> WM.enqueuePeriodicTask(context, convertedCall)
        }
        result.success()
    }
}

/** Answers a call whose arguments could not be read with the error code. */
internal class FailedTaskHandler(private val code: String) : CallHandler<WorkManagerCall.Failed> {
    override fun handle(context: Context, convertedCall: WorkManagerCall.Failed, result: MethodChannel.Result) {
        result.error(code, null, null)
    }
}

internal object UnknownTaskHandler : CallHandler<WorkManagerCall.Unknown> {
    override fun handle(context: Context, convertedCall: WorkManagerCall.Unknown, result: MethodChannel.Result) {
        result.notImplemented()
    }
}
