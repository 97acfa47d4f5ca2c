package com.evvofen.WarThunderCompanion.channels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.evvofen.WarThunderCompanion.Host;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.Collections;

import io.flutter.embedding.engine.FlutterEngine;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class HandshakeTest {
    private static final String HANDSHAKE = Host.PREFIX + "handshake";
    private Host dart;

    @Before
    public void dartThatWaits() {
        dart = new Host(null);
        dart.answerHandshake = false;
    }

    @Test
    public void engineStartSendsOnReadyAndDartsAnswerAttachesTheHandshakeChannels() {
        RuntimeEnvironment.getApplication();
        Host.idle(50);
        assertTrue(dart.received.contains("dart handshake onReady null"));
        assertFalse(MethodChannelManager.Companion.getInstance().isConnected());
        assertEquals("notImplemented", dart.call("utils", "getLocalIp", null));
        assertTrue(dart.call("init", "getBuildInfo", null).startsWith("reply {"));

        Host.engine().getDartExecutor().callNative(HANDSHAKE, "onReady", null, null);
        Host.idle(50);
        assertTrue(MethodChannelManager.Companion.getInstance().isConnected());
        assertTrue(dart.call("utils", "getLocalIp", null).startsWith("reply {\"ip\":"));
    }

    @Test
    public void callsMadeBeforeTheHandshakeAreDeliveredWhenDartAnswers() {
        MethodChannelManager manager = new MethodChannelManager();
        FlutterEngine engine = new FlutterEngine(RuntimeEnvironment.getApplication());
        manager.onCreateFlutterEngine(engine);
        manager.invokeMethod(MethodChannelFilter.MainScreen_goToScreen, Collections.singletonMap("screen", "SQUADS"), null, null);
        Host.idle(50);
        String delivered = "dart mainScreen goToScreen {\"screen\":\"SQUADS\"}";
        assertFalse(dart.received.contains(delivered));

        engine.getDartExecutor().callNative(HANDSHAKE, "onReady", null, null);
        Host.idle(50);
        assertTrue(dart.received.contains(delivered));
    }
}
