/*
 * Supplies a value computed from a stored AbstractNetwork and one stored argument, calling
 * AbstractNetwork.a for mode 0 and AbstractNetwork.b for any other mode.
 */
package unnamed;

import com.google.common.base.Supplier;
import com.google.common.graph.AbstractNetwork;

public final class NetworkPairSupplier implements Supplier {
    public final byte mode;
    public final AbstractNetwork network;
    public final Object argument;

    public NetworkPairSupplier(AbstractNetwork abstractNetwork, Object argument, byte mode) {
        this.mode = mode;
        this.network = abstractNetwork;
        this.argument = argument;
    }

    @Override // com.google.common.base.Supplier
    public final Object get() {
        // No cast is made here: the argument goes on as Object, so its type is not checked before
        // the call.
        switch (this.mode) {
            case 0:
                return AbstractNetwork.a(this.network, this.argument);
            default:
                return AbstractNetwork.b(this.network, this.argument);
        }
    }
}
