/*
 * Keeps per-view capture and tracking state in one ViewMetaInformation object, stored as a view
 * tag under the key given to setMetaTagKey. Each setter fetches that object, creates it if the tag
 * is empty, changes only its own fields and writes it back, so state written by the other setters
 * survives. Each getter returns false or null when the view is null, has no tag, or holds a tag of
 * another type, which is logged as an error. setMetaTagKey must run before any other call, because
 * the key starts at 0 and View.setTag(int, Object) accepts only application resource ids.
 */
package com.quatato.captures;

import android.view.View;

import com.quatato.OneInternalProvider;
import com.quatato.highlight.listeners.OneBaseListener;
import com.quatato.scrollhandlers.RecyclerViewElementsHandler;

public class ViewMetaInformationHelper {

    /**
     * Shared by every view and every method here; changing it later makes tags written under the
     * old key unreachable through this class.
     */
    private static int META_TAG_KEY;
    /**
     * The first %s receives the tag's actual class name, the second the expected
     * ViewMetaInformation simple name.
     */
    private static final String ERROR_FINDING_VIEW_META =
            "Error while trying to obtain view meta information: %s can't be casted to %s";

    public static void setMetaTagKey(int key) {
        ViewMetaInformationHelper.META_TAG_KEY = key;
    }

    /**
     * Writes the flag and the capture together, so a call such as (view, false, null) both clears
     * the flag and drops the stored capture; tracking fields and the RecyclerView handler are left
     * as they were.
     */
    public static void setCaptureInjected(
        View view,
        boolean isCaptureInjected,
        BaseOnSubmitCapture baseOnSubmitCapture
    ) {
        if (view == null) {
            return;
        }
        Object tag = view.getTag(META_TAG_KEY);
        ViewMetaInformation metaInformation;
        // First write for this view: a fresh object with every flag false and every reference
        // null.
        if (tag == null) {
            metaInformation = new ViewMetaInformation();
            tag = metaInformation;
        } else {
            try {
                // If a different object already sits under this key, it is kept and nothing is
                // recorded; the failure is only logged.
                metaInformation = (ViewMetaInformation) tag;
            } catch (ClassCastException e) {
                // tag is reassigned above, so it is not effectively final and the logging lambda
                // needs this copy.
                Object wrongTag = tag;
                OneInternalProvider.getLogger()
                        .error(e,
                                () -> String.format(
                                        ERROR_FINDING_VIEW_META,
                                        wrongTag.getClass().getName(),
                                        ViewMetaInformation.class.getSimpleName()
                                )
                        );
                return;
            }
        }
        metaInformation.setCapturingEnabled(isCaptureInjected);
        metaInformation.setBaseOnSubmitCapture(baseOnSubmitCapture);
        // Stores the new object; for an existing one this rewrites the same instance, whose fields
        // were already changed in place.
        view.setTag(META_TAG_KEY, tag);
    }

    /**
     * Reports only the flag, which is independent of the stored capture, so true can come with a
     * null result from getInjectedCapture.
     */
    public static boolean isCaptureInjected(View view) {
        if (view == null) {
            return false;
        }
        Object tag = view.getTag(META_TAG_KEY);
        if (tag != null) {
            try {
                ViewMetaInformation metaInformation = (ViewMetaInformation) tag;
                return metaInformation.isCapturingEnabled();
            } catch (ClassCastException e) {
                // tag is never reassigned in this method, so the lambda can use it directly; after
                // logging, control falls through to return false.
                OneInternalProvider.getLogger()
                        .error(e,
                                () -> String.format(
                                        ERROR_FINDING_VIEW_META,
                                        tag.getClass().getName(),
                                        ViewMetaInformation.class.getSimpleName()
                                )
                        );
            }
        }
        return false;
    }

    /**
     * Reads the flag written by setTrackingEnabled; a view whose tag was created only by
     * setCaptureInjected or setRecyclerViewElementsHandler reads false.
     */
    public static boolean isTrackingEnabled(View view) {
        if (view == null) {
            return false;
        }
        Object tag = view.getTag(META_TAG_KEY);
        if (tag != null) {
            try {
                ViewMetaInformation metaInformation = (ViewMetaInformation) tag;
                return metaInformation.isTrackingEnabled();
            } catch (ClassCastException e) {
                OneInternalProvider.getLogger()
                        .error(e,
                                () -> String.format(
                                        ERROR_FINDING_VIEW_META,
                                        tag.getClass().getName(),
                                        ViewMetaInformation.class.getSimpleName()
                                )
                        );
            }
        }
        return false;
    }

    /**
     * Mirrors setCaptureInjected for the tracking flag and listener; the capture fields and the
     * handler stay untouched.
     */
    public static void setTrackingEnabled(
            View view,
            boolean isTrackingEnabled,
            OneBaseListener trackingPoint
    ) {
        if (view == null) {
            return;
        }
        Object tag = view.getTag(META_TAG_KEY);
        ViewMetaInformation metaInformation;
        if (tag == null) {
            metaInformation = new ViewMetaInformation();
            tag = metaInformation;
        } else {
            try {
                metaInformation = (ViewMetaInformation) tag;
            } catch (ClassCastException e) {
                Object wrongTag = tag;
                OneInternalProvider.getLogger()
                        .error(e,
                                () -> String.format(
                                        ERROR_FINDING_VIEW_META,
                                        wrongTag.getClass().getName(),
                                        ViewMetaInformation.class.getSimpleName()
                                )
                        );
                return;
            }
        }
        metaInformation.setTrackingEnabled(isTrackingEnabled);
        metaInformation.setBaseListener(trackingPoint);
        view.setTag(META_TAG_KEY, tag);
    }

    /**
     * Returns whatever listener the last setTrackingEnabled call stored, even when that call
     * turned tracking off.
     */
    public static OneBaseListener getInjectedListener(View view) {
        if (view == null) {
            return null;
        }
        Object tag = view.getTag(META_TAG_KEY);
        if (tag != null) {
            try {
                ViewMetaInformation metaInformation = (ViewMetaInformation) tag;
                return metaInformation.getBaseListener();
            } catch (ClassCastException e) {
                OneInternalProvider.getLogger()
                        .error(e,
                                () -> String.format(
                                        ERROR_FINDING_VIEW_META,
                                        tag.getClass().getName(),
                                        ViewMetaInformation.class.getSimpleName()
                                )
                        );
            }
        }
        return null;
    }

    /**
     * Returns the capture from the last setCaptureInjected call, regardless of the capture flag.
     */
    public static BaseOnSubmitCapture getInjectedCapture(View view) {
        if (view == null) {
            return null;
        }
        Object tag = view.getTag(META_TAG_KEY);
        if (tag != null) {
            try {
                ViewMetaInformation metaInformation = (ViewMetaInformation) tag;
                return metaInformation.getBaseOnSubmitCapture();
            } catch (ClassCastException e) {
                OneInternalProvider.getLogger()
                        .error(e,
                                () -> String.format(
                                        ERROR_FINDING_VIEW_META,
                                        tag.getClass().getName(),
                                        ViewMetaInformation.class.getSimpleName()
                                )
                        );
            }
        }
        return null;
    }

    /**
     * Returns null both when nothing is stored and when the tag holds a foreign type, so callers
     * cannot tell these cases apart.
     */
    public static RecyclerViewElementsHandler getDefinedRecyclerViewElementsHandler(
        View view
    ) {
        if (view == null) {
            return null;
        }
        Object tag = view.getTag(META_TAG_KEY);
        if (tag != null) {
            try {
                ViewMetaInformation viewMetaInformation = (ViewMetaInformation) tag;
                return viewMetaInformation.getRecyclerViewElementsHandler();
            } catch (ClassCastException e) {
                OneInternalProvider.getLogger()
                        .error(e,
                                () -> String.format(
                                        ERROR_FINDING_VIEW_META,
                                        tag.getClass().getName(),
                                        ViewMetaInformation.class.getSimpleName()
                                )
                        );
            }
        }
        return null;
    }

    /**
     * Passing null clears the handler but keeps the tag object and its other fields.
     */
    public static void setRecyclerViewElementsHandler(
            View view,
            RecyclerViewElementsHandler recyclerViewElementsHandler
    ) {
        if (view == null) {
            return;
        }
        Object tag = view.getTag(META_TAG_KEY);
        ViewMetaInformation metaInformation;
        if (tag == null) {
            metaInformation = new ViewMetaInformation();
            tag = metaInformation;
        } else {
            try {
                metaInformation = (ViewMetaInformation) tag;
            } catch (ClassCastException e) {
                Object wrongTag = tag;
                OneInternalProvider.getLogger()
                        .error(e,
                                () -> String.format(
                                        ERROR_FINDING_VIEW_META,
                                        wrongTag.getClass().getName(),
                                        ViewMetaInformation.class.getSimpleName()
                                )
                        );
                return;
            }
        }
        // The setter and getter names differ, but both use the recyclerViewElementsHandler field.
        metaInformation.setRecyclerViewScrollHandler(recyclerViewElementsHandler);
        view.setTag(META_TAG_KEY, tag);
    }

    /**
     * One mutable instance per view, shared by all methods above through the tag; fields keep Java
     * defaults until set, so unset flags read false and unset references read null.
     */
    private static class ViewMetaInformation {

        private RecyclerViewElementsHandler recyclerViewElementsHandler;
        private OneBaseListener baseListener;
        private BaseOnSubmitCapture baseOnSubmitCapture;
        private boolean capturingEnabled;
        private boolean trackingEnabled;

        public RecyclerViewElementsHandler getRecyclerViewElementsHandler() {
            return recyclerViewElementsHandler;
        }

        public void setRecyclerViewScrollHandler(
            RecyclerViewElementsHandler recyclerViewElementsHandler
        ) {
            this.recyclerViewElementsHandler = recyclerViewElementsHandler;
        }

        public OneBaseListener getBaseListener() {
            return baseListener;
        }

        public void setBaseListener(OneBaseListener baseListener) {
            this.baseListener = baseListener;
        }

        public void setBaseOnSubmitCapture(BaseOnSubmitCapture baseOnSubmitCapture) {
            this.baseOnSubmitCapture = baseOnSubmitCapture;
        }

        public BaseOnSubmitCapture getBaseOnSubmitCapture() {
            return baseOnSubmitCapture;
        }

        public void setCapturingEnabled(boolean capturingEnabled) {
            this.capturingEnabled = capturingEnabled;
        }

        public void setTrackingEnabled(boolean trackingEnabled) {
            this.trackingEnabled = trackingEnabled;
        }

        public boolean isCapturingEnabled() {
            return capturingEnabled;
        }

        public boolean isTrackingEnabled() {
            return trackingEnabled;
        }
    }
}
