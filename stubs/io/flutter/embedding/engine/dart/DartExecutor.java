// Stand-in for the Flutter embedding (DartExecutor): the real Flutter engine cannot run on the JVM
// under Robolectric, so no Dart code runs. Channels are kept in memory: native calls go to a
// settable DartSide (the launcher or a test), and callNative delivers calls "from Dart" to the
// handler set on a channel. Everything runs on the main looper thread, as in Flutter.
package io.flutter.embedding.engine.dart;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class DartExecutor implements BinaryMessenger {
    private static final String TAG = "DartExecutor";

    /** Whatever plays Dart: receives calls made by native code through a MethodChannel. */
    public interface DartSide {
        /** result is never null; replies to it are dropped when the native caller passed none. */
        void onNativeCall(String channel, String method, Object arguments, MethodChannel.Result result);
    }

    private static volatile DartSide dartSide;

    private final Map<String, MethodChannel.MethodCallHandler> handlers = new ConcurrentHashMap<>();
    private volatile DartEntrypoint entrypoint;

    /** Calls made before a Dart side was set wait here, as Dart picks them up once it runs. */
    private static final List<Runnable> waiting = new ArrayList<>();

    public static void setDartSide(DartSide side) {
        List<Runnable> pending;
        synchronized (waiting) {
            dartSide = side;
            pending = new ArrayList<>(waiting);
            waiting.clear();
        }
        if (side != null) {
            pending.forEach(DartExecutor::runOnMain);
        }
    }

    public static DartSide getDartSide() {
        return dartSide;
    }

    public void executeDartEntrypoint(DartEntrypoint dartEntrypoint) {
        entrypoint = dartEntrypoint;
        Log.i(TAG, "Dart entrypoint " + dartEntrypoint + " recorded (no Dart runs in this stand-in)");
    }

    public boolean isExecutingDart() {
        return entrypoint != null;
    }

    public BinaryMessenger getBinaryMessenger() {
        return this;
    }

    @Override
    public void setMethodCallHandler(String channel, MethodChannel.MethodCallHandler handler) {
        if (handler == null) {
            handlers.remove(channel);
        } else {
            handlers.put(channel, handler);
        }
    }

    public boolean hasMethodCallHandler(String channel) {
        return handlers.containsKey(channel);
    }

    @Override
    public void sendMethodCall(String channel, String method, Object arguments, MethodChannel.Result result) {
        final MethodChannel.Result reply = onMain(result);
        synchronized (waiting) {
            if (dartSide == null) {
                Log.i(TAG, "No Dart side yet; holding call " + channel + "#" + method);
                waiting.add(() -> dartSide.onNativeCall(channel, method, arguments, reply));
                return;
            }
        }
        runOnMain(() -> dartSide.onNativeCall(channel, method, arguments, reply));
    }

    /**
     * Plays a call from Dart: the handler set on the channel gets it on the main looper thread.
     * With no handler the result gets notImplemented(). result may be null.
     */
    public void callNative(String channel, String method, Object arguments, MethodChannel.Result result) {
        final MethodChannel.Result reply = onMain(result);
        runOnMain(() -> {
            MethodChannel.MethodCallHandler handler = handlers.get(channel);
            if (handler == null) {
                reply.notImplemented();
                return;
            }
            try {
                handler.onMethodCall(new MethodCall(method, arguments), reply);
            } catch (RuntimeException e) {
                Log.e(TAG, "Handler failed for " + channel + "#" + method, e);
                reply.error("error", e.getMessage(), Log.getStackTraceString(e));
            }
        });
    }

    private static void runOnMain(Runnable task) {
        Looper main = Looper.getMainLooper();
        if (Looper.myLooper() == main) {
            task.run();
        } else {
            new Handler(main).post(task);
        }
    }

    /** Wraps a reply so it is delivered on the main looper thread; null becomes a no-op. */
    private static MethodChannel.Result onMain(MethodChannel.Result target) {
        return new MethodChannel.Result() {
            @Override
            public void success(Object result) {
                if (target != null) {
                    runOnMain(() -> target.success(result));
                }
            }

            @Override
            public void error(String errorCode, String errorMessage, Object errorDetails) {
                if (target != null) {
                    runOnMain(() -> target.error(errorCode, errorMessage, errorDetails));
                }
            }

            @Override
            public void notImplemented() {
                if (target != null) {
                    runOnMain(target::notImplemented);
                }
            }
        };
    }

    public static class DartEntrypoint {
        public final String pathToBundle;
        public final String dartEntrypointFunctionName;

        public DartEntrypoint(String pathToBundle, String dartEntrypointFunctionName) {
            this.pathToBundle = pathToBundle;
            this.dartEntrypointFunctionName = dartEntrypointFunctionName;
        }

        public static DartEntrypoint createDefault() {
            return new DartEntrypoint("flutter_assets", "main");
        }

        @Override
        public String toString() {
            return pathToBundle + ":" + dartEntrypointFunctionName;
        }
    }
}
