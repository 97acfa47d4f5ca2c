/*
 * Starts MainActivity under Robolectric with a Host that records what Dart receives. It then
 * checks that a Flutter engine is cached, that Dart got the onReady handshake, and that the init
 * channel's getBuildInfo reply carries the admin flag and the build's version code and name.
 */
package com.evvofen.WarThunderCompanion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AppStartTest {
    @Test
    public void startCachesEngineHandsShakeAndAnswersBuildInfo() {
        Host dart = new Host(null);
        Robolectric.buildActivity(MainActivity.class).setup();
        Host.idle(100);
        assertNotNull(Host.engine());
        // The handshake may be anywhere among the messages Dart received, not only first.
        assertTrue(dart.received.contains("dart handshake onReady null"));
        assertEquals("reply {\"show_admin_menu\":false,\"version_code\":245,\"version_name\":\"1.10.7\"}",
                dart.call("init", "getBuildInfo", null));
    }
}
