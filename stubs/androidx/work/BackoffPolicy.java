// Stand-in for androidx.work:work-runtime (BackoffPolicy); the real library is an AAR that is not served
// as a jar here.
package androidx.work;

/** How the wait before retrying grows with each attempt. */
public enum BackoffPolicy {
    /** The delay doubles with each attempt. */
    EXPONENTIAL,
    /** The delay grows by the initial delay with each attempt. */
    LINEAR
}
