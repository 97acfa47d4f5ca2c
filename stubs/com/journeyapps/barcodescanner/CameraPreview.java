// Stand-in for the barcode scanner view's CameraPreview (com.journeyapps:zxing-android-embedded):
// not served as a jar here, and a device camera is not there. The "camera" (CameraInstance) hands
// out frames of a picture named with setFramesSource(File) or, failing that, by the system
// property "journeyapps.camera.frames" (a file path). resume() opens it and, once its size is
// known, calls previewStarted() on the main thread; pause() closes it.
package com.journeyapps.barcodescanner;

import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.journeyapps.barcodescanner.camera.CameraInstance;
import com.journeyapps.barcodescanner.camera.PreviewScalingStrategy;

import java.io.File;

public class CameraPreview extends ViewGroup {
    /** System property naming the camera picture when setFramesSource was not called. */
    public static final String FRAMES_PROPERTY = "journeyapps.camera.frames";
    private static final double MARGIN_FRACTION = 0.1;

    private static volatile File framesSource;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private CameraInstance cameraInstance;
    private boolean previewActive;
    private boolean torchOn;
    private Size previewSize;
    private Rect previewFramingRect;
    private PreviewScalingStrategy previewScalingStrategy;

    public CameraPreview(Context context) {
        super(context);
    }

    public CameraPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CameraPreview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Names the picture (PNG, JPEG...) every camera shows from now on; null for none (blank
     * frames). The file is read again when it changes, so a test can swap pictures mid-scan.
     */
    public static void setFramesSource(File picture) {
        framesSource = picture;
    }

    public static File getFramesSource() {
        File file = framesSource;
        if (file == null) {
            String path = System.getProperty(FRAMES_PROPERTY);
            if (path != null && !path.isEmpty()) {
                file = new File(path);
            }
        }
        return file;
    }

    /** Opens the camera; previewStarted() follows on the main thread. Nothing if already open. */
    public void resume() {
        Util.validateMainThread();
        if (cameraInstance != null) {
            return;
        }
        CameraInstance camera = new CameraInstance(getContext());
        camera.setTorch(torchOn);
        cameraInstance = camera;
        camera.open(() -> mainHandler.post(() -> {
            if (cameraInstance != camera || !camera.isOpen()) {
                return;
            }
            previewSize = camera.getPreviewSize();
            previewFramingRect = framingRect(previewSize);
            previewActive = true;
            previewStarted();
        }));
    }

    public void pause() {
        Util.validateMainThread();
        if (cameraInstance != null) {
            cameraInstance.close();
            cameraInstance = null;
        }
        previewActive = false;
    }

    /** Called on the main thread once the preview runs. */
    protected void previewStarted() {
    }

    public boolean isPreviewActive() {
        return previewActive;
    }

    public CameraInstance getCameraInstance() {
        return cameraInstance;
    }

    /** The camera frame size; null until the first preview started. */
    public Size getPreviewSize() {
        return previewSize;
    }

    /** The scanning area in frame coordinates (the frame less a 10% margin); null before. */
    public Rect getPreviewFramingRect() {
        return previewFramingRect;
    }

    public void setTorch(boolean on) {
        torchOn = on;
        if (cameraInstance != null) {
            cameraInstance.setTorch(on);
        }
    }

    public void setPreviewScalingStrategy(PreviewScalingStrategy strategy) {
        previewScalingStrategy = strategy;
    }

    public PreviewScalingStrategy getPreviewScalingStrategy() {
        return previewScalingStrategy;
    }

    private static Rect framingRect(Size size) {
        if (size == null) {
            return null;
        }
        int mx = (int) (size.width * MARGIN_FRACTION);
        int my = (int) (size.height * MARGIN_FRACTION);
        return new Rect(mx, my, size.width - mx, size.height - my);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // No surface child: the frames are not drawn.
    }
}
