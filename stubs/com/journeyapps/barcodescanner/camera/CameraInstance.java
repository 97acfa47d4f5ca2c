// Stand-in for the barcode scanner view's camera (com.journeyapps:zxing-android-embedded): not
// served as a jar here, and a device camera is not there. This "camera" hands out, on its own
// background thread, frames of the picture named by CameraPreview.setFramesSource (decoded with
// BitmapFactory), one about every FRAME_INTERVAL_MS; with no picture named, or one that can't be
// read, the frames are blank grey.
package com.journeyapps.barcodescanner.camera;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.journeyapps.barcodescanner.CameraPreview;
import com.journeyapps.barcodescanner.Size;
import com.journeyapps.barcodescanner.SourceData;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class CameraInstance {
    private static final String TAG = "CameraInstance";
    public static final long FRAME_INTERVAL_MS = 150;
    private static final int BLANK_WIDTH = 640;
    private static final int BLANK_HEIGHT = 480;

    /** A decoded picture, kept while its file is unchanged. */
    private static final class Frame {
        final String path;
        final long modified;
        final long length;
        final int width;
        final int height;
        final int[] pixels;

        Frame(String path, long modified, long length, int width, int height, int[] pixels) {
            this.path = path;
            this.modified = modified;
            this.length = length;
            this.width = width;
            this.height = height;
            this.pixels = pixels;
        }
    }

    private static Frame cached;
    private static Frame blank;
    private static String lastWarned;

    private final Context context;
    private final Object lock = new Object();
    private ScheduledExecutorService cameraThread;
    private volatile boolean open;
    private volatile boolean torch;
    private volatile Size previewSize;
    private long nextFrameAt;

    public CameraInstance(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    /** Starts the camera thread; onReady runs there once the preview size is known. */
    public void open(Runnable onReady) {
        synchronized (lock) {
            if (open) {
                return;
            }
            open = true;
            cameraThread = Executors.newSingleThreadScheduledExecutor(r -> {
                Thread t = new Thread(r, "CameraThread");
                t.setDaemon(true);
                return t;
            });
            cameraThread.execute(() -> {
                Frame frame = loadFrame();
                previewSize = new Size(frame.width, frame.height);
                Log.d(TAG, "camera opened, preview " + previewSize + (torch ? ", torch on" : ""));
                if (open && onReady != null) {
                    onReady.run();
                }
            });
        }
    }

    public void close() {
        synchronized (lock) {
            if (!open) {
                return;
            }
            open = false;
            cameraThread.shutdownNow();
            cameraThread = null;
        }
        Log.d(TAG, "camera closed");
    }

    public boolean isOpen() {
        return open;
    }

    /** The frame size, known once open() is ready; null before. */
    public Size getPreviewSize() {
        return previewSize;
    }

    public void setTorch(boolean on) {
        if (torch != on) {
            torch = on;
            Log.d(TAG, "torch " + (on ? "on" : "off"));
        }
    }

    public boolean isTorchOn() {
        return torch;
    }

    /** Hands the next frame to the callback on the camera thread; ignored once closed. */
    public void requestPreview(PreviewCallback callback) {
        synchronized (lock) {
            if (!open) {
                return;
            }
            long now = System.currentTimeMillis();
            long delay = Math.max(0, nextFrameAt - now);
            nextFrameAt = now + delay + FRAME_INTERVAL_MS;
            cameraThread.schedule(() -> {
                if (!open) {
                    return;
                }
                try {
                    Frame frame = loadFrame();
                    callback.onPreview(new SourceData(frame.pixels, frame.width, frame.height));
                } catch (Exception e) {
                    callback.onPreviewError(e);
                }
            }, delay, TimeUnit.MILLISECONDS);
        }
    }

    private static synchronized Frame loadFrame() {
        File file = CameraPreview.getFramesSource();
        if (file == null) {
            return blankFrame();
        }
        String path = file.getAbsolutePath();
        long modified = file.lastModified();
        long length = file.length();
        Frame c = cached;
        if (c != null && c.path.equals(path) && c.modified == modified && c.length == length) {
            return c;
        }
        Bitmap bitmap = null;
        try {
            // Read here and decoded from bytes: decodeFile's own stream close needs
            // java.io opened to reflection on Java 17.
            byte[] bytes = Files.readAllBytes(file.toPath());
            bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IOException e) {
            // Not readable: blank frames, as below.
        }
        if (bitmap == null) {
            if (!path.equals(lastWarned)) {
                lastWarned = path;
                Log.w(TAG, "cannot read camera picture " + path + "; frames are blank");
            }
            return blankFrame();
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        bitmap.recycle();
        cached = new Frame(path, modified, length, w, h, pixels);
        lastWarned = null;
        return cached;
    }

    private static Frame blankFrame() {
        if (blank == null) {
            int[] pixels = new int[BLANK_WIDTH * BLANK_HEIGHT];
            Arrays.fill(pixels, 0xFF808080);
            blank = new Frame("", 0, 0, BLANK_WIDTH, BLANK_HEIGHT, pixels);
        }
        return blank;
    }
}
