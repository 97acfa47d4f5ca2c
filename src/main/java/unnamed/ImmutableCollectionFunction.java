/*
 * Converts a builder or mutable collection into its Guava immutable counterpart, with the kind of
 * collection fixed by a byte chosen at construction. The argument is cast inside apply, so a
 * mismatched selector and input fail with ClassCastException. The default branch differs from the
 * others: it passes a String to ZipFile.a instead of building a collection.
 */
package unnamed;

import com.google.common.collect.ImmutableBiMap;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableListMultimap;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableRangeMap;
import com.google.common.collect.ImmutableRangeSet;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.ImmutableSetMultimap;
import com.google.common.collect.ImmutableSortedMap;
import com.google.common.collect.ImmutableSortedSet;
import com.google.common.collect.ImmutableTable;
import com.google.common.collect.ListMultimap;
import com.google.common.collect.SetMultimap;

import java.util.LinkedHashMap;
import java.util.TreeMap;
import java.util.function.Function;

import org.apache.commons.compress.archivers.zip.ZipFile;

public final class ImmutableCollectionFunction implements Function {
    public final byte kind;

    public ImmutableCollectionFunction(byte b2) {
        this.kind = b2;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                // buildOrThrow rejects duplicates with IllegalArgumentException; for a bimap this
                // applies to repeated keys and to repeated values.
                return ((ImmutableBiMap.Builder) obj).buildOrThrow();
            case 1:
                return ((ImmutableRangeSet.Builder) obj).build();
            case 2:
                return ((ImmutableList.Builder) obj).build();
            case 3:
                return ((ImmutableSet.Builder) obj).build();
            case 4:
                return ImmutableListMultimap.copyOf((ListMultimap) obj);
            case 5:
                return ImmutableSetMultimap.copyOf((SetMultimap) obj);
            case 6:
                // copyOfSorted keeps the TreeMap's own comparator and ordering.
                return ImmutableSortedMap.copyOfSorted((TreeMap) obj);
            case 7:
                return ((ImmutableRangeMap.Builder) obj).build();
            case 8:
                // Throws IllegalArgumentException if the builder received the same key twice.
                return ((ImmutableMap.Builder) obj).buildOrThrow();
            case 9:
                return ((ImmutableSortedSet.Builder) obj).build();
            case 10:
                return ((ImmutableListMultimap.Builder) obj).build();
            case 11:
                return ((ImmutableSetMultimap.Builder) obj).build();
            case 12:
                // Keeps the LinkedHashMap's insertion order. Guava rejects null keys or values
                // with NullPointerException, even though a LinkedHashMap can hold them.
                return ImmutableMap.copyOf((LinkedHashMap) obj);
            case 13:
                // Duplicate keys under the builder's comparator cause IllegalArgumentException.
                return ((ImmutableSortedMap.Builder) obj).buildOrThrow();
            case 14:
                return ((ImmutableTable.Builder) obj).build();
            default:
                // Any selector outside 0 to 14 lands here, and the input must then be a String.
                return ZipFile.a((String) obj);
        }
    }
}
