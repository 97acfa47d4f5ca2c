/*
 * Implements a single Firebase ComponentFactory whose create() routes the container to one of
 * fifteen static registrar factories, chosen by a byte code given at construction. The code is
 * held in a final field, so an instance delegates to the same factory for as long as it lives.
 * Callers pick the target by passing the matching number.
 */
package unnamed;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.datatransport.TransportRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.google.firebase.platforminfo.DefaultUserAgentPublisher;
import com.google.firebase.sessions.FirebaseSessionsRegistrar;

public final class ComponentFactoryDispatcher implements ComponentFactory {
  // Selects which registrar factory create() delegates to.
  public final byte kind;

  /**
   * No range check is made here, so a value outside 0 to 13, negative ones included, falls to the
   * default branch of create().
   */
  public ComponentFactoryDispatcher(final byte kind) {
    this.kind = kind;
  }

  @Override
  public final Object create(final ComponentContainer container) {
    switch (kind) {
      case 0:
        return DefaultUserAgentPublisher.a(container);

      case 1:
        return ExecutorsRegistrar.g(container);

      case 2:
        return ExecutorsRegistrar.e(container);

      case 3:
        return ExecutorsRegistrar.a(container);

      case 4:
        return ExecutorsRegistrar.d(container);

      case 5:
        return FirebaseInstallationsRegistrar.a(container);

      case 6:
        return FirebaseSessionsRegistrar.f(container);

      case 7:
        return FirebaseSessionsRegistrar.e(container);

      case 8:
        return FirebaseSessionsRegistrar.d(container);

      case 9:
        return FirebaseSessionsRegistrar.c(container);

      case 10:
        return FirebaseSessionsRegistrar.a(container);

      case 11:
        return FirebaseSessionsRegistrar.b(container);

      case 12:
        return TransportRegistrar.c(container);

      case 13:
        return TransportRegistrar.b(container);

      // Codes 14 and above, and all negative bytes, land here; for example kind 14 and kind -1
      // both call TransportRegistrar.a.
      default:
        return TransportRegistrar.a(container);
    }
  }
}
