package io.flutter.plugins;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import be.calrarix.workmanager.WorkmanagerCallHandler;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodChannel;

/**
 * Registers the Flutter plugins this project holds on the engine.
 */
@Keep
public final class GeneratedPluginRegistrant {
    public static void registerWith(@NonNull FlutterEngine flutterEngine) {
        // The workmanager plugin answers Dart on its foreground channel.
        new MethodChannel(flutterEngine.getDartExecutor(), "be.calrarix.workmanager/foreground_channel_work_manager")
                .setMethodCallHandler(new WorkmanagerCallHandler(flutterEngine.getContext().getApplicationContext()));
    }
}
