// Stand-in for androidx.work:work-runtime (ExistingPeriodicWorkPolicy); the real library is an AAR that is not served
// as a jar here.
package androidx.work;

/** What enqueueUniquePeriodicWork does when unfinished work with the same name exists. */
public enum ExistingPeriodicWorkPolicy {
    /** Cancel the existing work and enqueue the new one. */
    REPLACE,
    /** Keep the existing work and drop the new one. */
    KEEP,
    /** Keep the existing work's schedule but run the new request from its next run on. */
    UPDATE,
    /** Cancel the existing work and enqueue the new one. */
    CANCEL_AND_REENQUEUE
}
