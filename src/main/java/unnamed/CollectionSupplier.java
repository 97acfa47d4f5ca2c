/*
 * Supplies a collection on each get call from a source object stored at construction, and the byte
 * decides how that source is cast and used. If the source does not match the chosen case, get
 * throws ClassCastException.
 */
package unnamed;

import com.google.common.collect.ImmutableSortedMultiset;
import com.google.common.collect.MultimapBuilder;

import java.util.Comparator;
import java.util.function.Supplier;

import kotlin.sequences.Sequence;
import kotlin.streams.jdk8.StreamsKt;

public final class CollectionSupplier implements Supplier {
    public final Object source;
    // Selects what kind of collection this instance builds.
    public final byte type;

    @Override
    public final Object get() {
        final byte b = this.type;
        final Object source = this.source;
        // 0 builds a list multimap, 1 builds a set multimap, 2 passes a Comparator to
        // ImmutableSortedMultiset.b, and any other value treats the source as a Kotlin Sequence.
        switch (b) {
            case 0: {
                return ((MultimapBuilder.ListMultimapBuilder)source).build();
            }
            case 1: {
                return ((MultimapBuilder.SetMultimapBuilder)source).build();
            }
            case 2: {
                return ImmutableSortedMultiset.b((Comparator<Object>)source);
            }
            default: {
                return StreamsKt.a((Sequence<Object>)source);
            }
        }
    }

    public CollectionSupplier(byte b, Object o) {
        this.type = b;
        this.source = o;
    }
}
