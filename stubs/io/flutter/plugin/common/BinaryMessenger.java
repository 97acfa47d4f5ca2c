// Stand-in for the Flutter embedding (plugin API BinaryMessenger): the real Flutter engine cannot
// run on the JVM under Robolectric. Messages are not encoded to bytes here; method calls are passed
// in memory, so this interface carries method calls instead of byte buffers.
package io.flutter.plugin.common;

public interface BinaryMessenger {
    /** Registers the handler for calls arriving from Dart on the channel; null removes it. */
    void setMethodCallHandler(String channel, MethodChannel.MethodCallHandler handler);

    /** Sends a native call to the Dart side; the reply (if any) comes back through result. */
    void sendMethodCall(String channel, String method, Object arguments, MethodChannel.Result result);
}
