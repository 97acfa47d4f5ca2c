// Stand-in for the Flutter embedding (engine loader): the real Flutter engine and its native
// library cannot run on the JVM under Robolectric, so initialization only records that it ran.
package io.flutter.embedding.engine.loader;

import android.content.Context;

public class FlutterLoader {
    private boolean initialized;

    public void startInitialization(Context applicationContext) {
        initialized = true;
    }

    public boolean initialized() {
        return initialized;
    }
}
