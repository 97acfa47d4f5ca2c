/*
 * Camera preview that runs a ZXing decoder thread over the whole preview frame, looking for QR
 * codes only, and hands results to a BarcodeCallback through a Handler. decodeSingle or
 * decodeContinuous sets the mode and callback, then tries to start the thread. The start is
 * skipped while the mode is NONE or the preview is inactive, and previewStarted retries it. The
 * thread posts success, miss and possible-point messages to resultCallback. In SINGLE mode the
 * first result stops decoding. pause and stopDecoding both tear the thread down, and miss logging
 * is sampled to keep logs short.
 */
package com.evvofen.WarThunderCompanion.qr

import android.content.Context
import android.graphics.Rect
import android.os.Handler
import android.os.SystemClock
import android.util.AttributeSet
import android.util.Log

import com.google.zxing.BarcodeFormat
import com.google.zxing.DecodeHintType
import com.google.zxing.ResultPoint
import com.google.zxing.client.android.R
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.CameraPreview
import com.journeyapps.barcodescanner.Decoder
import com.journeyapps.barcodescanner.DecoderFactory
import com.journeyapps.barcodescanner.DecoderResultPointCallback
import com.journeyapps.barcodescanner.DecoderThread
import com.journeyapps.barcodescanner.DefaultDecoderFactory
import com.journeyapps.barcodescanner.Util
import com.journeyapps.barcodescanner.camera.FitXYStrategy

class BarcodeViewCustom : CameraPreview {
    companion object {
        private const val TAG = "BarcodeViewCustom"

        /**
         * A decode miss is logged on the 1st miss, on every 45th, and whenever more than 3000 ms
         * have passed since the last logged miss.
         */
        private const val LOG_DECODE_FAIL_EVERY = 45
    }

    /**
     * Non-null only while decoding runs; startDecoderThread and stopDecoderThread keep at most one
     * alive.
     */
    private var decoderThread: DecoderThread? = null
    private var decodeFailCount = 0
    private var lastDecodeFailLogUptime = 0L
    private var decoderFactory: DecoderFactory? = null

    fun getDecoderFactory(): DecoderFactory? {
        return decoderFactory
    }

    /**
     * Must be called on the main thread. A running decoder thread gets a decoder from the new
     * factory at once; otherwise the factory is used at the next start.
     */
    fun setDecoderFactory(decoderFactory: DecoderFactory?) {
        Util.validateMainThread()
        this.decoderFactory = decoderFactory
        decoderThread?.setDecoder(createDecoder())
    }

    private var resultHandler: Handler? = null

    private var possiblePointsLogCount = 0

    private var decodeMode = DecodeMode.NONE
    private var callback: BarcodeCallback? = null

    /**
     * Handles the three ZXing message ids and returns true for them. It returns false for any
     * other message so the Handler processes that message itself.
     */
    @Suppress("deprecation")
    private val resultCallback = Handler.Callback { message ->
        if (message.what == R.id.zxing_decode_succeeded) {
            val result = message.obj as BarcodeResult
            // Results arriving after stopDecoding are dropped, because the mode is then NONE and
            // the callback null.
            if (callback != null && decodeMode != DecodeMode.NONE) {
                Log.d(
                    TAG,
                    "ZXing decode OK: len=${result.text?.length ?: 0} format=${result.barcodeFormat}"
                )
                callback!!.barcodeResult(result)

                // SINGLE mode delivers one result and then shuts the decoder thread down.
                if (decodeMode == DecodeMode.SINGLE) {
                    stopDecoding()
                }
            }

            true
        } else {
            if (message.what == R.id.zxing_decode_failed) {
                decodeFailCount++
                val now = SystemClock.uptimeMillis()
                // For example, misses 1 and 45 always log, while miss 2 logs only if more than
                // three seconds have passed since the last logged miss.
                val sampled = decodeFailCount == 1 ||
                    decodeFailCount % LOG_DECODE_FAIL_EVERY == 0 ||
                    (now - lastDecodeFailLogUptime) > 3000L
                if (sampled) {
                    lastDecodeFailLogUptime = now
                    Log.d(
                        TAG,
                        "ZXing decode miss (frame #$decodeFailCount) — decoder ran, no QR in crop rect"
                    )
                }
                true
            } else {
                if (message.what == R.id.zxing_possible_result_points) {
                    @Suppress("UNCHECKED_CAST")
                    val resultPoints = message.obj as List<ResultPoint>
                    if (callback != null && decodeMode != DecodeMode.NONE) {
                        if (resultPoints.isNotEmpty()) {
                            possiblePointsLogCount++
                            if (possiblePointsLogCount <= 5 || possiblePointsLogCount % 40 == 0) {
                                Log.d(TAG, "possibleResultPoints: count=${resultPoints.size} (first=${resultPoints[0]})")
                            }
                        }
                        callback!!.possibleResultPoints(resultPoints)
                    }

                    true
                } else {
                    false
                }
            }
        }
    }

    enum class DecodeMode {
        NONE,

        SINGLE,

        CONTINUOUS,
    }

    constructor(context: Context?) : super(context) {
        initialize()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initialize()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initialize()
    }

    /**
     * Builds a QR-only decoder with TRY_HARDER. The result-point callback is passed as a hint and
     * then linked back to the decoder, so possible points can be collected.
     */
    private fun createDecoder(): Decoder {
        if (decoderFactory == null) {
            // Fallback if no decoder factory was set.
            decoderFactory = createDefaultDecoderFactory()
        }

        // Forwards possible result points found by the decoder.
        val callback = DecoderResultPointCallback()
        val hints: MutableMap<DecodeHintType, Any> = HashMap()
        hints[DecodeHintType.NEED_RESULT_POINT_CALLBACK] = callback
        // Try harder and decode QR codes only.
        hints[DecodeHintType.TRY_HARDER] = true
        hints[DecodeHintType.POSSIBLE_FORMATS] = listOf(BarcodeFormat.QR_CODE)
        // The factory is non-null here because of the fallback above.
        val decoder = decoderFactory!!.createDecoder(hints)
        callback.setDecoder(decoder)

        return decoder
    }

    /**
     * Called by every constructor. The Handler binds to the looper of the thread that constructs
     * the view, which is where the callbacks then run.
     */
    private fun initialize() {
        decoderFactory = createDefaultDecoderFactory()
        resultHandler = Handler(resultCallback)
    }

    private fun startDecoderThread() {
        // Makes sure a restart never leaves an older thread running next to the new one.
        stopDecoderThread() // To be safe

        if (decodeMode == DecodeMode.NONE) {
            Log.d(TAG, "startDecoderThread: skipped (decodeMode=NONE)")
            return  // Nothing to do here
        }

        // previewStarted calls this method again, so a skip here is retried once the preview is
        // up.
        if (!isPreviewActive) {
            Log.d(TAG, "startDecoderThread: skipped (preview not active yet)")
            return  // Wait
        }

        // Crop to the whole camera preview; fall back to the preview framing rect.
        val previewSize = getPreviewSize()
        // Decodes the whole frame; for example, a 1280x720 preview gives Rect(0, 0, 1280, 720).
        val cropRect: Rect? = if (previewSize != null) {
            Rect(0, 0, previewSize.width, previewSize.height)
        } else {
            getPreviewFramingRect()
        }
        if (cropRect == null) {
            Log.w(TAG, "startDecoderThread: cropRect is null (no previewSize yet) — cannot decode")
            return  // Wait (will retry on next previewStarted)
        }

        // Resets the miss count, so sampling starts again from the first miss for each new thread.
        decodeFailCount = 0

        // cameraInstance supplies the frames, and results come back through resultHandler.
        decoderThread = DecoderThread(cameraInstance, createDecoder(), resultHandler)
        decoderThread!!.setCropRect(cropRect)
        decoderThread!!.start()
        Log.d(
            TAG,
            "DecoderThread started: cropRect=$cropRect previewSize=$previewSize uiFramingRect=${getPreviewFramingRect()}"
        )
    }

    private fun stopDecoderThread() {
        if (decoderThread != null) {
            decoderThread!!.stop()
            decoderThread = null
        }
    }

    /**
     * Create the default [DecoderFactory] instance.
     *
     * @return the default DecoderFactory.
     */
    fun createDefaultDecoderFactory(): DecoderFactory {
        return DefaultDecoderFactory()
    }

    /**
     * Decode barcodes continuously.
     *
     * @param callback called on the UI thread with each result.
     */
    fun decodeContinuous(callback: BarcodeCallback?) {
        decodeMode = DecodeMode.CONTINUOUS
        this.callback = callback
        startDecoderThread()
    }

    /**
     * Decode a single barcode.
     *
     * @param callback called on the UI thread with the result.
     */
    fun decodeSingle(callback: BarcodeCallback?) {
        decodeMode = DecodeMode.SINGLE
        this.callback = callback
        startDecoderThread()
    }

    /**
     * Stops the decoder thread before the camera preview is paused; after resume, previewStarted
     * starts decoding again.
     */
    override fun pause() {
        stopDecoderThread()
        super.pause()
    }

    override fun previewStarted() {
        // Set before super.previewStarted; FitXYStrategy stretches the preview to fill the view.
        setPreviewScalingStrategy(FitXYStrategy())

        super.previewStarted()
        startDecoderThread()
    }

    /**
     * After this, previewStarted will not restart decoding until decodeSingle or decodeContinuous
     * sets a mode again.
     */
    fun stopDecoding() {
        decodeMode = DecodeMode.NONE
        callback = null
        stopDecoderThread()
    }
}
