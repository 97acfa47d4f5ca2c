// Stand-in for the Flutter workmanager plugin's WorkManager calls (WM), which the project's copy of
// the plugin's handler (src/main/java/be/calrarix/workmanager) calls but does not hold.
package be.calrarix.workmanager

import android.content.Context

import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkRequest

import java.util.concurrent.TimeUnit

/** Puts Dart's tasks into WorkManager as [BackgroundWorker] work, and cancels them. */
object WM {
    internal fun enqueueOneOffTask(context: Context, task: WorkManagerCall.RegisterTask.OneOffTask) {
        val request = OneTimeWorkRequest.Builder(BackgroundWorker::class.java).describe(task).build()
        context.workManager().enqueueUniqueWork(task.uniqueName, task.existingWorkPolicy, request)
    }

    internal fun enqueuePeriodicTask(context: Context, task: WorkManagerCall.RegisterTask.PeriodicTask) {
        val request = PeriodicWorkRequest.Builder(BackgroundWorker::class.java, task.frequencySeconds, TimeUnit.SECONDS)
            .describe(task)
            .build()
        context.workManager().enqueueUniquePeriodicWork(task.uniqueName, task.existingWorkPolicy, request)
    }

    fun cancelByUniqueName(context: Context, uniqueName: String) = context.workManager().cancelUniqueWork(uniqueName)

    fun cancelByTag(context: Context, tag: String) = context.workManager().cancelAllWorkByTag(tag)

    fun cancelAll(context: Context) = context.workManager().cancelAllWork()

    private fun <B : WorkRequest.Builder<*, *>> B.describe(task: WorkManagerCall.RegisterTask): B {
        val input = Data.Builder().putString(BackgroundWorker.DART_TASK_KEY, task.taskName)
        task.payload?.let { input.putString(BackgroundWorker.PAYLOAD_KEY, it) }
        setInputData(input.build())
        setInitialDelay(task.initialDelaySeconds, TimeUnit.SECONDS)
        setConstraints(task.constraints)
        task.backoff?.let { setBackoffCriteria(it.policy, it.delayMillis, TimeUnit.MILLISECONDS) }
        task.tag?.let { addTag(it) }
        return this
    }
}
