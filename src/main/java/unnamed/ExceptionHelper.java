/*
 * Collects static helpers that build an exception with a concatenated message and throw it, plus
 * an apply that hands a List to WorkSpec.a. Helpers that raise checked exceptions pass them
 * through rethrow, so they need no throws clause. Every static method here throws on each call.
 */
package unnamed;

import androidx.arch.core.util.Function;
import androidx.work.impl.model.WorkSpec;

import java.io.IOException;
import java.util.List;
import java.util.zip.ZipException;

import org.tukaani.xz.CorruptedInputException;
import org.tukaani.xz.XZIOException;

public final class ExceptionHelper implements Function {
    public static void throwLengthTooLarge(int i, int i2) {
        throw new IllegalArgumentException("Length too large: " + i + i2);
    }

    public static void throwParameterCountMismatch(int i, Object obj, int i2, Object obj2) {
        // The message runs obj, obj2, the count i, the text, then i2, with no separators. For
        // example, obj "f", obj2 "()", i 2 and i2 3 give "f()2 parameters found 3".
        throw new IllegalArgumentException("" + obj + obj2 + i + " parameters found " + i2);
    }

    public static void throwIllegalState(Object obj, String str, Object obj2, Object obj3, Object obj4) {
        throw new IllegalStateException(str + obj + obj2 + obj3 + obj4);
    }

    public static void throwXzIoException(String str) {
        // The try block throws at once and the catch hands that same exception to rethrow, which
        // throws it again unchanged; the throw before rethrow only tells the compiler this path
        // ends.
        try {
            throw new XZIOException(str);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    public static void throwIoExceptionWithDetail(String str, Object obj) {
        try {
            throw new IOException(str + obj);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    public static void throwIoExceptionWithDetails(String str, Object obj, Object obj2, Object obj3) {
        try {
            throw new IOException(str + obj + obj2 + obj3);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    public static void throwIoExceptionWithCause(String str, Throwable th) {
        try {
            throw new IOException(str, th);
        } catch (Throwable th2) {
            throw rethrow(th2);
        }
    }

    public static void throwCorruptedInput(String str) {
        try {
            throw new CorruptedInputException(str);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    public static void throwZipException(String str) {
        try {
            throw new ZipException(str);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @Override // androidx.arch.core.util.Function
    public Object apply(Object obj) {
        return WorkSpec.a((List) obj);
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        // T is inferred as an unchecked type at each call site and is erased at runtime, so the
        // cast never fails and the Throwable leaves exactly as it was passed in.
        throw (T) th;
    }
}
