/*
 * Wraps a List as a Kotlin one-argument function. Its invoke passes that list and the argument to
 * one of two static methods chosen by the kind byte.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.utils.StatusRunnable;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.SequencesKt___SequencesKt$minus$4;

public final class ListInvokerFunction implements Function1 {
    public final byte kind;
    public final List list;

    public ListInvokerFunction(List list, byte b) {
        this.kind = b;
        this.list = list;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return SequencesKt___SequencesKt$minus$4.a(this.list, obj);
            default:
                // Any kind other than 0 casts the argument to WorkDatabase, so invoking it with
                // another type throws ClassCastException.
                return StatusRunnable.d(this.list, (WorkDatabase) obj);
        }
    }
}
