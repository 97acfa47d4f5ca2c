/*
 * Routes Flutter BasicMessageChannel messages for the webview permission request host API to one
 * of two static handlers. Each handler gets the API instance, the raw message and the reply used
 * to answer the caller.
 */
package unnamed;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugins.webviewflutter.GeneratedAndroidWebView;

public final class PermissionRequestMessageHandler implements BasicMessageChannel.MessageHandler {
    public final GeneratedAndroidWebView.PermissionRequestHostApi api;
    // Selects which host API handler receives the message.
    public final byte type;

    @Override
    public final void onMessage(Object message, BasicMessageChannel.Reply reply) {
        // 0 picks PermissionRequestHostApi.a, and every other byte value picks b.
        switch (this.type) {
            case 0: {
                GeneratedAndroidWebView.PermissionRequestHostApi.a(this.api, message, reply);
                return;
            }
            default: {
                GeneratedAndroidWebView.PermissionRequestHostApi.b(this.api, message, reply);
                return;
            }
        }
    }

    public PermissionRequestMessageHandler(GeneratedAndroidWebView.PermissionRequestHostApi permissionRequestHostApi, byte b) {
        this.type = b;
        this.api = permissionRequestHostApi;
    }
}
