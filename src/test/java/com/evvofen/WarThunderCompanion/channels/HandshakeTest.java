/*
 * Checks the handshake on the channel Host.PREFIX + "handshake". Native sends onReady to Dart at
 * engine start and treats its channels as unconnected until Dart calls onReady back. Until then
 * utils answers notImplemented while init already answers. A call native makes before the answer
 * is queued, delivered when Dart answers, and not delivered again to a later engine. Host's
 * automatic answer is turned off so each test decides when Dart answers.
 */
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodChannel;
import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class HandshakeTest {
    private static final String HANDSHAKE = Host.PREFIX + "handshake";
    private Host dart;

    @Before
    public void dartThatWaits() {
        dart = new Host(null);
        // Without this Host would answer onReady at once and the unconnected state could not be
        // seen.
        dart.answerHandshake = false;
    }

    @Test
    public void engineStartSendsOnReadyAndDartsAnswerAttachesTheHandshakeChannels() {
        // Creating the application is enough for native to send onReady to Dart; no activity is
        // started.
        RuntimeEnvironment.getApplication();
        Host.idle(50);
        assertTrue(dart.received.contains("dart handshake onReady null"));
        assertFalse(MethodChannelManager.Companion.getInstance().isConnected());
        // Before Dart's answer, utils is not attached and replies notImplemented, while init
        // already serves getBuildInfo.
        assertEquals("notImplemented", dart.call("utils", "getLocalIp", null));
        assertTrue(dart.call("init", "getBuildInfo", null).startsWith("reply {"));

        // Plays Dart's answer: onReady on the handshake channel, with no result callback.
        Host.engine().getDartExecutor().callNative(HANDSHAKE, "onReady", null, null);
        Host.idle(50);
        assertTrue(MethodChannelManager.Companion.getInstance().isConnected());
        assertTrue(dart.call("utils", "getLocalIp", null).startsWith("reply {\"ip\":"));
    }

    @Test
    public void callsMadeBeforeTheHandshakeAreDeliveredWhenDartAnswers() {
        // A separate manager and engine, so the queue is this test's own and not the app's
        // singleton's.
        MethodChannelManager manager = new MethodChannelManager();
        FlutterEngine engine = new FlutterEngine(RuntimeEnvironment.getApplication());
        manager.onCreateFlutterEngine(engine);
        manager.invokeMethod(MethodChannelFilter.MainScreen_goToScreen, Collections.singletonMap("screen", "SQUADS"), null, null);
        Host.idle(50);
        String delivered = "dart mainScreen goToScreen {\"screen\":\"SQUADS\"}";
        // The call was made before the handshake, so it must still be held after idling.
        assertFalse(dart.received.contains(delivered));

        engine.getDartExecutor().callNative(HANDSHAKE, "onReady", null, null);
        Host.idle(50);
        assertTrue(dart.received.contains(delivered));

        // A new engine attaches the channels again; the queued call was delivered already.
        FlutterEngine next = new FlutterEngine(RuntimeEnvironment.getApplication());
        manager.onCreateFlutterEngine(next);
        next.getDartExecutor().callNative(HANDSHAKE, "onReady", null, null);
        Host.idle(50);
        // The second engine's handshake must not send the queued call again; it is counted exactly
        // once.
        assertEquals(1, Collections.frequency(dart.received, delivered));
    }

    @Test
    public void aListenedCallWithoutArgumentsReachesTheListenerAndItsHandler() {
        MethodChannelManager manager = new MethodChannelManager();
        FlutterEngine engine = new FlutterEngine(RuntimeEnvironment.getApplication());
        manager.onCreateFlutterEngine(engine);
        List<Map<?, ?>> heard = new ArrayList<>();
        // The listener hears the call's arguments, and the handler set below gives the reply.
        manager.addListener(MethodChannelFilter.Init_getBuildInfo, new MethodChannelListener(map -> {
            heard.add(map);
            return Unit.INSTANCE;
        }, null));
        manager.setHandler(MethodChannelFilter.Init_getBuildInfo, (call, result) -> result.success("handled"));
        List<Object> replies = new ArrayList<>();
        // The call carries null arguments.
        engine.getDartExecutor().callNative(Host.PREFIX + "init", "getBuildInfo", null, new MethodChannel.Result() {
            @Override public void success(Object result) { replies.add(result); }
            @Override public void error(String code, String message, Object details) { replies.add("error " + message); }
            @Override public void notImplemented() { replies.add("notImplemented"); }
        });
        Host.idle(50);
        assertEquals(Collections.singletonList("handled"), replies);
        // The handler's reply reaches the caller, and the listener hears an empty map for the null
        // arguments.
        assertEquals(Collections.singletonList(Collections.emptyMap()), heard);
    }
}
