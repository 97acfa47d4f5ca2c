// Stand-in for androidx.work:work-runtime (ExistingWorkPolicy); the real library is an AAR that is not served
// as a jar here.
package androidx.work;

/** What enqueueUniqueWork does when unfinished work with the same name exists. */
public enum ExistingWorkPolicy {
    /** Cancel the existing work and enqueue the new one. */
    REPLACE,
    /** Keep the existing work and drop the new one. */
    KEEP,
    /** Run the new work after the existing work; it fails or is cancelled if that does. */
    APPEND,
    /** Like APPEND, but start a fresh chain if the existing work failed or was cancelled. */
    APPEND_OR_REPLACE
}
