// Stand-in for the Flutter workmanager plugin's call types (WorkManagerCall), which the project's
// copy of the plugin's handler (src/main/java/be/calrarix/workmanager) calls but does not hold.
package be.calrarix.workmanager

import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy

/** What Dart asked for on the plugin's channel, read from the MethodCall by [Extractor]. */
sealed class WorkManagerCall {
    /** Dart hands over the handle of its background callback; tasks can be registered after. */
    data class Initialize(val callbackHandle: Long) : WorkManagerCall()

    sealed class RegisterTask : WorkManagerCall() {
        abstract val uniqueName: String
        abstract val taskName: String
        abstract val tag: String?
        abstract val initialDelaySeconds: Long
        abstract val constraints: Constraints
        abstract val backoff: Backoff?
        abstract val payload: String?

        data class OneOffTask(
            override val uniqueName: String,
            override val taskName: String,
            override val tag: String?,
            val existingWorkPolicy: ExistingWorkPolicy,
            override val initialDelaySeconds: Long,
            override val constraints: Constraints,
            override val backoff: Backoff?,
            override val payload: String?,
        ) : RegisterTask()

        data class PeriodicTask(
            override val uniqueName: String,
            override val taskName: String,
            override val tag: String?,
            val existingWorkPolicy: ExistingPeriodicWorkPolicy,
            val frequencySeconds: Long,
            override val initialDelaySeconds: Long,
            override val constraints: Constraints,
            override val backoff: Backoff?,
            override val payload: String?,
        ) : RegisterTask()
    }

    sealed class CancelTask : WorkManagerCall() {
        data class ByUniqueName(val uniqueName: String) : CancelTask()

        data class ByTag(val tag: String) : CancelTask()

        object All : CancelTask()
    }

    /** A call whose arguments could not be read; code is the error code Dart gets back. */
    class Failed(val code: String) : WorkManagerCall()

    object Unknown : WorkManagerCall()
}

/** How a task's retries are spaced. */
data class Backoff(val policy: BackoffPolicy, val delayMillis: Long)
