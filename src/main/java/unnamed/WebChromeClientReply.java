/*
 * Completes a JsResult once the Dart side answers a web chrome client call, with a byte fixed at
 * construction choosing how. Selector 0 treats the reply as a Boolean and passes it to f; any
 * other value treats it as Void and passes it to d. Each is called with the stored JsResult.
 */
package unnamed;

import android.webkit.JsResult;

import io.flutter.plugins.webviewflutter.GeneratedAndroidWebView;
import io.flutter.plugins.webviewflutter.WebChromeClientHostApiImpl;

public final class WebChromeClientReply implements GeneratedAndroidWebView.WebChromeClientFlutterApi.Reply {
    public final byte kind;
    public final JsResult result;

    public WebChromeClientReply(JsResult jsResult, byte b2) {
        this.kind = b2;
        this.result = jsResult;
    }

    @Override
    public final void reply(Object obj) {
        int i = this.kind;
        JsResult jsResult = this.result;
        switch (i) {
            case 0:
                WebChromeClientHostApiImpl.WebChromeClientImpl.f(jsResult, (Boolean) obj);
                return;
            default:
                WebChromeClientHostApiImpl.WebChromeClientImpl.d(jsResult, (Void) obj);
                return;
        }
    }
}
