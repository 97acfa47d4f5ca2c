// Stand-in for androidx.work:work-runtime (OutOfQuotaPolicy); the real library is an AAR that is not served
// as a jar here.
package androidx.work;

/** What an expedited request does when the app has no expedited quota left. */
public enum OutOfQuotaPolicy {
    RUN_AS_NON_EXPEDITED_WORK_REQUEST,
    DROP_WORK_REQUEST
}
