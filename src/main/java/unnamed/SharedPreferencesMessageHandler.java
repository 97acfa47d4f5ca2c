/*
 * Routes messages arriving on a Flutter BasicMessageChannel to the shared preferences API.
 * onMessage() forwards the stored API object, the raw message and the reply callback to one of
 * nine static Companion methods, chosen by the kind fixed at construction. An instance serves only
 * one operation, so each operation needs its own instance with its own kind.
 */
package unnamed;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugins.sharedpreferences.SharedPreferencesApi;

public final class SharedPreferencesMessageHandler implements BasicMessageChannel.MessageHandler {
  // Selects which API handler onMessage() forwards to.
  public final byte kind;
  public final SharedPreferencesApi api;

  public SharedPreferencesMessageHandler(final SharedPreferencesApi api, final byte kind) {
    this.kind = kind;
    this.api = api;
  }

  @Override
  public final void onMessage(final Object message, final BasicMessageChannel.Reply reply) {
    switch (kind) {
      case 0:
        SharedPreferencesApi.Companion.f(api, message, reply);
        return;

      case 1:
        SharedPreferencesApi.Companion.a(api, message, reply);
        return;

      case 2:
        SharedPreferencesApi.Companion.j(api, message, reply);
        return;

      case 3:
        SharedPreferencesApi.Companion.c(api, message, reply);
        return;

      case 4:
        SharedPreferencesApi.Companion.d(api, message, reply);
        return;

      case 5:
        SharedPreferencesApi.Companion.h(api, message, reply);
        return;

      case 6:
        SharedPreferencesApi.Companion.g(api, message, reply);
        return;

      case 7:
        SharedPreferencesApi.Companion.b(api, message, reply);
        return;

      // Kinds 8 and above, and negative kinds, end here.
      default:
        SharedPreferencesApi.Companion.i(api, message, reply);
        return;
    }
  }
}
