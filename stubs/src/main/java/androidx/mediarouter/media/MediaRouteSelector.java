// Stand-in for androidx.mediarouter.media.MediaRouteSelector (androidx.mediarouter, not served by any registry
// here); not the real library. The control categories a route must have.
package androidx.mediarouter.media;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class MediaRouteSelector {
    public static final MediaRouteSelector EMPTY = new MediaRouteSelector(Collections.emptyList());

    private final List<String> controlCategories;

    MediaRouteSelector(List<String> controlCategories) {
        this.controlCategories = Collections.unmodifiableList(new ArrayList<>(controlCategories));
    }

    public List<String> getControlCategories() {
        return controlCategories;
    }

    public boolean isEmpty() {
        return controlCategories.isEmpty();
    }

    /** Whether a route with these categories matches. */
    boolean matches(List<String> routeCategories) {
        for (String category : controlCategories) {
            if (routeCategories.contains(category)) {
                return true;
            }
        }
        return controlCategories.isEmpty();
    }

    public static final class Builder {
        private final List<String> categories = new ArrayList<>();

        /**
         * A null category is stored here, where the library's builder throws
         * IllegalArgumentException for it.
         */
        public Builder addControlCategory(String category) {
            if (!categories.contains(category)) {
                categories.add(category);
            }
            return this;
        }

        public MediaRouteSelector build() {
            return new MediaRouteSelector(categories);
        }
    }
}
