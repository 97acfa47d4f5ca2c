// Stand-in for the Flutter embedding (plugin API StandardMessageCodec): the real Flutter engine
// cannot run on the JVM under Robolectric. Messages stay in memory, so this codec encodes nothing.
package io.flutter.plugin.common;

public class StandardMessageCodec implements MessageCodec<Object> {
    public static final StandardMessageCodec INSTANCE = new StandardMessageCodec();
}
