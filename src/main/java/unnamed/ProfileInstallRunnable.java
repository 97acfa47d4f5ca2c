/*
 * When run, performs one of two static ProfileInstallerInitializer steps for a stored Context,
 * selected by mode.
 */
package unnamed;

import android.content.Context;

import androidx.profileinstaller.ProfileInstallerInitializer;

public final class ProfileInstallRunnable implements Runnable {

    public final byte mode;
    public final Context context;

    public ProfileInstallRunnable(Context context, byte mode) {
        this.mode = mode;
        this.context = context;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Context context = this.context;
        // Mode 0 calls ProfileInstallerInitializer.b and every other mode calls
        // ProfileInstallerInitializer.a, each with the same Context.
        switch (this.mode) {
            case 0:
                ProfileInstallerInitializer.b(context);
                return;
            default:
                ProfileInstallerInitializer.a(context);
                return;
        }
    }
}
