// Stand-in for androidx.multidex:multidex (androidx.multidex.MultiDex); the real library is an AAR,
// not served as a jar here.
package androidx.multidex;

import android.content.Context;

/**
 * Loading secondary dex files is a Dalvik matter; on the JVM every class is already on the class
 * path, so there is nothing to install.
 */
public final class MultiDex {
    private MultiDex() {
    }

    public static void install(Context context) {
    }
}
