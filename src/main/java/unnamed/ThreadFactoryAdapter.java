/*
 * ThreadFactory that hands the stored name and each Runnable it is asked to run to one of two
 * static Util thread builders, chosen by kind, and returns the Thread that builder gives back.
 */
package unnamed;

import androidx.media3.common.util.Util;

import java.util.concurrent.ThreadFactory;

public final class ThreadFactoryAdapter implements ThreadFactory {
    // Selects which thread factory variant is used.
    public final byte kind;
    public final String name;

    public ThreadFactoryAdapter(String str, byte kind) {
        this.kind = kind;
        this.name = str;
    }

    @Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(Runnable runnable) {
        switch (this.kind) {
            case 0:
                return Util.e(this.name, runnable);
            default:
                // Any kind other than 0 uses this builder.
                return Util.d(this.name, runnable);
        }
    }
}
