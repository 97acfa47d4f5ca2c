// Stand-in for the Flutter embedding (plugin API PlatformView): the real Flutter engine cannot run
// on the JVM under Robolectric; this is only the interface native views implement.
package io.flutter.plugin.platform;

import android.view.View;

public interface PlatformView {
    View getView();

    void dispose();
}
