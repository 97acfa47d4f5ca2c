/*
 * Defers a call into KeyEmbedderResponder with a key pair, a long and a KeyEvent, all fixed at
 * construction, until the Runnable is run.
 */
package unnamed;

import android.view.KeyEvent;

import io.flutter.embedding.android.KeyEmbedderResponder;
import io.flutter.embedding.android.KeyboardMap;

public final class KeyEventRunnable implements Runnable {
    public final byte kind;
    public final KeyEmbedderResponder responder;
    public final KeyboardMap.KeyPair keyPair;
    /**
     * Copied as a primitive, so later changes in the caller do not affect what run passes on.
     */
    public final long timestamp;
    public final KeyEvent keyEvent;

    public KeyEventRunnable(KeyEmbedderResponder keyEmbedderResponder, KeyboardMap.KeyPair keyPair, long j, KeyEvent keyEvent, byte b) {
        this.kind = b;
        this.responder = keyEmbedderResponder;
        this.keyPair = keyPair;
        this.timestamp = j;
        this.keyEvent = keyEvent;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Kind 0 calls b and any other value calls a, both with the same four stored arguments in
        // the same order.
        switch (this.kind) {
            case 0:
                KeyEmbedderResponder.b(this.responder, this.keyPair, this.timestamp, this.keyEvent);
                return;
            default:
                KeyEmbedderResponder.a(this.responder, this.keyPair, this.timestamp, this.keyEvent);
                return;
        }
    }
}
