/*
 * Tests each TarArchiveStructSparse object by passing it to TarArchiveEntry.a and returning that
 * result, and any other object type throws ClassCastException.
 */
package unnamed;

import java.util.function.Predicate;

import org.apache.commons.compress.archivers.tar.TarArchiveEntry;
import org.apache.commons.compress.archivers.tar.TarArchiveStructSparse;

public final class SparseStructPredicate implements Predicate {
    @Override
    public final boolean test(Object obj) {
        return TarArchiveEntry.a((TarArchiveStructSparse) obj);
    }
}
