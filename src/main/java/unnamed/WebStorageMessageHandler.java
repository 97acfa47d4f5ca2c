/*
 * Channel message handler that passes each message and its reply, with the stored
 * WebStorageHostApi, to WebStorageHostApi.b when id is 0, and to WebStorageHostApi.a for any other
 * id.
 */
package unnamed;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugins.webviewflutter.GeneratedAndroidWebView;

public final class WebStorageMessageHandler implements BasicMessageChannel.MessageHandler {
    public final byte id;
    public final GeneratedAndroidWebView.WebStorageHostApi api;

    public WebStorageMessageHandler(GeneratedAndroidWebView.WebStorageHostApi api, byte id) {
        this.id = id;
        this.api = api;
    }

    /**
     * The reply is handed on untouched; answering the channel is left to the chosen static method.
     */
    public final void onMessage(Object message, BasicMessageChannel.Reply reply) {
        switch (this.id) {
            case 0:
                GeneratedAndroidWebView.WebStorageHostApi.b(this.api, message, reply);
                return;
            default:
                GeneratedAndroidWebView.WebStorageHostApi.a(this.api, message, reply);
                return;
        }
    }
}
