/*
 * Tests an android.util.Pair against one stored SplitPairRule by passing both to an
 * EmbeddingAdapter method picked by mode.
 */
package unnamed;

import android.util.Pair;

import androidx.window.embedding.EmbeddingAdapter;
import androidx.window.embedding.SplitPairRule;
import androidx.window.extensions.core.util.function.Predicate;

public final class SplitPairPredicate implements Predicate {

    public final byte mode;
    public final SplitPairRule rule;

    public SplitPairPredicate(SplitPairRule splitPairRule, byte mode) {
        this.mode = mode;
        this.rule = splitPairRule;
    }

    @Override // androidx.window.extensions.core.util.function.Predicate
    public final boolean test(Object value) {
        // Both modes cast the value to a raw Pair, so the element types are not checked here. Mode
        // 0 uses EmbeddingAdapter.a and every other mode EmbeddingAdapter.h.
        switch (this.mode) {
            case 0:
                return EmbeddingAdapter.a(this.rule, (Pair) value);
            default:
                return EmbeddingAdapter.h(this.rule, (Pair) value);
        }
    }
}
