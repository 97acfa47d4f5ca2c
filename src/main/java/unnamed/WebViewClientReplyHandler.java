/*
 * Adapts a WebView client Flutter API reply callback to the channel's Reply interface. When the
 * channel answers, reply() passes the stored callback and the result to one of nine static methods
 * chosen by kind. Each instance is bound to one callback and one kind, so replies for different
 * calls need separate instances.
 */
package unnamed;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugins.webviewflutter.GeneratedAndroidWebView;

public final class WebViewClientReplyHandler implements BasicMessageChannel.Reply {
  // Selects which reply handler reply() forwards to.
  public final byte kind;
  public final GeneratedAndroidWebView.WebViewClientFlutterApi.Reply callback;

  public WebViewClientReplyHandler(final GeneratedAndroidWebView.WebViewClientFlutterApi.Reply callback, final byte kind) {
    this.kind = kind;
    this.callback = callback;
  }

  @Override
  public final void reply(final Object result) {
    switch (kind) {
      case 0:
        GeneratedAndroidWebView.WebViewClientFlutterApi.g(callback, result);
        return;

      case 1:
        GeneratedAndroidWebView.WebViewClientFlutterApi.f(callback, result);
        return;

      case 2:
        GeneratedAndroidWebView.WebViewClientFlutterApi.i(callback, result);
        return;

      case 3:
        GeneratedAndroidWebView.WebViewClientFlutterApi.a(callback, result);
        return;

      case 4:
        GeneratedAndroidWebView.WebViewClientFlutterApi.h(callback, result);
        return;

      case 5:
        GeneratedAndroidWebView.WebViewClientFlutterApi.d(callback, result);
        return;

      case 6:
        GeneratedAndroidWebView.WebViewClientFlutterApi.e(callback, result);
        return;

      case 7:
        GeneratedAndroidWebView.WebViewClientFlutterApi.b(callback, result);
        return;

      // Kinds 8 and above, and negative kinds, end here.
      default:
        GeneratedAndroidWebView.WebViewClientFlutterApi.c(callback, result);
        return;
    }
  }
}
