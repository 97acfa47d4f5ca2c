/*
 * Groups stateless static helpers: most build a message and throw a specific exception, and the
 * rest set DeletionRequest builder fields or return a FileVisitOption. The class also implements
 * five library callback interfaces. Each implemented method forwards its argument to one library
 * call, except accept, which shuts down an ExecutorService. None of the members reads or writes a
 * field. Each throwing helper completes only by throwing.
 */
package unnamed;

import android.adservices.measurement.DeletionRequest;
import android.os.Bundle;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.media3.common.util.Consumer;
import androidx.media3.exoplayer.mediacodec.LoudnessCodecController;
import androidx.media3.extractor.metadata.id3.Id3Decoder;
import androidx.work.ListenableWorker;

import io.flutter.plugins.webviewflutter.GeneratedAndroidWebView;
import io.flutter.plugins.webviewflutter.JavaScriptChannel;

import java.io.IOException;
import java.nio.file.FileVisitOption;
import java.time.Instant;
import java.util.concurrent.ExecutorService;

import kotlin.KotlinNothingValueException;
import kotlin.NoWhenBranchMatchedException;

import org.bson.codecs.configuration.CodecConfigurationException;
import org.bson.json.JsonParseException;

public final class ExceptionThrowers implements Id3Decoder.FramePredicate, GeneratedAndroidWebView.JavaScriptChannelFlutterApi.Reply, CallbackToFutureAdapter.Resolver, Consumer, LoudnessCodecController.LoudnessParameterUpdateListener {

    /**
     * Returns whatever setStart returns, so the call can be chained with further builder setters.
     */
    public static DeletionRequest.Builder setDeletionStart(DeletionRequest.Builder builder, Instant instant) {
        return builder.setStart(instant);
    }

    public static FileVisitOption followLinksOption() {
        return FileVisitOption.FOLLOW_LINKS;
    }

    public static void throwIndexOutOfBounds() {
        throw new IndexOutOfBoundsException();
    }

    /**
     * The two arguments are joined with no separator, so ("size ", 3) gives "size 3", and a null
     * argument appears as "null".
     */
    public static void throwIOException(Object first, Object second) {
        try {
            // The checked IOException is created and caught at once so that it can be rethrown
            // through sneakyThrow, which keeps this method free of a throws clause.
            throw new IOException("" + first + second);
        } catch (Throwable error) {
            // sneakyThrow always throws, so this throw statement is never reached with a value.
            throw sneakyThrow(error);
        }
    }

    /**
     * The float is appended in Float.toString form, so ("scale=", 0.5f) gives "scale=0.5".
     */
    public static void throwIllegalArgumentWithFloat(String message, float value) {
        throw new IllegalArgumentException(new StringBuilder(message).append(value).toString());
    }

    public static void throwIllegalStateWithParts(String message, Object first, Object second) {
        throw new IllegalStateException(new StringBuilder(message).append(first).append(second).toString());
    }

    /**
     * The message and the four parts are joined with no separators, and cause becomes the
     * RuntimeException's cause.
     */
    public static void throwRuntimeWithFourParts(String message, Object first, Object second, Object third, Object fourth, Throwable cause) {
        String fullMessage = new StringBuilder(message).append(first).append(second).append(third).append(fourth).toString();
        throw new RuntimeException(fullMessage, cause);
    }

    /**
     * With message "m", first "x" and second "y", the text is "mx' could not be converted to
     * milliseconds: y". Only the closing quote comes from this helper.
     */
    public static void throwMillisecondsConversionError(String message, Object first, Object second, Throwable cause) {
        String fullMessage = new StringBuilder(message).append(first).append("' could not be converted to milliseconds: ")
                .append(second).toString();
        throw new CodecConfigurationException(fullMessage, cause);
    }

    public static void throwRuntimeWithSuffix(String message, Object suffix, Throwable cause) {
        throw new RuntimeException(new StringBuilder(message).append(suffix).toString(), cause);
    }

    public static void throwIllegalStateWithCause(String message, Throwable cause) {
        throw new IllegalStateException(message, cause);
    }

    public static void throwJsonParseException(String message, Object[] args) {
        throw new JsonParseException(message, args);
    }

    /**
     * The suffix is appended to the caller's own builder before the throw, so that builder still
     * holds the extra text afterwards.
     */
    public static void throwIllegalStateFromBuilder(StringBuilder builder, Object suffix) {
        builder.append(suffix);
        String message = builder.toString();
        throw new IllegalStateException(message);
    }

    public static void throwRuntimeException(Throwable cause) {
        throw new RuntimeException(cause);
    }

    /**
     * Like setDeletionStart, this returns the builder from setEnd so further setters can be
     * chained.
     */
    public static DeletionRequest.Builder setDeletionEnd(DeletionRequest.Builder builder, Instant instant) {
        return builder.setEnd(instant);
    }

    public static void throwKotlinNothingValue() {
        throw new KotlinNothingValueException();
    }

    /**
     * The parts are joined with no separators, so ("bad ", "x", 2) gives "bad x2".
     */
    public static void throwIllegalArgumentWithParts(String message, Object first, Object second) {
        throw new IllegalArgumentException(new StringBuilder(message).append(first).append(second).toString());
    }

    public static void throwWrappedRuntime(String message, Object suffix, Throwable cause) {
        String fullMessage = new StringBuilder(message).append(suffix).toString();
        throw new RuntimeException(fullMessage, cause);
    }

    public static void throwNoWhenBranchMatched() {
        throw new NoWhenBranchMatchedException();
    }

    @Override // androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        // Passes the completer to ListenableWorker.a and returns that call's result unchanged as
        // the resolver's result.
        return ListenableWorker.a(completer);
    }

    @Override // androidx.media3.extractor.metadata.id3.Id3Decoder.FramePredicate
    public final boolean evaluate(int first, int second, int third, int fourth, int fifth) {
        // Passes all five ints unchanged, in the same order, to Id3Decoder.a and returns its
        // boolean.
        return Id3Decoder.a(first, second, third, fourth, fifth);
    }

    @Override // androidx.media3.common.util.Consumer
    public final void accept(Object value) {
        ((ExecutorService) value).shutdown();
    }

    @Override // androidx.media3.exoplayer.mediacodec.LoudnessCodecController.LoudnessParameterUpdateListener
    public final Bundle onLoudnessParameterUpdate(Bundle bundle) {
        return LoudnessCodecController.LoudnessParameterUpdateListener.a(bundle);
    }

    @Override // io.flutter.plugins.webviewflutter.GeneratedAndroidWebView.JavaScriptChannelFlutterApi.Reply
    public final void reply(Object value) {
        // Void cannot be instantiated, so only a null value passes this cast.
        JavaScriptChannel.b((Void) value);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original Throwable, checked or not,
        // propagates unchanged. When T is unconstrained at a call site it is inferred as
        // RuntimeException, so callers need no throws clause.
        throw (T) thrown;
    }
}
