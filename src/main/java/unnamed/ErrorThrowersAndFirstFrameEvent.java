/*
 * Collects static helpers that build a message and throw a specific exception, plus two that
 * return the platform TopicsManager class or cast an object to it. It also implements
 * ListenerSet.Event so each Player.Listener is told the first frame was rendered. Every throwing
 * helper ends in a throw, so none of them returns normally.
 */
package unnamed;

import android.adservices.topics.TopicsManager;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

import java.io.FileNotFoundException;
import java.util.NoSuchElementException;

public final class ErrorThrowersAndFirstFrameEvent implements ListenerSet.Event {
    public static Class getTopicsManagerClass() {
        return TopicsManager.class;
    }

    public static void throwUnsupported() {
        throw new UnsupportedOperationException();
    }

    public static void throwIndexWriteLong(int character, long index) {
        // The int is cast to char before concatenation, so (65, 3L) gives "Failed writing A at
        // index 3" rather than printing 65.
        throw new ArrayIndexOutOfBoundsException("Failed writing " + ((char) character) + " at index " + index);
    }

    /**
     * Completes a message the caller has already begun in builder, and mutates that builder. A
     * builder holding "x" with minimum 5 yields "x is less than minimum 5.".
     */
    public static void throwLessThanMinimum(StringBuilder builder, Object minimum) {
        builder.append(" is less than minimum ");
        builder.append(minimum);
        builder.append('.');
        throw new IllegalArgumentException(builder.toString());
    }

    public static void throwIllegalState(Throwable cause) {
        throw new IllegalStateException(cause);
    }

    public static void throwIndexWriteInt(int character, int index) {
        throw new ArrayIndexOutOfBoundsException("Failed writing " + ((char) character) + " at index " + index);
    }

    public static void throwFormatted(String format, Object[] args) {
        // If format and args disagree, String.format throws its own formatting exception, and that
        // exception escapes instead of this one.
        throw new ArrayIndexOutOfBoundsException(String.format(format, args));
    }

    public static void throwIndexWriteChar(int character, int index) {
        throw new ArrayIndexOutOfBoundsException("Failed writing " + ((char) character) + " at index " + index);
    }

    public static void throwNoSuchElement(String message) {
        throw new NoSuchElementException(message);
    }

    /**
     * Casts each listener to Player.Listener, so the set must hold only such listeners or delivery
     * fails with ClassCastException.
     */
    @Override
    public void invoke(Object listener) {
        ((Player.Listener) listener).onRenderedFirstFrame();
    }

    public static void throwRuntime(String message) {
        throw new RuntimeException(message);
    }

    public static void throwRuntimeWithDetail(String message, Object detail) {
        StringBuilder builder = new StringBuilder(message);
        builder.append(detail);
        throw new RuntimeException(builder.toString());
    }

    public static void throwInvalidFieldNumber(int fieldNumber) {
        throw new IllegalArgumentException(fieldNumber + " is not a valid field number.");
    }

    public static TopicsManager asTopicsManager(Object obj) {
        return (TopicsManager)obj;
    }

    public static void throwIllegalArgumentWithParts(Object first, Object second, Object third) {
        // The parts are joined with no separator, so ("a", 1, null) gives "a1null".
        throw new IllegalArgumentException("" + first + second + third);
    }

    public static void throwFileNotFound(String message, Object detail) throws FileNotFoundException {
        StringBuilder builder = new StringBuilder(message);
        builder.append(detail);
        throw new FileNotFoundException(builder.toString());
    }

    /**
     * Appends value to the caller's partial message, so a builder holding "size " and value 7
     * gives "size 7".
     */
    public static void throwIllegalArgumentAppended(StringBuilder builder, int value) {
        builder.append(value);
        throw new IllegalArgumentException(builder.toString().toString());
    }
}
