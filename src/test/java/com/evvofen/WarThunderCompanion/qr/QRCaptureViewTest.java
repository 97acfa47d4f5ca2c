/*
 * Creates the qr_capture_view platform view through the Flutter engine's PlatformViewsController,
 * with CameraPreview fed frames from a PNG file, and checks what it sends to Dart. A decoded code
 * arrives as onCaptured on the view's qr_capture/method_ channel (method_3 for view 3). pause and
 * resume sent on that channel stop and restart those reports. picture draws the code with ZXing
 * into a bitmap, and closeViews disposes both view ids and clears the frame source after each
 * test.
 */
package com.evvofen.WarThunderCompanion.qr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;

import com.evvofen.WarThunderCompanion.Host;
import com.evvofen.WarThunderCompanion.MainActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.journeyapps.barcodescanner.CameraPreview;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Native graphics mode, so the Bitmap pixels and PNG encoding in picture are real.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QRCaptureViewTest {
    private Host dart;
    private Activity activity;

    @Before
    public void start() {
        dart = new Host(null);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void closeViews() {
        // Ids 3 and 4 are the two views the tests create.
        Host.engine().getPlatformViewsController().disposeView(3);
        Host.engine().getPlatformViewsController().disposeView(4);
        // Cleared so a later test does not receive this test's frames.
        CameraPreview.setFramesSource(null);
    }

    @Test
    public void sendsEachReadCodeToDartUntilPausedAndAgainAfterResume() throws Exception {
        CameraPreview.setFramesSource(picture("code", "https://login.example/loginQR?c=42"));
        Host.engine().getPlatformViewsController().createView("plugins/qr_capture_view", activity, 3, null);
        // The expected line: view 3's channel, the method, and the code's text as a JSON string.
        String captured = "dart qr_capture/method_3 onCaptured \"https://login.example/loginQR?c=42\"";
        assertTrue(waitFor(captured));

        assertEquals("reply null", dart.call("qr_capture/method_3", "pause", null));
        // Cleared after pause so only calls made while paused are checked.
        dart.received.clear();
        // 800 ms pass with frames still coming; a paused view must report nothing in that time.
        Host.idle(800);
        assertFalse(dart.received.contains(captured));

        assertEquals("reply null", dart.call("qr_capture/method_3", "resume", null));
        assertTrue(waitFor(captured));
    }

    @Test
    public void frameWithoutCodeSendsNothing() throws Exception {
        CameraPreview.setFramesSource(picture("blank", null));
        Host.engine().getPlatformViewsController().createView("plugins/qr_capture_view", activity, 4, null);
        // Given a full second to read the blank frame, the view must send no onCaptured at all.
        Host.idle(1000);
        assertTrue(dart.received.stream().noneMatch(line -> line.contains("onCaptured")));
    }

    private boolean waitFor(String line) {
        // Up to 100 rounds of 50 ms, about 5 seconds, stopping as soon as the line appears.
        for (int i = 0; i < 100 && !dart.received.contains(line); i++) {
            Host.idle(50);
        }
        return dart.received.contains(line);
    }

    /** A white picture with the QR code of text in it (none for null), as a PNG file. */
    private static File picture(String name, String text) throws Exception {
        int size = 320;
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        // An opaque white background so the black modules stand out.
        bitmap.eraseColor(0xFFFFFFFF);
        if (text != null) {
            // Encoded at the full 320 by 320 size, so each matrix cell maps to one pixel; set
            // cells are painted black.
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size);
            for (int y = 0; y < size; y++) {
                for (int x = 0; x < size; x++) {
                    if (matrix.get(x, y)) bitmap.setPixel(x, y, 0xFF000000);
                }
            }
        }
        File file = File.createTempFile(name, ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value has no effect here.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
