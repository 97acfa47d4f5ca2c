/*
 * Copies the combat log file that an ACTION_VIEW intent opens the app with into the cache
 * directory, and keeps the path of the newest copy for later pickup. capture raises an in-flight
 * counter on the calling thread and queues the copy on a single worker thread. The worker posts
 * its result to the main thread, which replaces and deletes any earlier pending copy or records a
 * failure. Callers can poll isCapturing, read the path with peek or take, and check consumeError.
 */
package com.evvofen.WarThunderCompanion.imports

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.OpenableColumns
import android.util.Log
import java.io.File
import java.io.FileFilter
import java.io.FileOutputStream
import java.io.InputStream
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

object PendingCombatLogImportStore {

    private const val TAG = "PendingCombatLogImport"
    private const val PREFIX = "pending_combat_log_import_"
    private const val SUFFIX = ".wtab"
    /**
     * 64 MiB (67,108,864 bytes); a copy that grows past this is deleted and rejected.
     */
    private const val MAX_FILE_BYTES = 64L * 1024 * 1024

    private var pendingPath: String? = null
    private val mainHandler = Handler(Looper.getMainLooper())
    private val ioExecutor = Executors.newSingleThreadExecutor()
    /**
     * Counts captures that were started but not yet reported. capture increments it, and only
     * onCaptureResult decrements it.
     */
    private val inFlight = AtomicInteger(0)
    private val lastFailed = AtomicBoolean(false)
    /**
     * Makes the sweep of leftover prefixed files run once per process, on the first capture.
     */
    private val orphansSwept = AtomicBoolean(false)

    fun capture(context: Context, intent: Intent?) {
        if (intent?.action != Intent.ACTION_VIEW) return
        val uri = intent.data ?: return
        val scheme = uri.scheme
        if (scheme != "content" && scheme != "file") return
        val appContext = context.applicationContext
        // The counter is raised before queuing, so isCapturing is already true before the worker
        // starts.
        inFlight.incrementAndGet()
        ioExecutor.execute { captureUri(appContext, uri) }
    }

    // Runs on ioExecutor; the result is always delivered on the main thread.
    private fun captureUri(context: Context, uri: Uri) {
        var path: String? = null
        // This starts true, so an exception or an unreadable stream counts as a failure. It is
        // cleared only for a skipped non-wtab file or a finished copy.
        var failed = true
        try {
            if (orphansSwept.compareAndSet(false, true)) {
                cleanupOrphans(context.cacheDir)
            }
            if (!isWtab(context, uri)) {
                Log.w(TAG, "Intent target is not a .wtab file, skipping")
                failed = false
                return
            }
            val dest = File(context.cacheDir, PREFIX + System.nanoTime() + SUFFIX)
            // A null stream from openInputStream becomes false and takes the unreadable path.
            val copied = context.contentResolver.openInputStream(uri)?.use { input ->
                copyBounded(input, dest, MAX_FILE_BYTES)
            } ?: false
            if (!copied) {
                Log.w(TAG, "Import file is unreadable or exceeds $MAX_FILE_BYTES bytes, skipping")
                return
            }
            path = dest.absolutePath
            failed = false
        } catch (e: Exception) {
            Log.e(TAG, "Failed to capture combat log import file", e)
        } finally {
            // Posting from finally means the early returns and exceptions also reach
            // onCaptureResult and release inFlight.
            mainHandler.post { onCaptureResult(path, failed) }
        }
    }

    private fun onCaptureResult(path: String?, failed: Boolean) {
        // A skipped non-wtab file arrives with a null path and failed false, so it leaves both the
        // pending file and the error flag untouched.
        if (path != null) {
            deletePending()
            pendingPath = path
            lastFailed.set(false)
        } else if (failed) {
            lastFailed.set(true)
        }
        inFlight.decrementAndGet()
    }

    fun peek(): String? = pendingPath

    fun take(): String? {
        val path = pendingPath
        pendingPath = null
        return path
    }

    /**
     * Reports a failure once, returning true and clearing the flag in one atomic step.
     */
    fun consumeError(): Boolean = lastFailed.getAndSet(false)

    fun isCapturing(): Boolean = inFlight.get() > 0

    private fun cleanupOrphans(cacheDir: File) {
        val orphans = cacheDir.listFiles(FileFilter { file -> file.name.startsWith(PREFIX) }) ?: return
        for (orphan in orphans) {
            try {
                orphan.delete()
            } catch (e: Exception) {
                Log.w(TAG, "Failed to delete orphaned import file ${orphan.name}", e)
            }
        }
    }

    private fun copyBounded(input: InputStream, dest: File, maxBytes: Long): Boolean {
        try {
            FileOutputStream(dest).use { out ->
                val buffer = ByteArray(8192)
                var total = 0L
                var read = input.read(buffer)
                while (read >= 0) {
                    // The total is checked before writing, so an oversized stream's file is
                    // deleted after at most the limit has been written.
                    total += read
                    if (total > maxBytes) {
                        dest.delete()
                        return false
                    }
                    out.write(buffer, 0, read)
                    read = input.read(buffer)
                }
                return true
            }
        } catch (e: Exception) {
            // Removes the partial file, then rethrows so that captureUri logs the error and
            // reports a failure.
            dest.delete()
            throw e
        }
    }

    private fun deletePending() {
        val path = pendingPath ?: return
        pendingPath = null
        try {
            File(path).delete()
        } catch (e: Exception) {
            Log.e(TAG, "Failed to delete superseded import file", e)
        }
    }

    private fun isWtab(context: Context, uri: Uri): Boolean {
        val name = if (uri.scheme == "content") {
            queryDisplayName(context, uri) ?: uri.lastPathSegment
        } else {
            uri.lastPathSegment
        }
        // Compares the text after the last dot without regard to case, so "a.WTAB" matches. A name
        // with no dot is compared whole, and a null name never matches.
        return name?.substringAfterLast('.').equals("wtab", ignoreCase = true)
    }

    private fun queryDisplayName(context: Context, uri: Uri): String? {
        return try {
            // Any query error yields null, and isWtab then falls back to the URI's last path
            // segment.
            context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)
                    ?.use { cursor ->
                        if (cursor.moveToFirst()) {
                            val idx = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                            if (idx >= 0) cursor.getString(idx) else null
                        } else null
                    }
        } catch (e: Exception) {
            null
        }
    }
}
