/*
 * Routes each incoming message on a Flutter BasicMessageChannel to one of two static handlers on
 * the asset-manager host API, chosen by a byte fixed at construction. Selector 0 uses a, and any
 * other value uses b. The message and its Reply are forwarded untouched, so answering the channel
 * is left to the chosen handler.
 */
package unnamed;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugins.webviewflutter.GeneratedAndroidWebView;

public final class FlutterAssetMessageHandler implements BasicMessageChannel.MessageHandler {
    public final byte kind;
    public final GeneratedAndroidWebView.FlutterAssetManagerHostApi api;

    /**
     * The API object is stored once here and shared by every message this handler receives.
     */
    public FlutterAssetMessageHandler(GeneratedAndroidWebView.FlutterAssetManagerHostApi flutterAssetManagerHostApi, byte b2) {
        this.kind = b2;
        this.api = flutterAssetManagerHostApi;
    }

    @Override
    public final void onMessage(Object obj, BasicMessageChannel.Reply reply) {
        int i = this.kind;
        GeneratedAndroidWebView.FlutterAssetManagerHostApi flutterAssetManagerHostApi = this.api;
        switch (i) {
            case 0:
                GeneratedAndroidWebView.FlutterAssetManagerHostApi.a(flutterAssetManagerHostApi, obj, reply);
                return;
            default:
                GeneratedAndroidWebView.FlutterAssetManagerHostApi.b(flutterAssetManagerHostApi, obj, reply);
                return;
        }
    }
}
