package unnamed;

/**
 * Names a platform view's own channel: the prefix followed by the view id.
 */
public final class PluginChannelNames {
    private PluginChannelNames() {
    }

    public static String channelName(int id, String prefix) {
        return prefix + id;
    }
}
