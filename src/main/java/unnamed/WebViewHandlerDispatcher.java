/*
 * Routes messages arriving on a Flutter BasicMessageChannel to static WebViewHostApi handlers. An
 * instance pairs one WebViewHostApi with one kind byte, so each channel that needs a different
 * handler gets its own instance with its own kind. For each message, the api, the decoded message
 * and the reply callback go to the handler that kind selects. This class never reads obj and never
 * calls reply; it passes both through unchanged.
 */
package unnamed;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugins.webviewflutter.GeneratedAndroidWebView;

public final class WebViewHandlerDispatcher implements BasicMessageChannel.MessageHandler {
    // Selects which host API handler the message is routed to.
    public final byte kind;
    /**
     * The same api object serves every message on the channel this instance is registered on.
     */
    public final GeneratedAndroidWebView.WebViewHostApi api;

    public WebViewHandlerDispatcher(GeneratedAndroidWebView.WebViewHostApi webViewHostApi, byte kind) {
        this.kind = kind;
        this.api = webViewHostApi;
    }

    @Override // io.flutter.plugin.common.BasicMessageChannel.MessageHandler
    public final void onMessage(Object obj, BasicMessageChannel.Reply reply) {
        // Kinds 0 to 24 each map to one handler, and 25 or any other value reaches the default,
        // for 26 handlers in all.
        switch (this.kind) {
            case 0:
                // Every branch passes the same three values in the same order and differs only in
                // the target method. A new handler therefore needs a new case here and a matching
                // kind where the dispatcher is registered.
                GeneratedAndroidWebView.WebViewHostApi.x(this.api, obj, reply);
                return;
            case 1:
                GeneratedAndroidWebView.WebViewHostApi.p(this.api, obj, reply);
                return;
            case 2:
                GeneratedAndroidWebView.WebViewHostApi.j(this.api, obj, reply);
                return;
            case 3:
                GeneratedAndroidWebView.WebViewHostApi.r(this.api, obj, reply);
                return;
            case 4:
                GeneratedAndroidWebView.WebViewHostApi.m(this.api, obj, reply);
                return;
            case 5:
                GeneratedAndroidWebView.WebViewHostApi.e(this.api, obj, reply);
                return;
            case 6:
                GeneratedAndroidWebView.WebViewHostApi.s(this.api, obj, reply);
                return;
            case 7:
                GeneratedAndroidWebView.WebViewHostApi.c(this.api, obj, reply);
                return;
            case 8:
                GeneratedAndroidWebView.WebViewHostApi.g(this.api, obj, reply);
                return;
            case 9:
                GeneratedAndroidWebView.WebViewHostApi.w(this.api, obj, reply);
                return;
            case 10:
                GeneratedAndroidWebView.WebViewHostApi.k(this.api, obj, reply);
                return;
            case 11:
                GeneratedAndroidWebView.WebViewHostApi.a(this.api, obj, reply);
                return;
            case 12:
                GeneratedAndroidWebView.WebViewHostApi.v(this.api, obj, reply);
                return;
            case 13:
                GeneratedAndroidWebView.WebViewHostApi.n(this.api, obj, reply);
                return;
            case 14:
                GeneratedAndroidWebView.WebViewHostApi.y(this.api, obj, reply);
                return;
            case 15:
                GeneratedAndroidWebView.WebViewHostApi.z(this.api, obj, reply);
                return;
            case 16:
                GeneratedAndroidWebView.WebViewHostApi.d(this.api, obj, reply);
                return;
            case 17:
                GeneratedAndroidWebView.WebViewHostApi.o(this.api, obj, reply);
                return;
            case 18:
                GeneratedAndroidWebView.WebViewHostApi.i(this.api, obj, reply);
                return;
            case 19:
                GeneratedAndroidWebView.WebViewHostApi.u(this.api, obj, reply);
                return;
            case 20:
                GeneratedAndroidWebView.WebViewHostApi.b(this.api, obj, reply);
                return;
            case 21:
                GeneratedAndroidWebView.WebViewHostApi.h(this.api, obj, reply);
                return;
            case 22:
                GeneratedAndroidWebView.WebViewHostApi.q(this.api, obj, reply);
                return;
            case 23:
                GeneratedAndroidWebView.WebViewHostApi.t(this.api, obj, reply);
                return;
            case 24:
                GeneratedAndroidWebView.WebViewHostApi.l(this.api, obj, reply);
                return;
            // A kind outside 0 to 24 is not rejected; it uses this last handler.
            default:
                GeneratedAndroidWebView.WebViewHostApi.f(this.api, obj, reply);
                return;
        }
    }
}
