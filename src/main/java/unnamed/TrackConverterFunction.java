/*
 * Implements a Guava Function whose conversion the kind byte picks: media3 track types to and from
 * Bundle, or a TreeBasedTable step on a Map.
 */
package unnamed;

import android.os.Bundle;

import androidx.media3.common.TrackGroup;
import androidx.media3.common.TrackSelectionOverride;
import androidx.media3.common.Tracks;

import com.google.common.base.Function;
import com.google.common.collect.TreeBasedTable;

import java.util.Map;

public final class TrackConverterFunction implements Function {
    public final byte kind;

    public TrackConverterFunction(byte b) {
        this.kind = b;
    }

    @Override // com.google.common.base.Function
    public final Object apply(Object obj) {
        // Even kinds 0, 2 and 4 call toBundle on a TrackGroup, TrackSelectionOverride or
        // Tracks.Group, and the odd kind after each parses that same type back with fromBundle.
        // Kind 6 and every other value pass the input to TreeBasedTable.a as a Map.
        switch (this.kind) {
            case 0:
                return ((TrackGroup) obj).toBundle();
            case 1:
                return TrackGroup.fromBundle((Bundle) obj);
            case 2:
                return ((TrackSelectionOverride) obj).toBundle();
            case 3:
                return TrackSelectionOverride.fromBundle((Bundle) obj);
            case 4:
                return ((Tracks.Group) obj).toBundle();
            case 5:
                return Tracks.Group.fromBundle((Bundle) obj);
            default:
                return TreeBasedTable.a((Map) obj);
        }
    }
}
