/*
 * Creates a new QRCaptureView for each Flutter platform view id and hands it the shared engine and
 * application. The context and creation arguments that Flutter passes are not used.
 */
package com.evvofen.WarThunderCompanion.qr

import android.content.Context

import com.evvofen.WarThunderCompanion.CompanionApp

import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.StandardMessageCodec
import io.flutter.plugin.platform.PlatformView
import io.flutter.plugin.platform.PlatformViewFactory

class QRCaptureViewFactory(
    private val engine: FlutterEngine,
    private val application: CompanionApp,
) : PlatformViewFactory(StandardMessageCodec.INSTANCE) {
    override fun create(context: Context?, viewId: Int, args: Any?): PlatformView {
        return QRCaptureView(application, engine, viewId)
    }
}
