// Stand-in for the barcode scanner view (com.journeyapps:zxing-android-embedded): not served as a
// jar here. While started, it takes frames from the CameraInstance one after another, decodes
// each on its own background thread with the Decoder (real zxing core), and sends the outcome to
// the result handler: R.id.zxing_decode_succeeded (obj: BarcodeResult) or
// R.id.zxing_decode_failed, then R.id.zxing_possible_result_points (obj: List<ResultPoint>).
package com.journeyapps.barcodescanner;

import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;

import com.google.zxing.LuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.client.android.R;
import com.journeyapps.barcodescanner.camera.CameraInstance;
import com.journeyapps.barcodescanner.camera.PreviewCallback;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Frames are handled one at a time: start() requests a frame, each delivered frame is queued on
 * the single worker thread, and decode() asks for the next frame only when it has finished. The
 * running flag is read and written under lock. Once stop() clears it, late frames, camera errors
 * and pending requests do nothing.
 */
public class DecoderThread {
    private final CameraInstance cameraInstance;
    private final Handler resultHandler;
    private final Object lock = new Object();
    private volatile Decoder decoder;
    private volatile Rect cropRect;
    private ExecutorService worker;
    private boolean running;

    private final PreviewCallback previewCallback = new PreviewCallback() {
        @Override
        public void onPreview(SourceData sourceData) {
            synchronized (lock) {
                if (running) {
                    worker.execute(() -> decode(sourceData));
                }
            }
        }

        @Override
        public void onPreviewError(Exception e) {
            synchronized (lock) {
                if (running) {
                    worker.execute(DecoderThread.this::requestNextFrame);
                }
            }
        }
    };

    public DecoderThread(CameraInstance cameraInstance, Decoder decoder, Handler resultHandler) {
        Util.validateMainThread();
        this.cameraInstance = cameraInstance;
        this.decoder = decoder;
        this.resultHandler = resultHandler;
    }

    public Decoder getDecoder() {
        return decoder;
    }

    public void setDecoder(Decoder decoder) {
        this.decoder = decoder;
    }

    public Rect getCropRect() {
        return cropRect;
    }

    public void setCropRect(Rect cropRect) {
        this.cropRect = cropRect;
    }

    public void start() {
        Util.validateMainThread();
        synchronized (lock) {
            if (running) {
                return;
            }
            running = true;
            worker = Executors.newSingleThreadExecutor(r -> {
                Thread t = new Thread(r, "DecoderThread");
                t.setDaemon(true);
                return t;
            });
        }
        requestNextFrame();
    }

    public void stop() {
        Util.validateMainThread();
        synchronized (lock) {
            if (!running) {
                return;
            }
            running = false;
            worker.shutdownNow();
            worker = null;
        }
    }

    private boolean isRunning() {
        synchronized (lock) {
            return running;
        }
    }

    private void requestNextFrame() {
        if (isRunning() && cameraInstance != null) {
            cameraInstance.requestPreview(previewCallback);
        }
    }

    private void decode(SourceData sourceData) {
        if (!isRunning()) {
            return;
        }
        sourceData.setCropRect(cropRect);
        Decoder d = decoder;
        LuminanceSource source = sourceData.createSource();
        Result rawResult = source != null && d != null ? d.decode(source) : null;
        if (isRunning() && resultHandler != null) {
            if (rawResult != null) {
                Message.obtain(resultHandler, R.id.zxing_decode_succeeded,
                        new BarcodeResult(rawResult, sourceData)).sendToTarget();
            } else {
                Message.obtain(resultHandler, R.id.zxing_decode_failed).sendToTarget();
            }
            if (d != null) {
                List<ResultPoint> points = d.getPossibleResultPoints();
                Message.obtain(resultHandler, R.id.zxing_possible_result_points, points).sendToTarget();
            }
        }
        requestNextFrame();
    }
}
