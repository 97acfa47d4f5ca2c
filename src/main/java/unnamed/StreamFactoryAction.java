/*
 * Wraps one of four static factory calls on the Commons Compress archive and compressor stream
 * factories as a PrivilegedAction, and returns that call's result from run.
 */
package unnamed;

import java.security.PrivilegedAction;

import org.apache.commons.compress.archivers.ArchiveStreamFactory;
import org.apache.commons.compress.compressors.CompressorStreamFactory;

public final class StreamFactoryAction implements PrivilegedAction {

    public final byte mode;

    public StreamFactoryAction(byte mode) {
        this.mode = mode;
    }

    @Override // java.security.PrivilegedAction
    public final Object run() {
        // Modes 0 and 1 reach ArchiveStreamFactory. Mode 2 and any other value reach
        // CompressorStreamFactory. No arguments are passed, because the action holds only its
        // mode.
        switch (this.mode) {
            case 0:
                return ArchiveStreamFactory.b();
            case 1:
                return ArchiveStreamFactory.a();
            case 2:
                return CompressorStreamFactory.b();
            default:
                return CompressorStreamFactory.a();
        }
    }
}
