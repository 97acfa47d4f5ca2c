// Stand-in for androidx.work:work-runtime (NetworkType); the real library is an AAR that is not served
// as a jar here.
package androidx.work;

/** The kind of network a work request needs. */
public enum NetworkType {
    NOT_REQUIRED,
    CONNECTED,
    UNMETERED,
    NOT_ROAMING,
    METERED,
    TEMPORARILY_UNMETERED
}
