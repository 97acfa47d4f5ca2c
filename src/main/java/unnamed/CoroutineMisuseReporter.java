package unnamed;

/**
 * Raised by the view-binding classes when a layout lacks a view they require.
 */
public final class CoroutineMisuseReporter {
    private CoroutineMisuseReporter() {
    }

    public static void fail(String message) {
        throw new NullPointerException(message);
    }

    public static void report(String message) {
        throw new NullPointerException(message);
    }
}
