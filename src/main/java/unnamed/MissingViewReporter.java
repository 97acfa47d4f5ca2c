package unnamed;

/**
 * Raised by the view-binding classes when a layout lacks a view they require.
 */
public final class MissingViewReporter {
    private MissingViewReporter() {
    }

    public static void fail(String message) {
        throw new NullPointerException(message);
    }

    public static void report(String message) {
        throw new NullPointerException(message);
    }
}
