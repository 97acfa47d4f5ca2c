/*
 * Defers reading one part of a SimpleBasePlayer.State behind a Guava Supplier, so the value is
 * computed only when get is called. The state is captured once. Each get passes it to one of ten
 * static methods chosen by kind and returns that method's result unchanged, without caching it.
 */
package unnamed;

import androidx.media3.common.SimpleBasePlayer;

import com.google.common.base.Supplier;

public final class PlayerStateSupplier implements Supplier {
    // Selects which part of the state is supplied.
    public final byte kind;
    public final SimpleBasePlayer.State state;

    public PlayerStateSupplier(SimpleBasePlayer.State state, byte kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override // com.google.common.base.Supplier
    public final Object get() {
        switch (this.kind) {
            case 0:
                return SimpleBasePlayer.s(this.state);
            case 1:
                return SimpleBasePlayer.f(this.state);
            case 2:
                return SimpleBasePlayer.k0(this.state);
            case 3:
                return SimpleBasePlayer.j0(this.state);
            case 4:
                return SimpleBasePlayer.U(this.state);
            case 5:
                return SimpleBasePlayer.n0(this.state);
            case 6:
                return SimpleBasePlayer.l(this.state);
            case 7:
                return SimpleBasePlayer.C(this.state);
            case 8:
                return SimpleBasePlayer.u(this.state);
            // Kind 9 and any value outside 0 to 8 end up here.
            default:
                return SimpleBasePlayer.i(this.state);
        }
    }
}
