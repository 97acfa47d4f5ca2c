// Stand-in for androidx.multidex:multidex (androidx.multidex.MultiDexApplication); the real library
// is an AAR, not served as a jar here.
package androidx.multidex;

import android.app.Application;
import android.content.Context;

/**
 * An Application that installs MultiDex as its base context is attached.
 */
public class MultiDexApplication extends Application {
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }
}
