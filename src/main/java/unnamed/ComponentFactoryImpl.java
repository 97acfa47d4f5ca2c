/*
 * Serves as a Firebase ComponentFactory whose create call forwards the container, the stored name
 * and the stored target to one of two static helpers, chosen by the type byte.
 */
package unnamed;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.platforminfo.LibraryVersionComponent;
import com.google.firebase.tracing.ComponentMonitor;

public final class ComponentFactoryImpl implements ComponentFactory {
    public final byte type;
    public final String name;
    /**
     * Held as Object so one class serves both cases. create casts it to Component for type 0 and
     * to LibraryVersionComponent.VersionExtractor otherwise, so a mismatched pairing fails at
     * create time, not at construction.
     */
    public final Object target;

    public ComponentFactoryImpl(byte type, Object target, String name) {
        super();
        this.type = type;
        this.name = name;
        this.target = target;
    }

    @Override
    public final Object create(ComponentContainer container) {
        switch(this.type) {
            case 0: {
                return ComponentMonitor.a(this.name, (Component)this.target, container);
            }
            default: {
                return LibraryVersionComponent.a(this.name, (LibraryVersionComponent.VersionExtractor)this.target, container);
            }
        }
    }
}
