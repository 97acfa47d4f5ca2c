package unnamed;

import android.app.Activity;
import android.content.Intent;

import androidx.window.embedding.EmbeddingAdapter;
import androidx.window.embedding.SplitPlaceholderRule;
import androidx.window.extensions.core.util.function.Predicate;

public final class SplitPlaceholderPredicate implements Predicate {
    public final byte type;
    public final SplitPlaceholderRule rule;

    public SplitPlaceholderPredicate(SplitPlaceholderRule splitPlaceholderRule, byte b) {
        this.type = b;
        this.rule = splitPlaceholderRule;
    }

    @Override // androidx.window.extensions.core.util.function.Predicate
    public final boolean test(Object obj) {
        // Type 0 tests an Activity and any other value tests an Intent. obj must match the type
        // given at construction or the cast fails.
        byte type = this.type;
        if (type == 0) {
            return EmbeddingAdapter.d(this.rule, (Activity) obj);
        }
        return EmbeddingAdapter.i(this.rule, (Intent) obj);
    }
}
