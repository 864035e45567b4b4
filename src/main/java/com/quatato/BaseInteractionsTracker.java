/*
 * Tracks which interaction views are on an activity's screen. The constructor builds a fragment
 * detector and a view detector and subscribes to the state store to keep the "tracking disabled"
 * flag current. runTracking decorates the content view tree with this object as hierarchy
 * listener, then forces both detectors to search, and store updates mark that scan as in progress.
 * Hierarchy callbacks send added or removed children to the detectors, to a RecyclerView handler,
 * or to the element-path singleton. The detectors report interactions back here, and they are
 * forwarded to OneActivityInteractions unless tracking is disabled. disconnect ends the
 * subscription and removes web view injections.
 */
package com.quatato;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.quatato.android.infrastructure.features.codeless.CodelessSelectors;
import com.quatato.android.infrastructure.features.interactions.InteractionContextAction;
import com.quatato.android.state.StateStoreUtils;
import com.quatato.android.state.QuatatoState;
import com.quatato.scrollhandlers.RecyclerViewElementsHandler;
import com.quatato.sdk.logging.Logger;
import com.quatato.sdk.state.ConnectedStateComponent;
import com.quatato.sdk.state.Store;
import com.quatato.utils.CollectionViewUtils;

import java.lang.ref.WeakReference;

import kotlin.Unit;

public class BaseInteractionsTracker implements
    ConnectedStateComponent,
    InteractionLifecycleCallback,
    ViewGroup.OnHierarchyChangeListener {

    /**
     * Held weakly, so every use first checks get() for null and logs when the activity is gone.
     */
    WeakReference<Activity> activity;
    private final Logger logger;

    private InteractionViewDetector viewInteractionTracker;
    private InteractionViewDetector fragmentInteractionTracker;
    private Store.Subscription unsubscribe;
    private Store<QuatatoState> store = OneInternalProvider.getStateStore();
    private boolean isInteractionTrackingDisabled = false;
    private OneActivityInteractions activityInteractions;

    public BaseInteractionsTracker(Activity activity, OneActivityInteractions activityInteractions, Logger logger) {
        this.logger = logger;
        this.activityInteractions = activityInteractions;
        this.activity = new WeakReference<>(activity);
        fragmentInteractionTracker =
            FragmentInteractionViewDetector.createFragmentInteractionViewDetector(activity,
                this);
        viewInteractionTracker = new InteractionViewVisibilityChangeTracker(activity, this);
        // The subscription handle is kept so disconnect can end it.
        unsubscribe = StateStoreUtils.subscribeAndInvoke(store, this::updateState);
    }

    /**
     * Returns null where a Kotlin Unit is expected by the store callback type.
     */
    private Unit updateState(QuatatoState state) {
        isInteractionTrackingDisabled = CodelessSelectors.getIsInteractionTrackingDisabled(state);
        return null;
    }

    public void runTracking() {
        try {
            // The true and false dispatches bracket the scan, and the finally block clears the
            // flag even if decoration or searching throws.
            store.dispatch(new InteractionContextAction.UpdateOnScreenInteractions(true));
            if (activity.get() != null) {
                ViewGroup vg = activity.get().findViewById(android.R.id.content);
                HierarchySpyDecorator.decorateTree(vg, this);
            } else {
                logger.error(null, () -> "Lost Tracking activity, BaseInteractionsTracker::runTracking()");
            }
            // Runs even when the activity was lost, because runTrackingInternally checks it again
            // and logs on its own.
            runTrackingInternally();
        } catch (Exception e) {
            logger.error(e, null);
        } finally {
            store.dispatch(new InteractionContextAction.UpdateOnScreenInteractions(false));
        }
    }

    private void runTrackingInternally() {
        // While disabled, the tree is still decorated, but neither detector searches.
        if (isInteractionTrackingDisabled) {
            return;
        }

        fragmentInteractionTracker.forceSearch();
        if (activity.get() != null) {
            ViewGroup vg = activity.get().findViewById(android.R.id.content);
            View rootView = vg.getChildAt(0);
            if (rootView != null) {
                InteractionIdHelper.getInteractionPathForView(activity.get(), rootView);
            }
            viewInteractionTracker.forceSearch();
        } else {
            logger.error(null, () -> "Lost Tracking activity, BaseInteractionsTracker::runTracking()");
        }
    }

    @Override
    public void onChildViewAdded(View parent, View child) {
        // The fragment detector sees every added child. Only the view detector's answer decides
        // whether the child needs further handling.
        fragmentInteractionTracker.isViewAddedToScreen(child);
        boolean isInteractionOrWrapper = viewInteractionTracker.isViewAddedToScreen(child);

        if (!isInteractionOrWrapper) {
            // Children of AbsListView parents are skipped. RecyclerView children go to that
            // recycler's handler when one can be obtained, and children of any other parent are
            // recorded in the element path.
            if (CollectionViewUtils.isAbsListView(parent)) {
                return;
            } else if (CollectionViewUtils.isRecycler(parent)) {
                RecyclerView recycler = (RecyclerView) parent;
                RecyclerViewElementsHandler handler = RecyclerViewElementsHandler.obtain(recycler);
                if (handler != null) {
                    handler.handleChildViewAdded(recycler, child);
                }
            } else {
                OneInteractionElementsPath instance = OneInteractionElementsPath.getInstance();
                instance.addViewOnScreen(parent, child);
            }
        }
    }

    @Override
    public void onChildViewRemoved(View parent, View child) {
        boolean isInteractionOrWrapper = viewInteractionTracker.isViewRemovedFromScreen(child);

        // On removal, only RecyclerView parents get further handling; AbsListView parents return
        // early, and other parents need no step here.
        if (!isInteractionOrWrapper) {
            if (CollectionViewUtils.isAbsListView(parent)) {
                return;
            } else if (CollectionViewUtils.isRecycler(parent)) {
                RecyclerView recycler = (RecyclerView) parent;
                RecyclerViewElementsHandler handler = RecyclerViewElementsHandler.obtain(recycler);
                if (handler != null) {
                    handler.handleChildViewRemoved(recycler, child);
                }
            }
        }
    }

    @Override
    public void onInteractionAppearsOnScreen(String name, View view) {
        // Both interaction callbacks drop events while disabled and also tolerate a null
        // activityInteractions.
        if (isInteractionTrackingDisabled) {
            return;
        }
        if (this.activityInteractions != null) {
            this.activityInteractions.addInteractionOnScreen(name, view);
        }
    }

    @Override
    public void onInteractionRemovedFromScreen(String name, View view) {
        if (isInteractionTrackingDisabled) {
            return;
        }
        if (this.activityInteractions != null) {
            this.activityInteractions.removeInteraction(name, view);
        }
    }

    @Override
    public void disconnect() {
        // The subscription is invoked once and then cleared, so a repeated disconnect skips it.
        // The activity cleanup still runs on every call.
        if (unsubscribe != null) {
            Store.Subscription currentSubscription = unsubscribe;
            currentSubscription.invoke();
        }
        unsubscribe = null;

        Activity currentActivity = activity.get();
        if (currentActivity == null) {
            return;
        }
        ViewGroup rootView = currentActivity.findViewById(android.R.id.content);
        if (rootView != null) {
            cleanUpWebView(rootView);
        }
    }

    /**
     * Walks the tree depth first. The WebView check comes before the ViewGroup check, so a
     * WebView's own children are never visited.
     */
    private static void cleanUpWebView(View view) {
        if (view instanceof WebView) {
            OneInternalProvider.getWebViewInjector().removeInjection((WebView) view);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            int count = group.getChildCount();
            for (int i = 0; i < count; i++) {
                cleanUpWebView(group.getChildAt(i));
            }
        }
    }
}
