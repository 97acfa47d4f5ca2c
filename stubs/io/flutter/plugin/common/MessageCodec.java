// Stand-in for the Flutter embedding (plugin API MessageCodec): the real Flutter engine cannot run
// on the JVM under Robolectric. Messages stay in memory, so nothing is encoded; this is only a type.
package io.flutter.plugin.common;

public interface MessageCodec<T> {
}
