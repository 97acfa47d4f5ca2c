/*
 * Forwards messages from a Flutter BasicMessageChannel to the URL launcher API. onMessage() hands
 * the stored API, the message and the reply callback to one of five static Companion methods,
 * fixed per instance by kind. The reply is passed through, so answering the channel is left to the
 * method that is called.
 */
package unnamed;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugins.urllauncher.UrlLauncherApi;

public final class UrlLauncherMessageHandler implements BasicMessageChannel.MessageHandler {
  // Selects which API handler onMessage() forwards to.
  public final byte kind;
  public final UrlLauncherApi api;

  public UrlLauncherMessageHandler(final UrlLauncherApi api, final byte kind) {
    this.kind = kind;
    this.api = api;
  }

  @Override
  public final void onMessage(final Object message, final BasicMessageChannel.Reply reply) {
    switch (kind) {
      case 0:
        UrlLauncherApi.Companion.d(api, message, reply);
        return;

      case 1:
        UrlLauncherApi.Companion.b(api, message, reply);
        return;

      case 2:
        UrlLauncherApi.Companion.e(api, message, reply);
        return;

      case 3:
        UrlLauncherApi.Companion.a(api, message, reply);
        return;

      // Kinds other than 0 to 3 end here.
      default:
        UrlLauncherApi.Companion.f(api, message, reply);
        return;
    }
  }
}
