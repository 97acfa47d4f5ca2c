/*
 * Adapts a stored target object into a Firebase ComponentFactory. create() passes the target and
 * the container to one of five static Component methods, picked by the byte code fixed at
 * construction.
 */
package unnamed;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

public final class ComponentFactoryWrapper implements ComponentFactory {
  // Selects which component factory create() delegates to.
  public final byte kind;
  public final Object target;

  public ComponentFactoryWrapper(final byte kind, final Object target) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final Object create(final ComponentContainer container) {
    switch (kind) {
      case 0:
        return Component.c(target, container);

      case 1:
        return Component.e(target, container);

      case 2:
        return Component.d(target, container);

      case 3:
        return Component.b(target, container);

      // Any code other than 0 to 3, negative ones included, reaches this branch.
      default:
        return Component.a(target, container);
    }
  }
}
