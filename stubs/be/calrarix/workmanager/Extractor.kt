// Stand-in for the Flutter workmanager plugin's call extraction (Extractor), which the project's
// copy of the plugin's handler (src/main/java/be/calrarix/workmanager) calls but does not hold.
package be.calrarix.workmanager

import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest

import io.flutter.plugin.common.MethodCall

/** Reads a Dart call on the plugin's channel into a [WorkManagerCall]. */
object Extractor {
    fun extractWorkManagerCallFromRawMethodName(call: MethodCall): WorkManagerCall =
        try {
            when (call.method) {
                "initialize" -> WorkManagerCall.Initialize(call.argument<Number>("callbackHandle")!!.toLong())
                "registerOneOffTask" -> WorkManagerCall.RegisterTask.OneOffTask(
                    uniqueName = call.argument<String>("uniqueName")!!,
                    taskName = call.argument<String>("taskName")!!,
                    tag = call.argument<String>("tag"),
                    existingWorkPolicy = enumArgument(call, "existingWorkPolicy", ExistingWorkPolicy.KEEP),
                    initialDelaySeconds = initialDelaySeconds(call),
                    constraints = constraints(call),
                    backoff = backoff(call),
                    payload = call.argument<String>("inputData"),
                )
                "registerPeriodicTask" -> WorkManagerCall.RegisterTask.PeriodicTask(
                    uniqueName = call.argument<String>("uniqueName")!!,
                    taskName = call.argument<String>("taskName")!!,
                    tag = call.argument<String>("tag"),
                    existingWorkPolicy = enumArgument(call, "existingWorkPolicy", ExistingPeriodicWorkPolicy.KEEP),
                    frequencySeconds = call.argument<Number>("frequency")?.toLong()
                        ?: PeriodicWorkRequest.MIN_PERIODIC_INTERVAL_MILLIS / 1000,
                    initialDelaySeconds = initialDelaySeconds(call),
                    constraints = constraints(call),
                    backoff = backoff(call),
                    payload = call.argument<String>("inputData"),
                )
                "cancelTaskByUniqueName" -> WorkManagerCall.CancelTask.ByUniqueName(call.argument<String>("uniqueName")!!)
                "cancelTaskByTag" -> WorkManagerCall.CancelTask.ByTag(call.argument<String>("tag")!!)
                "cancelAllTasks" -> WorkManagerCall.CancelTask.All
                else -> WorkManagerCall.Unknown
            }
        } catch (e: RuntimeException) {
            // A missing argument or one of the wrong type.
            WorkManagerCall.Failed("Invalid parameters passed")
        }

    private fun initialDelaySeconds(call: MethodCall): Long =
        call.argument<Number>("initialDelaySeconds")?.toLong() ?: 0L

    private fun constraints(call: MethodCall): Constraints =
        Constraints.Builder()
            .setRequiredNetworkType(enumArgument(call, "networkType", NetworkType.NOT_REQUIRED))
            .setRequiresBatteryNotLow(call.argument<Boolean>("requiresBatteryNotLow") ?: false)
            .setRequiresCharging(call.argument<Boolean>("requiresCharging") ?: false)
            .setRequiresDeviceIdle(call.argument<Boolean>("requiresDeviceIdle") ?: false)
            .setRequiresStorageNotLow(call.argument<Boolean>("requiresStorageNotLow") ?: false)
            .build()

    /** None unless Dart names a policy type; the delay is given in milliseconds. */
    private fun backoff(call: MethodCall): Backoff? {
        call.argument<String>("backoffPolicyType") ?: return null
        return Backoff(
            enumArgument(call, "backoffPolicyType", BackoffPolicy.EXPONENTIAL),
            call.argument<Number>("backoffDelayInMilliseconds")?.toLong() ?: 0L,
        )
    }

    /** Dart sends enum values by name in any case; an unknown or missing name gives the default. */
    private inline fun <reified T : Enum<T>> enumArgument(call: MethodCall, key: String, default: T): T {
        val name = call.argument<String>(key)?.uppercase() ?: return default
        return enumValues<T>().firstOrNull { it.name == name } ?: default
    }
}
