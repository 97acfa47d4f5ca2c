package unnamed;

/**
 * Throws an IllegalArgumentException with the given message.
 */
public final class ThrowHelper {
    private ThrowHelper() {
    }

    public static void throwWithMessage(String message) {
        throw new IllegalArgumentException(message);
    }
}
