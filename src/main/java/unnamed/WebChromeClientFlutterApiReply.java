/*
 * Receives the reply to a message sent over a Flutter BasicMessageChannel and hands it, with a
 * stored callback, to one of eleven static WebChromeClientFlutterApi methods chosen by the kind
 * byte. The kind is fixed when the reply object is built, so whoever builds it decides which
 * method handles the reply.
 */
package unnamed;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugins.webviewflutter.GeneratedAndroidWebView;

public final class WebChromeClientFlutterApiReply implements BasicMessageChannel.Reply {
    public final byte kind;
    public final GeneratedAndroidWebView.WebChromeClientFlutterApi.Reply callback;

    public WebChromeClientFlutterApiReply(GeneratedAndroidWebView.WebChromeClientFlutterApi.Reply callback, byte kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override // io.flutter.plugin.common.BasicMessageChannel.Reply
    public final void reply(Object obj) {
        // The kind-to-method mapping is not alphabetical: 0 a, 1 j, 2 g, 3 d, 4 f, 5 e, 6 c, 7 b,
        // 8 i, 9 k, and 10 or any other byte h.
        switch (this.kind) {
            case 0:
                // The reply payload obj is passed on as received, with no cast or null check here.
                GeneratedAndroidWebView.WebChromeClientFlutterApi.a(this.callback, obj);
                return;
            case 1:
                GeneratedAndroidWebView.WebChromeClientFlutterApi.j(this.callback, obj);
                return;
            case 2:
                GeneratedAndroidWebView.WebChromeClientFlutterApi.g(this.callback, obj);
                return;
            case 3:
                GeneratedAndroidWebView.WebChromeClientFlutterApi.d(this.callback, obj);
                return;
            case 4:
                GeneratedAndroidWebView.WebChromeClientFlutterApi.f(this.callback, obj);
                return;
            case 5:
                GeneratedAndroidWebView.WebChromeClientFlutterApi.e(this.callback, obj);
                return;
            case 6:
                GeneratedAndroidWebView.WebChromeClientFlutterApi.c(this.callback, obj);
                return;
            case 7:
                GeneratedAndroidWebView.WebChromeClientFlutterApi.b(this.callback, obj);
                return;
            case 8:
                GeneratedAndroidWebView.WebChromeClientFlutterApi.i(this.callback, obj);
                return;
            case 9:
                GeneratedAndroidWebView.WebChromeClientFlutterApi.k(this.callback, obj);
                return;
            default:
                GeneratedAndroidWebView.WebChromeClientFlutterApi.h(this.callback, obj);
                return;
        }
    }
}
