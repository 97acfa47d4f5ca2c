// Stand-in for Google Play services base (com.google.android.gms:play-services-base): not served
// as a jar here, and Google Play services can't be reached. Only the result codes used.
package com.google.android.gms.common;

public final class ConnectionResult {
    public static final int SUCCESS = 0;
    public static final int SERVICE_MISSING = 1;

    private ConnectionResult() {
    }
}
