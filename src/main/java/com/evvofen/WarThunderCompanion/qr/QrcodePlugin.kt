/*
 * Registers the QR capture view factory with an engine under a view type name, which the Dart side
 * uses to request the native scanner view.
 */
package com.evvofen.WarThunderCompanion.qr

import com.evvofen.WarThunderCompanion.CompanionApp

import io.flutter.embedding.engine.FlutterEngine

class QrcodePlugin {
    companion object {
        @JvmStatic
        fun registerWith(engine: FlutterEngine, application: CompanionApp) {
            engine.platformViewsController.registry.registerViewFactory("plugins/qr_capture_view", QRCaptureViewFactory(engine, application))
        }
    }
}
