/*
 * Runnable that delivers a stored boolean to one of six static methods, chosen by the id byte.
 * Each method takes a differently typed target, and the target is held as Object and cast only
 * inside run. The creator must therefore pair each id with the matching target type, or the call
 * fails with ClassCastException.
 */
package unnamed;

import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.offline.DownloadHelper;
import androidx.media3.exoplayer.source.preload.PreCacheHelper;

import com.evvofen.WarThunderCompanion.imports.PendingCombatLogImportStore;
import com.google.zxing.client.android.AmbientLightManager;
import com.journeyapps.barcodescanner.camera.CameraInstance;

public final class BooleanActionRunnable implements Runnable {
    public final byte id;
    public final boolean flag;
    /**
     * Expected type by id: 0 AmbientLightManager, 1 AudioRendererEventListener.EventDispatcher, 2
     * CameraInstance, 3 DownloadHelper, 4 String, and any other value PreCacheHelper.
     */
    public final Object target;

    public BooleanActionRunnable(Object target, boolean flag, byte id) {
        this.id = id;
        this.target = target;
        this.flag = flag;
    }

    public final void run() {
        switch (this.id) {
            case 0:
                AmbientLightManager.a((AmbientLightManager) this.target, this.flag);
                return;
            case 1:
                AudioRendererEventListener.EventDispatcher.a((AudioRendererEventListener.EventDispatcher) this.target, this.flag);
                return;
            case 2:
                CameraInstance.a((CameraInstance) this.target, this.flag);
                return;
            case 3:
                DownloadHelper.d((DownloadHelper) this.target, this.flag);
                return;
            // For case 4 a null target passes the String cast unchanged, so the callee receives
            // null.
            case 4:
                PendingCombatLogImportStore.c((String) this.target, this.flag);
                return;
            default:
                PreCacheHelper.c((PreCacheHelper) this.target, this.flag);
                return;
        }
    }
}
