/*
 * Two-argument function that sends an accumulator-like first argument and a coroutine context
 * element to one of nine static helpers, chosen by the id byte. Each branch casts the first
 * argument differently: to a String, a CoroutineContext, a Boolean, an Integer or a
 * ThreadContextElement, or leaves it as Object. The id therefore fixes which argument types a
 * caller may pass.
 */
package unnamed;

import kotlin.coroutines.CombinedContext;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineContextKt;
import kotlinx.coroutines.ThreadContextElement;
import kotlinx.coroutines.debug.internal.ConcurrentWeakMap;
import kotlinx.coroutines.flow.internal.SafeCollector;
import kotlinx.coroutines.internal.ThreadContextKt;

public final class CoroutineContextCombiner implements Function2 {
    /**
     * The byte is the only state, so an instance's behavior depends on nothing but the id it was
     * built with.
     */
    public final byte id;

    public CoroutineContextCombiner(byte id) {
        this.id = id;
    }

    /**
     * Cases 1 and 2 pass both arguments uncast to ConcurrentWeakMap, and case 7 casts only the
     * element. Any id from 8 up, or negative, reaches ThreadContextKt.a. Example: id 6 needs an
     * Integer first argument, so a Boolean there throws ClassCastException.
     */
    public final Object invoke(Object accumulator, Object element) {
        switch (this.id) {
            case 0:
                return CombinedContext.b((String) accumulator, (CoroutineContext.Element) element);
            case 1:
                return ConcurrentWeakMap.a(accumulator, element);
            case 2:
                return ConcurrentWeakMap.b(accumulator, element);
            case 3:
                return CoroutineContext.DefaultImpls.a((CoroutineContext) accumulator, (CoroutineContext.Element) element);
            case 4:
                return CoroutineContextKt.c((Boolean) accumulator, (CoroutineContext.Element) element);
            case 5:
                return CoroutineContextKt.b((CoroutineContext) accumulator, (CoroutineContext.Element) element);
            case 6:
                return SafeCollector.a((Integer) accumulator, (CoroutineContext.Element) element);
            case 7:
                return ThreadContextKt.b(accumulator, (CoroutineContext.Element) element);
            default:
                return ThreadContextKt.a((ThreadContextElement) accumulator, (CoroutineContext.Element) element);
        }
    }
}
