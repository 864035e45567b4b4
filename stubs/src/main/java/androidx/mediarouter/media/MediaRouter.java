// Stand-in for androidx.mediarouter.media.MediaRouter (androidx.mediarouter, not served by any registry here);
// not the real library. Keeps the known routes and the callbacks; no route provider runs on this machine, so
// the list starts empty and changes only through addRoute/removeRoute/selectRoute (which tell the callbacks).
package androidx.mediarouter.media;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class MediaRouter {
    public static final int UNSELECT_REASON_UNKNOWN = 0;

    private static MediaRouter instance;

    private final List<RouteInfo> routes = new CopyOnWriteArrayList<>();
    private final Map<Callback, MediaRouteSelector> callbacks = new ConcurrentHashMap<>();
    private RouteInfo selected;

    private MediaRouter() {
    }

    /**
     * The context is ignored and any thread may call here, where the library rejects a null
     * context and calls made off the main thread.
     */
    public static synchronized MediaRouter getInstance(Context context) {
        if (instance == null) {
            instance = new MediaRouter();
        }
        return instance;
    }

    public List<RouteInfo> getRoutes() {
        return Collections.unmodifiableList(new ArrayList<>(routes));
    }

    /**
     * Gives null until selectRoute is called, where the library always has a default route
     * selected.
     */
    public RouteInfo getSelectedRoute() {
        return selected;
    }

    public void addCallback(MediaRouteSelector selector, Callback callback) {
        callbacks.put(callback, selector);
    }

    public void removeCallback(Callback callback) {
        callbacks.remove(callback);
    }

    public void addRoute(RouteInfo route) {
        routes.add(route);
        for (Map.Entry<Callback, MediaRouteSelector> c : callbacks.entrySet()) {
            if (c.getValue().matches(route.controlCategories)) {
                c.getKey().onRouteAdded(this, route);
            }
        }
    }

    public void removeRoute(RouteInfo route) {
        if (routes.remove(route)) {
            for (Map.Entry<Callback, MediaRouteSelector> c : callbacks.entrySet()) {
                if (c.getValue().matches(route.controlCategories)) {
                    c.getKey().onRouteRemoved(this, route);
                }
            }
        }
    }

    /**
     * A null route clears the selection here, where the library throws IllegalArgumentException.
     */
    public void selectRoute(RouteInfo route) {
        RouteInfo old = selected;
        selected = route;
        for (Map.Entry<Callback, MediaRouteSelector> c : callbacks.entrySet()) {
            if (old != null && c.getValue().matches(old.controlCategories)) {
                c.getKey().onRouteUnselected(this, old, UNSELECT_REASON_UNKNOWN);
            }
            if (route != null && c.getValue().matches(route.controlCategories)) {
                c.getKey().onRouteSelected(this, route, 0);
            }
        }
    }

    public abstract static class Callback {
        public void onRouteSelected(MediaRouter router, RouteInfo route, int reason) {
        }

        public void onRouteUnselected(MediaRouter router, RouteInfo route, int reason) {
        }

        public void onRouteAdded(MediaRouter router, RouteInfo route) {
        }

        public void onRouteRemoved(MediaRouter router, RouteInfo route) {
        }
    }

    public static class RouteInfo {
        private final String id;
        private final String name;
        private final Bundle extras;
        final List<String> controlCategories;

        public RouteInfo(String id, String name, List<String> controlCategories, Bundle extras) {
            this.id = id;
            this.name = name;
            this.controlCategories = new ArrayList<>(controlCategories);
            this.extras = extras;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public Bundle getExtras() {
            return extras;
        }
    }
}
