/*
 * Supplies the result of passing one stored argument to a static AbstractNetwork method, d for
 * mode 0 and e for any other mode, with no network instance involved.
 */
package unnamed;

import com.google.common.base.Supplier;
import com.google.common.graph.AbstractNetwork;

public final class NetworkSingleSupplier implements Supplier {
    public final byte mode;
    public final Object argument;

    /**
     * Unlike the other classes here, this constructor takes mode as its first parameter.
     */
    public NetworkSingleSupplier(byte mode, Object argument) {
        this.mode = mode;
        this.argument = argument;
    }

    @Override // com.google.common.base.Supplier
    public final Object get() {
        switch (this.mode) {
            case 0:
                return AbstractNetwork.d(this.argument);
            default:
                return AbstractNetwork.e(this.argument);
        }
    }
}
