/*
 * Tests an Activity or an Intent against one stored ActivityRule by passing both to an
 * EmbeddingAdapter method that the stored mode picks.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import androidx.window.embedding.ActivityRule;
import androidx.window.embedding.EmbeddingAdapter;
import androidx.window.extensions.core.util.function.Predicate;

public final class ActivityRulePredicate implements Predicate {

    public final byte mode;
    public final ActivityRule rule;

    public ActivityRulePredicate(ActivityRule activityRule, byte mode) {
        this.mode = mode;
        this.rule = activityRule;
    }

    @Override // androidx.window.extensions.core.util.function.Predicate
    public final boolean test(Object value) {
        // Mode 0 casts the value to Activity. Every other mode casts it to Intent, so a value of
        // the wrong type throws ClassCastException at the cast.
        switch (this.mode) {
            case 0:
                return EmbeddingAdapter.f(this.rule, (Activity) value);
            default:
                return EmbeddingAdapter.c(this.rule, (Intent) value);
        }
    }
}
