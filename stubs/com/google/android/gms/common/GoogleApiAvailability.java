// Stand-in for Google Play services base (com.google.android.gms:play-services-base): not served
// as a jar here, and Google Play services can't be reached. The stand-ins of the Google services
// this app uses always work, so they are reported as available.
package com.google.android.gms.common;

import android.content.Context;

public class GoogleApiAvailability {
    private static final GoogleApiAvailability INSTANCE = new GoogleApiAvailability();

    GoogleApiAvailability() {
    }

    public static GoogleApiAvailability getInstance() {
        return INSTANCE;
    }

    public int isGooglePlayServicesAvailable(Context context) {
        return ConnectionResult.SUCCESS;
    }
}
