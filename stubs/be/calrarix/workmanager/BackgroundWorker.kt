// Stand-in for the Flutter workmanager plugin's worker (BackgroundWorker): the real one starts a
// headless Flutter engine to run Dart's callback, and no Dart runs here. This one hands the task to
// whatever plays Dart on the plugin's background channel and ends as Dart answers.
package be.calrarix.workmanager

import android.content.Context

import androidx.work.ListenableWorker
import androidx.work.WorkerParameters

import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.MethodChannel

import java.util.concurrent.CompletableFuture
import java.util.concurrent.Future

/** Runs one of Dart's tasks: true from Dart is success, any other answer a retry, an error a failure. */
class BackgroundWorker(context: Context, params: WorkerParameters) : ListenableWorker(context, params) {
    override fun startWork(): Future<Result> {
        val done = CompletableFuture<Result>()
        val channel = MethodChannel(FlutterEngine(applicationContext).dartExecutor, BACKGROUND_CHANNEL_NAME)
        val arguments = mapOf(
            DART_TASK_KEY to inputData.getString(DART_TASK_KEY),
            PAYLOAD_KEY to inputData.getString(PAYLOAD_KEY),
        )
        channel.invokeMethod("onResultSend", arguments, object : MethodChannel.Result {
            override fun success(result: Any?) {
                done.complete(if (result == true) Result.success() else Result.retry())
            }

            override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) {
                done.complete(Result.failure())
            }

            override fun notImplemented() {
                done.complete(Result.failure())
            }
        })
        return done
    }

    companion object {
        const val BACKGROUND_CHANNEL_NAME = "be.calrarix.workmanager/background_channel_work_manager"
        const val DART_TASK_KEY = "be.calrarix.workmanager.DART_TASK"
        const val PAYLOAD_KEY = "be.calrarix.workmanager.INPUT_DATA"
    }
}
