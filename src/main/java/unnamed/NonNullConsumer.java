/*
 * Consumes values only to check them: it throws NullPointerException for null and does nothing
 * otherwise.
 */
package unnamed;

import com.google.common.base.Preconditions;

import java.util.function.Consumer;

public final class NonNullConsumer implements Consumer {
    @Override
    public final void accept(Object object) {
        Preconditions.checkNotNull(object);
    }
}
