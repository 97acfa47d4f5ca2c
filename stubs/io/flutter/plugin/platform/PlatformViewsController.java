// Stand-in for the Flutter embedding (PlatformViewsController): the real Flutter engine cannot run
// on the JVM under Robolectric, so Dart never asks for views. The launcher or a test creates them
// here by view type and id, as Dart would.
package io.flutter.plugin.platform;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class PlatformViewsController {
    private final PlatformViewRegistry registry = new PlatformViewRegistry();
    private final Map<Integer, PlatformView> views = new ConcurrentHashMap<>();

    public PlatformViewRegistry getRegistry() {
        return registry;
    }

    /** Creates a view with the factory registered for viewType and keeps it by id. */
    public PlatformView createView(String viewType, Context context, int id, Object args) {
        PlatformViewFactory factory = registry.getFactory(viewType);
        if (factory == null) {
            throw new IllegalStateException("No factory registered for view type " + viewType);
        }
        if (views.containsKey(id)) {
            throw new IllegalStateException("A platform view with id " + id + " already exists");
        }
        PlatformView view = factory.create(context, id, args);
        views.put(id, view);
        return view;
    }

    public PlatformView getView(int id) {
        return views.get(id);
    }

    /** Disposes and forgets the view with this id; does nothing if there is none. */
    public void disposeView(int id) {
        PlatformView view = views.remove(id);
        if (view != null) {
            view.dispose();
        }
    }
}
