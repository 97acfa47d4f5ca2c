/*
 * Captures a FirebaseInstallations instance and a boolean so that one of two static
 * FirebaseInstallations methods can run later with that boolean.
 */
package unnamed;

import com.google.firebase.installations.FirebaseInstallations;

public final class InstallationsBooleanRunnable implements Runnable {
    public final byte kind;
    public final FirebaseInstallations installations;
    public final boolean flag;

    public InstallationsBooleanRunnable(FirebaseInstallations firebaseInstallations, boolean z, byte b) {
        this.kind = b;
        this.installations = firebaseInstallations;
        this.flag = z;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Kind 0 calls c and every other byte calls b; the flag is passed unchanged either way.
        switch (this.kind) {
            case 0:
                FirebaseInstallations.c(this.installations, this.flag);
                return;
            default:
                FirebaseInstallations.b(this.installations, this.flag);
                return;
        }
    }
}
