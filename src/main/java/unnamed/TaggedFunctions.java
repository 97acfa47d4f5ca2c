/*
 * Gathers several unrelated single-method implementations and static helpers into one class. An
 * instance serves as a chunk format merger, a cache key factory, a component registrar processor
 * and a Gson object constructor, and only construct() reads the kind byte. The static methods set
 * a time on a CustomAudience builder, cast an object to a platform type, or build a message by
 * concatenation and throw an exception carrying it. None of the throwing helpers returns normally.
 */
package unnamed;

import android.adservices.customaudience.CustomAudience;
import android.view.ContentInfo;
import android.view.contentcapture.ContentCaptureSession;

import androidx.media3.common.Format;
import androidx.media3.datasource.DataSpec;
import androidx.media3.datasource.cache.CacheKeyFactory;
import androidx.media3.exoplayer.source.chunk.BundledChunkExtractor;

import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.ComponentRegistrarProcessor;
import com.google.gson.JsonIOException;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.ObjectConstructor;

import java.io.IOException;
import java.time.Instant;
import java.util.List;
import java.util.NoSuchElementException;

public final class TaggedFunctions implements BundledChunkExtractor.ManifestFormatMerger, CacheKeyFactory, ComponentRegistrarProcessor, ObjectConstructor {
  // Selects which constructor construct() delegates to.
  public final byte kind;

  /**
   * Only construct() reads this code; the other instance methods behave the same for every kind.
   */
  public TaggedFunctions(final byte kind) {
    this.kind = kind;
  }

  public static CustomAudience.Builder setActivationTime(final CustomAudience.Builder builder, final Instant instant) {
    return builder.setActivationTime(instant);
  }

  /**
   * The cast throws ClassCastException if the value is not a ContentInfo, while a null value
   * passes through as null.
   */
  public static ContentInfo asContentInfo(final Object value) {
    return (ContentInfo) value;
  }

  public static ContentCaptureSession asContentCaptureSession(final Object value) {
    return (ContentCaptureSession) value;
  }

  public static void throwNoSuchElement() {
    throw new NoSuchElementException();
  }

  /**
   * The message is the prefix followed by the number; for example prefix "index " and value 3 give
   * "index 3".
   */
  public static void throwIndexedIllegalArgument(final int value, final String prefix) {
    throw new IllegalArgumentException(prefix + value);
  }

  /**
   * Throws an Error rather than an Exception, so catch blocks for Exception do not intercept it.
   */
  public static void throwRewriteError(final Object first, final Object second) {
    throw new Error("Trying to rewrite " + first + second);
  }

  /**
   * The parts are joined with no separators; for example "a", "b" and 7 give "Trying to rewrite
   * ab7 but this won't fit in the rewrite array".
   */
  public static void throwRewriteOverflowError(final Object first, final Object second, final int value) {
    throw new Error("Trying to rewrite " + first + second + value + " but this won't fit in the rewrite array");
  }

  /**
   * The middle object goes between the two numbers; for example prefix "range ", first 1, middle "
   * to " and last 5 give "range 1 to 5".
   */
  public static void throwIllegalArgumentBetween(final Object middle, final String prefix, final int first, final int last) {
    throw new IllegalArgumentException(prefix + first + middle + last);
  }

  /**
   * The number is appended last, after both objects, even though it is the third parameter; prefix
   * "p", first "a", number 9 and second "b" give "pab9".
   */
  public static void throwIOExceptionWithDetails(final Object first, final String prefix, final long number, final Object second) throws IOException {
    throw new IOException(prefix + first + second + number);
  }

  public static void throwUnsupportedOperation(final String message) {
    throw new UnsupportedOperationException(message);
  }

  /**
   * AssertionError is an Error, so it escapes handlers that catch Exception.
   */
  public static void throwAssertionError(final String prefix, final Object value) {
    throw new AssertionError(prefix + value);
  }

  /**
   * The cause is kept as the RuntimeException's cause, so the stack trace stays available to
   * whoever catches it.
   */
  public static void throwRuntimeException(final String prefix, final Object first, final Object second, final Throwable cause) {
    throw new RuntimeException(prefix + first + second, cause);
  }

  public static CustomAudience.Builder setExpirationTime(final CustomAudience.Builder builder, final Instant instant) {
    return builder.setExpirationTime(instant);
  }

  /**
   * Throws a checked IOException without declaring it. The exception is caught as a Throwable and
   * rethrown through sneakyThrow, whose generic cast lets the compiler treat it as unchecked, so
   * callers need no throws clause, yet an IOException still arrives at runtime.
   */
  public static void throwIOException(final String message) {
    try {
      throw new IOException(message);
    } catch (Throwable e) {
      // The throw keyword only satisfies the compiler, because sneakyThrow throws itself and never
      // returns a value.
      throw sneakyThrow(e);
    }
  }

  public static void throwIllegalArgument(final String prefix, final Object value) {
    throw new IllegalArgumentException(prefix + value);
  }

  /**
   * value.toString() is called directly, so a null value throws NullPointerException instead of
   * printing "null" as the other helpers do.
   */
  public static void throwJsonIOException(final String prefix, final Object value) {
    throw new JsonIOException(prefix + value.toString());
  }

  /**
   * The kind is ignored, and every instance gets its key from the static CacheKeyFactory.a.
   */
  @Override
  public String buildCacheKey(final DataSpec spec) {
    return CacheKeyFactory.a(spec);
  }

  /**
   * Only codes 15 to 22 have their own case; any other value, 0 to 14 included, uses
   * ConstructorConstructor.h.
   */
  @Override
  public Object construct() {
    switch (kind) {
      case 15:
        return ConstructorConstructor.f();

      case 16:
        return ConstructorConstructor.a();

      case 17:
        return ConstructorConstructor.c();

      case 18:
        return ConstructorConstructor.i();

      case 19:
        return ConstructorConstructor.o();

      case 20:
        return ConstructorConstructor.s();

      case 21:
        return ConstructorConstructor.b();

      case 22:
        return ConstructorConstructor.r();

      default:
        return ConstructorConstructor.h();
    }
  }

  @Override
  public Format merge(final Format format, final Format otherFormat) {
    return BundledChunkExtractor.ManifestFormatMerger.b(format, otherFormat);
  }

  @Override
  public List processRegistrar(final ComponentRegistrar registrar) {
    // Returns the registrar's own component list unchanged, so processing adds or removes nothing.
    return registrar.getComponents();
  }

  // Rethrows a checked exception without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
    // Generic erasure makes this cast a no-op at runtime, so the original throwable, checked or
    // not, is thrown as it is.
    throw (T) thrown;
  }
}
