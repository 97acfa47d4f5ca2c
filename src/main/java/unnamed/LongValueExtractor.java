/*
 * ToLongFunction that reads one long from its input, chosen by the id byte. It widens an Integer,
 * or returns a sparse tar entry's offset, a zip entry's starting disk number, or (for any other
 * id) the zip entry's local header offset.
 */
package unnamed;

import java.util.function.ToLongFunction;

import org.apache.commons.compress.archivers.tar.TarArchiveStructSparse;
import org.apache.commons.compress.archivers.zip.ZipArchiveEntry;

public final class LongValueExtractor implements ToLongFunction {
    public final byte id;

    public LongValueExtractor(byte id) {
        this.id = id;
    }

    public final long applyAsLong(Object value) {
        switch (this.id) {
            case 0:
                // Widening keeps the sign, so Integer -5 yields -5L. A null input throws
                // NullPointerException when unboxed.
                return (long) ((Integer) value).intValue();
            case 1:
                return ((TarArchiveStructSparse) value).getOffset();
            case 2:
                return ((ZipArchiveEntry) value).getDiskNumberStart();
            default:
                return ((ZipArchiveEntry) value).getLocalHeaderOffset();
        }
    }
}
