/*
 * Flutter platform view that hosts a BarcodeViewCustom and scans QR codes continuously from the
 * moment it is built. Each view gets its own method channel, named from its id. Decoded text is
 * sent to Dart as "onCaptured", and Dart can call pause, resume and setTorchMode. Activity
 * lifecycle callbacks pause and resume the camera along with CompanionApp.currentWTActivity.
 * dispose detaches all of this.
 */
package com.evvofen.WarThunderCompanion.qr

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.Log
import android.view.View

import com.evvofen.WarThunderCompanion.CompanionApp
import com.google.zxing.ResultPoint
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult

import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.platform.PlatformView

import unnamed.PluginChannelNames

class QRCaptureView(
    private val application: CompanionApp,
    engine: FlutterEngine,
    id: Int
) : PlatformView, MethodChannel.MethodCallHandler {
    /**
     * Only the activity held in CompanionApp.currentWTActivity drives the camera; events from
     * other activities are ignored.
     */
    private val lifecycleCallback = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        }

        override fun onActivityStarted(activity: Activity) {
        }

        override fun onActivityResumed(activity: Activity) {
            if (activity == CompanionApp.currentWTActivity) {
                barcodeView?.resume()
            }
        }

        override fun onActivityPaused(activity: Activity) {
            if (activity == CompanionApp.currentWTActivity) {
                barcodeView?.pause()
            }
        }

        override fun onActivityStopped(activity: Activity) {
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        }

        override fun onActivityDestroyed(activity: Activity) {
        }
    }

    var barcodeView: BarcodeViewCustom? = null

    /**
     * Initialized before init runs, so the decode callback below can always reach it.
     */
    val channel = MethodChannel(
        engine.dartExecutor,
        PluginChannelNames.channelName(id, "plugins/qr_capture/method_")
    )

    private fun pause() {
        barcodeView?.pause()
    }

    private fun resume() {
        barcodeView?.resume()
    }

    init {
        application.registerActivityLifecycleCallbacks(lifecycleCallback)
        channel.setMethodCallHandler(this)
        // Uses the application as the view's context.
        barcodeView = BarcodeViewCustom(application)
        Log.d(TAG, "init: registering decodeContinuous + resume()")
        barcodeView!!.decodeContinuous(object : BarcodeCallback {
            override fun barcodeResult(result: BarcodeResult) {
                val text = result.text
                // Null or empty decodes are never sent to Dart.
                if (text.isNullOrEmpty()) {
                    Log.w(TAG, "barcodeResult: empty text")
                    return
                }
                Log.d(TAG, "barcodeResult: len=${text.length} format=${result.barcodeFormat}")
                // Continuous mode keeps decoding after each result, so one code can be reported to
                // Dart more than once.
                channel.invokeMethod("onCaptured", text)
            }

            override fun possibleResultPoints(resultPoints: List<ResultPoint>) {
                if (resultPoints.isNotEmpty()) {
                    Log.v(TAG, "possibleResultPoints: n=${resultPoints.size}")
                }
            }
        })

        // Starts the camera; decoding begins once previewStarted fires.
        barcodeView!!.resume()
        Log.d(TAG, "init: resume() done")
    }

    /**
     * Unregisters the lifecycle hooks, detaches the channel and pauses the camera. A failing
     * unregister is only logged, so the remaining steps still run.
     */
    override fun dispose() {
        try {
            application.unregisterActivityLifecycleCallbacks(lifecycleCallback)
        } catch (e: Exception) {
            Log.w(TAG, "unregister lifecycle: $e")
        }
        channel.setMethodCallHandler(null)
        barcodeView?.pause()
        barcodeView = null
    }

    /**
     * Holds between init and dispose, while barcodeView is set.
     */
    override fun getView(): View {
        return barcodeView!!
    }

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        when (call.method) {
            "pause" -> {
                pause()
                result.success(null)
            }
            "resume" -> {
                resume()
                result.success(null)
            }
            "setTorchMode" -> {
                // Any missing or non-Boolean argument turns the torch off.
                val on = call.arguments as? Boolean ?: false
                barcodeView?.setTorch(on)
                result.success(null)
            }
            else -> {
                result.notImplemented()
            }
        }
    }

    companion object {
        private const val TAG = "QRCaptureView"
    }
}
