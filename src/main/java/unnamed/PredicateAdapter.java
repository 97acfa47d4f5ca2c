/*
 * Wraps a two-operand static test as an androidx Predicate. The first constructor holds two
 * predicates and a caller-given kind, 0 or 1. The second holds a Class with a predicate and fixes
 * kind at 2. test passes the stored pair and the tested object to the method that kind selects.
 */
package unnamed;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

public final class PredicateAdapter implements androidx.core.util.Predicate {
    // Selects which combination the test is routed to.
    public final byte kind;
    public final Object operand;
    public final androidx.core.util.Predicate predicate;

    /**
     * predicate2 becomes operand while predicate stays in predicate, and test passes predicate
     * first, so the argument order is kept.
     */
    public PredicateAdapter(androidx.core.util.Predicate predicate, androidx.core.util.Predicate predicate2, byte kind) {
        this.kind = kind;
        this.operand = predicate2;
        this.predicate = predicate;
    }

    /**
     * Fixing kind at 2 keeps the Class operand out of the branches that cast it to Predicate.
     */
    public PredicateAdapter(Class clazz, androidx.core.util.Predicate predicate) {
        this.kind = 2;
        this.operand = clazz;
        this.predicate = predicate;
    }

    @Override // androidx.core.util.Predicate
    public final boolean test(Object obj) {
        switch (this.kind) {
            case 0:
                return Predicate.d(this.predicate, (Predicate) this.operand, obj);
            case 1:
                return Predicate.b(this.predicate, (Predicate) this.operand, obj);
            // Reached for kind 2 and also for any kind above 1 given to the first constructor,
            // where casting a Predicate operand to Class would throw.
            default:
                return IntentSanitizer.Builder.e((Class) this.operand, this.predicate, obj);
        }
    }
}
