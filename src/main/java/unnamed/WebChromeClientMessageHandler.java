/*
 * Serves one incoming message from a Flutter BasicMessageChannel. It forwards the message, the
 * stored WebChromeClientHostApi and the channel's Reply to one static method chosen by the kind
 * byte.
 */
package unnamed;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugins.webviewflutter.GeneratedAndroidWebView;

public final class WebChromeClientMessageHandler implements BasicMessageChannel.MessageHandler {
    public final byte kind;
    public final GeneratedAndroidWebView.WebChromeClientHostApi api;

    public WebChromeClientMessageHandler(GeneratedAndroidWebView.WebChromeClientHostApi api, byte b) {
        this.kind = b;
        this.api = api;
    }

    @Override // io.flutter.plugin.common.BasicMessageChannel.MessageHandler
    public final void onMessage(Object obj, BasicMessageChannel.Reply reply) {
        // The mapping runs backwards for the first five kinds (0 e, 1 d, 2 c, 3 b, 4 a), and 5 or
        // any other byte goes to f.
        switch (this.kind) {
            case 0:
                // The Reply is not used here, only passed on, so any answer to the sender from
                // this handler comes from the target method.
                GeneratedAndroidWebView.WebChromeClientHostApi.e(this.api, obj, reply);
                return;
            case 1:
                GeneratedAndroidWebView.WebChromeClientHostApi.d(this.api, obj, reply);
                return;
            case 2:
                GeneratedAndroidWebView.WebChromeClientHostApi.c(this.api, obj, reply);
                return;
            case 3:
                GeneratedAndroidWebView.WebChromeClientHostApi.b(this.api, obj, reply);
                return;
            case 4:
                GeneratedAndroidWebView.WebChromeClientHostApi.a(this.api, obj, reply);
                return;
            default:
                GeneratedAndroidWebView.WebChromeClientHostApi.f(this.api, obj, reply);
                return;
        }
    }
}
