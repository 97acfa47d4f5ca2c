/*
 * Forwards messages from a Flutter BasicMessageChannel to the WebView client host API, passing the
 * stored API, the message and the reply callback to one of two static methods chosen by kind. Kind
 * 0 uses the first method and any other value uses the second.
 */
package unnamed;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugins.webviewflutter.GeneratedAndroidWebView;

public final class WebViewClientMessageHandler implements BasicMessageChannel.MessageHandler {
  // Selects which API handler onMessage() forwards to.
  public final byte kind;
  public final GeneratedAndroidWebView.WebViewClientHostApi api;

  public WebViewClientMessageHandler(final GeneratedAndroidWebView.WebViewClientHostApi api, final byte kind) {
    this.kind = kind;
    this.api = api;
  }

  @Override
  public final void onMessage(final Object message, final BasicMessageChannel.Reply reply) {
    switch (kind) {
      case 0:
        GeneratedAndroidWebView.WebViewClientHostApi.b(api, message, reply);
        return;

      default:
        GeneratedAndroidWebView.WebViewClientHostApi.a(api, message, reply);
        return;
    }
  }
}
