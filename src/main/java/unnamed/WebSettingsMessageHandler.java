/*
 * Handler for a BasicMessageChannel that relays each incoming message and its reply to one of
 * fifteen static methods of GeneratedAndroidWebView.WebSettingsHostApi, chosen by the id byte.
 * Every branch passes the same three values (stored api, message, reply), so the branches differ
 * only in the callee. The handler never touches the reply itself; answering is left to the chosen
 * method.
 */
package unnamed;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugins.webviewflutter.GeneratedAndroidWebView;

public final class WebSettingsMessageHandler implements BasicMessageChannel.MessageHandler {
    public final byte id;
    /**
     * The same api instance is shared by all branches, so one handler per id can be registered
     * against a single implementation.
     */
    public final GeneratedAndroidWebView.WebSettingsHostApi api;

    public WebSettingsMessageHandler(GeneratedAndroidWebView.WebSettingsHostApi api, byte id) {
        this.id = id;
        this.api = api;
    }

    /**
     * The mapping is not in letter order: 0 o, 1 l, 2 j, 3 h, 4 c, 5 b, 6 m, 7 e, 8 g, 9 d, 10 k,
     * 11 n, 12 i, 13 f. Every id from 14 to 127, and every negative byte, falls to a, so a wrong
     * id quietly reaches a instead of failing.
     */
    public final void onMessage(Object message, BasicMessageChannel.Reply reply) {
        switch (this.id) {
            case 0:
                GeneratedAndroidWebView.WebSettingsHostApi.o(this.api, message, reply);
                return;
            case 1:
                GeneratedAndroidWebView.WebSettingsHostApi.l(this.api, message, reply);
                return;
            case 2:
                GeneratedAndroidWebView.WebSettingsHostApi.j(this.api, message, reply);
                return;
            case 3:
                GeneratedAndroidWebView.WebSettingsHostApi.h(this.api, message, reply);
                return;
            case 4:
                GeneratedAndroidWebView.WebSettingsHostApi.c(this.api, message, reply);
                return;
            case 5:
                GeneratedAndroidWebView.WebSettingsHostApi.b(this.api, message, reply);
                return;
            case 6:
                GeneratedAndroidWebView.WebSettingsHostApi.m(this.api, message, reply);
                return;
            case 7:
                GeneratedAndroidWebView.WebSettingsHostApi.e(this.api, message, reply);
                return;
            case 8:
                GeneratedAndroidWebView.WebSettingsHostApi.g(this.api, message, reply);
                return;
            case 9:
                GeneratedAndroidWebView.WebSettingsHostApi.d(this.api, message, reply);
                return;
            case 10:
                GeneratedAndroidWebView.WebSettingsHostApi.k(this.api, message, reply);
                return;
            case 11:
                GeneratedAndroidWebView.WebSettingsHostApi.n(this.api, message, reply);
                return;
            case 12:
                GeneratedAndroidWebView.WebSettingsHostApi.i(this.api, message, reply);
                return;
            case 13:
                GeneratedAndroidWebView.WebSettingsHostApi.f(this.api, message, reply);
                return;
            default:
                GeneratedAndroidWebView.WebSettingsHostApi.a(this.api, message, reply);
                return;
        }
    }
}
