/*
 * Draws the admin-mode highlight overlays on the on-screen activity and keeps them in step with
 * the state store. The constructor subscribes updateState to the store. Each time a relevant slice
 * of state changes, updateState removes every overlay at once. After a 100 ms delay on the main
 * thread it rebuilds them: a region overlay and border for each interaction root, overlays for the
 * elements found recursively under each root, the preview border, and the focused-element
 * highlight with its linked or group overlays. Taps on overlays dispatch PopOverAction values, and
 * the resulting state change comes back through updateState. The public handlers recolour overlays
 * after points are deleted, and disconnect ends the subscription and clears the screen.
 */
package com.quatato.highlight;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.collection.ArrayMap;
import androidx.drawerlayout.widget.DrawerLayout;

import com.quatato.AdminModeWebCache;
import com.quatato.InteractionIdHelper;
import com.quatato.OneInteractionElementsPath;
import com.quatato.OneInternalProvider;
import com.quatato.R;
import com.quatato.android.infrastructure.activitylifecycle.ActivityLifecycleSelectors;
import com.quatato.android.infrastructure.features.adminmode.AdminModeSelectors;
import com.quatato.android.infrastructure.features.highlighter.HighlighterSelectors;
import com.quatato.android.infrastructure.features.popover.PopOverAction;
import com.quatato.android.infrastructure.features.popover.PopOverSelectors;
import com.quatato.android.infrastructure.features.sdkmode.SdkMode;
import com.quatato.android.infrastructure.features.sdkmode.SdkModeSelectors;
import com.quatato.android.infrastructure.phoneconfiguration.PhoneConfigurationSelectors;
import com.quatato.android.infrastructure.server.entitys.Captures;
import com.quatato.android.infrastructure.server.entitys.TrackingPointData;
import com.quatato.android.infrastructure.server.responses.InteractionRegionResponse;
import com.quatato.android.state.StateStoreUtils;
import com.quatato.android.state.QuatatoState;
import com.quatato.popover.segmented.PopoverTabs;
import com.quatato.sdk.logging.Logger;
import com.quatato.sdk.state.ConnectedStateComponent;
import com.quatato.sdk.state.Store;
import com.quatato.utils.ElementItem;
import com.quatato.utils.ElementPathHelper;
import com.quatato.utils.ViewInformation;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import kotlin.Unit;

/**
 * Implements ConnectedStateComponent so the owner can end the store subscription through
 * disconnect. All per-pass collections below are filled by showHighlightInternal and emptied by
 * highlightOff, so they describe only the most recent drawing pass.
 */
public class HighlightHelper implements ConnectedStateComponent {

    /**
     * Size of minAndMaxY: index 0 holds the minimum drawable top and index 1 the maximum drawable
     * bottom, both read from the phone configuration state.
     */
    private static final int SCREEN_POINT_ARRAY_DIMENSION = 2;

    private final Logger logger;
    private final Store<QuatatoState> store;
    /**
     * Activity the overlays were last drawn on. updateState replaces it only in the branch where
     * the admin error dialog is closed, and disconnect sets it to null so delayed actions that
     * check it stop drawing.
     */
    private Activity activity;
    /**
     * Handle returned by the store subscription; disconnect invokes it once and then nulls it, so
     * a repeated disconnect skips the unsubscribe call.
     */
    private Store.Subscription unsubscribe;
    private AdminModeWebCache adminModeWebCache;
    private OneInteractionElementsPath oneInteractionElementsPath;
    /**
     * Owns the overlay views keyed by path strings; the suffixes "_border" and "_copy" added to a
     * path select the region border and the focused-element overlay in getOnClickBorderView.
     */
    private HighlightDrawer highlightDrawer;
    private DimViewHelper dimViewHelper;


    /**
     * Set by highlightElementsRecursively when it meets an element with short name "FAB", then
     * drawn again with its subtree after all containers and reset to null at the end of
     * showHighlightInternal.
     */
    private ElementItem floatingActionButton;
    /**
     * Set for short name "NV", or for the open drawer found inside a "DL" element, and drawn after
     * all containers like floatingActionButton; only the first drawer met in a pass is kept
     * through the "DL" branch.
     */
    private ElementItem navigationDrawer;
    /**
     * Copy of the context paths in force when the drawer was found, so that its deferred drawing
     * marks the same context elements; the copy keeps it independent of the container's list.
     */
    private ArrayList<String> contextElementsPathForNavigationDrawer;

    /**
     * Bounds passed to every overlay and to the dim view. updateState replaces the whole array
     * when a bound changes rather than writing into it.
     */
    private int[] minAndMaxY = new int[SCREEN_POINT_ARRAY_DIMENSION];


    /**
     * Interaction names drawn in the current pass; preparationForShowPopover makes these region
     * overlays visible again after hiding all overlays.
     */
    private ArrayList<String> interactionsArray = new ArrayList<>();
    /**
     * Interaction ElementItems keyed by their path; showSelectedElementHighlight looks an
     * element's region up here by the element's interaction name to switch between element and
     * region focus.
     */
    private ArrayMap<String, ElementItem> interactionsMap = new ArrayMap<>();
    /**
     * Overlays drawn around the focused element (parent, children, siblings, or group members).
     * dismissHighlightForElement removes and clears them, and handleGroupPointDeletedFor recolours
     * them; it stays null until the first focus.
     */
    private List<View> linkedViewsForCurrentElement;
    /**
     * Queue of parsed interaction trees with their context and group path lists, waiting for
     * highlightElementsFromContainers to draw their elements; it is flushed before each visible
     * transparent region and once at the end of a pass.
     */
    private LinkedList<InteractionElementsContainer> interactionElementsContainers = new LinkedList<>();

    /**
     * These five fields hold the values last applied by updateState; a difference from the
     * incoming state is what triggers a teardown and redraw.
     */
    private boolean showDesignTime = false;
    private boolean showPreview = false;
    private boolean showSelectedElementHighlight = false;
    private PopoverTabs highlightTab = PopoverTabs.ELEMENT_TAB;
    private boolean isAdminErrorDialogOpen = false;

    /**
     * Collaborators are taken from OneInternalProvider, while the dim view helper, store and
     * logger come from the caller. The subscription is made last so every field is assigned before
     * updateState can run.
     */
    public HighlightHelper(DimViewHelper dimViewHelper, Store<QuatatoState> store, Logger logger) {
        this.logger = logger;
        adminModeWebCache = OneInternalProvider.getAdminModeWebCache();
        oneInteractionElementsPath = OneInternalProvider.getOneInteractionElementsPath();
        highlightDrawer = OneInternalProvider.getHighlightDrawer();
        this.dimViewHelper = dimViewHelper;
        this.store = store;

        unsubscribe = StateStoreUtils.subscribeAndInvoke(store, this::updateState);
    }

    /**
     * Store callback, returning null as the Kotlin Unit. It reads all highlight-related values
     * from the state, decides whether anything the overlays depend on has changed, and if so
     * removes the current overlays and either schedules an extra cleanup (error dialog open) or
     * schedules the redraw actions. Any exception is logged and swallowed so the callback still
     * returns normally to the store.
     */
    private Unit updateState(QuatatoState state) {
        try {
            boolean isMinAndMaxYChanged = false;

            int minDrawableTop = PhoneConfigurationSelectors.getMinDrawableTop(state);
            int maxDrawableBottom = PhoneConfigurationSelectors.getMaxDrawableBottom(state);

            // && binds tighter than ||, so each bound counts only when it differs from the stored
            // one and is not -9999999. Example: stored {0, 0}, state top 80 and bottom 2000 gives
            // a change and the array becomes {80, 2000}. The next emission with the same values
            // reports no change.
            if (minAndMaxY[0] != minDrawableTop && minDrawableTop != -9999999 ||
                    minAndMaxY[1] != maxDrawableBottom && maxDrawableBottom != -9999999) {
                isMinAndMaxYChanged = true;
                minAndMaxY = new int[]{minDrawableTop, maxDrawableBottom};
            }

            Activity activity = ActivityLifecycleSelectors.getOnScreenActivity(state);
            boolean newShowDesignTime = HighlighterSelectors.getShowDesignTimeHighlight(state);
            boolean newShowPreview = HighlighterSelectors.getShowPreviewHighlight(state);
            boolean newIsPopoverOpen = PopOverSelectors.getIsPopoverOpen(state);
            boolean isAdminErrorDialogOpen = AdminModeSelectors.getIsAdminErrorDialogOpen(state);
            ElementItem selectedElementItem = PopOverSelectors.getSelectedElementItem(state);
            PopoverTabs tab = PopOverSelectors.getSelectedTab(state);
            SdkMode sdkMode = SdkModeSelectors.getSdkMode(state);

            // Any one difference triggers a redraw. The activity is compared by reference. When
            // the mode is DESIGN_TIME_OFF the condition holds on every emission, so overlays are
            // torn down each time state changes in that mode.
            if (newShowDesignTime != showDesignTime
                    || newShowPreview != showPreview
                    || activity != this.activity
                    || newIsPopoverOpen != showSelectedElementHighlight
                    || tab != highlightTab
                    || sdkMode == SdkMode.DESIGN_TIME_OFF
                    || isAdminErrorDialogOpen != this.isAdminErrorDialogOpen
                    || isMinAndMaxYChanged) {
                // Overlays are removed from the previously stored activity, before this.activity
                // is replaced further down.
                highlightOff(this.activity);
                // Only this flag is committed while the dialog is open. The other last-applied
                // values keep their old contents, so closing the dialog makes this flag differ
                // again and leads to a full redraw with the state of that moment.
                this.isAdminErrorDialogOpen = isAdminErrorDialogOpen;

                // The 120 ms cleanup is longer than the 100 ms used for redraw actions. A redraw
                // posted by an emission just before this one has therefore already run and is
                // removed again, together with the dim view. The lambda reads this.activity when
                // it runs, not when it is posted.
                if(isAdminErrorDialogOpen) {
                    new Handler(Looper.getMainLooper()).postDelayed(() ->{
                        if(this.activity != null){
                            dimViewHelper.removeDimView(this.activity);
                            highlightOff(this.activity);
                        }
                    },120);
                } else {
                    // The dim view stays only while the popover is open and design mode is not
                    // off. It is removed from the old activity, because this.activity is
                    // reassigned only below.
                    if(!newIsPopoverOpen || sdkMode == SdkMode.DESIGN_TIME_OFF){
                        dimViewHelper.removeDimView(this.activity);
                    }

                    showDesignTime = newShowDesignTime;
                    showPreview = newShowPreview;
                    showSelectedElementHighlight = newIsPopoverOpen;
                    this.activity = activity;
                    this.highlightTab = tab;

                    // The actions run in insertion order: element and region overlays first, then
                    // the preview border, then the focused element. The focused-element step
                    // depends on interactionsMap, which the first action fills. With the popover
                    // open the first action runs even if design-time highlighting is off. Each
                    // lambda reads this.activity at run time and catches its own exception, so one
                    // failing step does not stop the others.
                    List<com.quatato.android.domain.functional.Unit> actions = new ArrayList<>();
                    if (showDesignTime || showSelectedElementHighlight) {
                        actions.add(() -> {
                            try {
                                if(this.activity != null){
                                    showHighlightInternal(this.activity);
                                }
                            }catch (Exception e){
                                logger.error(e, null);
                            }
                        });
                    }
                    if (showPreview) {
                        actions.add(() ->{
                            try {
                                if(this.activity != null){
                                    showPreviewHighlight(this.activity);
                                }
                            }catch (Exception e){
                                logger.error(e, null);
                            }
                        });
                    }
                    if (showSelectedElementHighlight) {
                        actions.add(() ->{
                            try{
                                // selectedElementItem is captured from this emission's state,
                                // while the activity is read when the action runs.
                                if(this.activity != null && selectedElementItem != null){
                                    showSelectedElementHighlight(this.activity, selectedElementItem, highlightTab);
                                }
                            }catch (Exception e){
                                logger.error(e, null);
                            }
                        });
                    }

                    // Handler posts run on the main thread, which view changes need. Earlier posts
                    // are not cancelled, so rapid emissions each queue their own batch, and the
                    // clears at the start of showHighlightInternal keep those batches from adding
                    // to each other's collections.
                    if(!actions.isEmpty()) {
                        // Run the collected highlight actions after a short delay
                        new Handler(Looper.getMainLooper()).postDelayed(() -> {
                            for (com.quatato.android.domain.functional.Unit action : actions) {
                                action.apply();
                            }
                        }, 100);
                    }
                }
            }
        } catch (Exception e) {
            logger.error(e, null);
        }
        return null;
    }

    /**
     * Removes every drawn overlay and empties the per-pass collections. The dim view, the
     * last-applied flags and the deferred floatingActionButton and navigationDrawer fields are
     * left as they are; callers remove the dim view separately.
     */
    private void highlightOff(Activity activity) {
        highlightDrawer.removeViews(activity);

        interactionsArray.clear();
        interactionsMap.clear();
        interactionElementsContainers.clear();

        // The list is null until an element has been focused once.
        if (linkedViewsForCurrentElement != null) {
            linkedViewsForCurrentElement.clear();
        }
        if(contextElementsPathForNavigationDrawer != null){
            contextElementsPathForNavigationDrawer.clear();
        }
    }

    /**
     * Preview mode draws only a border around the activity; no element overlays are created here.
     */
    private void showPreviewHighlight(Activity activity) {
        if (activity == null) {
            return;
        }
        highlightDrawer.showPreviewHighlightBorder(activity);
    }

    /**
     * Builds every region and element overlay for one pass. It finds the activity interaction's
     * action bar and appends it to the root views, sorts the regions through
     * InteractionVisibilityResolver, and draws each region. For regions with cached data it queues
     * the parsed element tree for element drawing. Queued trees are drawn before each visible
     * transparent region and at the end, and the deferred navigation drawer and floating action
     * button come last.
     */
    private void showHighlightInternal(Activity activity) {
        if (activity == null) {
            return;
        }
        // The transparent view is added before any overlay of this pass.
        highlightDrawer.addTransparentView(activity);
        List<View> interactionRootViews = OneInternalProvider.getInteractionRootViews();

        String activityInteractionPath = "";
        View actionBarView = null;
        // Stops at the first activity interaction whose action bar is found. If an activity
        // interaction has no action bar, its name is still kept in activityInteractionPath and the
        // scan goes on.
        for (int i = 0; i < interactionRootViews.size(); i++) {
            String interactionName = InteractionIdHelper.getDefinedInteractionPath(interactionRootViews.get(i));
            if (OneInteractionElementsPath.isActivityInteraction(interactionName)) {
                activityInteractionPath = interactionName;
                actionBarView = ActionBarFinder.findActionBar(activity, interactionRootViews.get(i));
                if (actionBarView != null) {
                    // Appending the action bar lets the resolver sort it with the other roots; it
                    // is skipped as a region of its own further down and drawn instead inside the
                    // activity interaction's tree.
                    interactionRootViews.add(actionBarView);
                    break;
                }
            }
        }

        List<InteractionRegion> rootViewsHitRectOri =
                InteractionVisibilityResolver.getSortedRegionForHighlight(activity, interactionRootViews);

        // The dim view receives the same bounds the overlays of this pass use.
        dimViewHelper.setValueY(minAndMaxY);

        // highlightOff already cleared these, but this code runs after a delay. Clearing again
        // makes the pass start from empty even if another delayed pass filled them since the last
        // teardown.
        interactionsArray.clear();
        interactionsMap.clear();
        interactionElementsContainers.clear();

        for (int i = 0; i < rootViewsHitRectOri.size(); i++) {
            // The action bar region is skipped because it is parsed into the activity interaction
            // below, and regions whose needDrawHighlight is false get nothing.
            if ((actionBarView == null ||
                    !rootViewsHitRectOri.get(i).getRegionView().equals(actionBarView)) &&
                    rootViewsHitRectOri.get(i).needDrawHighlight()) {
                // When a transparent region is visible, element overlays of every region queued so
                // far are drawn now, before this region's own overlay is added, and the queue is
                // emptied so they are not drawn twice.
                if (InteractionVisibilityResolver.isTransparentRegionVisible(rootViewsHitRectOri.get(i))) {
                    highlightElementsFromContainers(activity);
                    interactionElementsContainers.clear();
                }
                String interactionName = InteractionIdHelper.getDefinedInteractionPath(rootViewsHitRectOri.get(i).getRegionView());

                interactionsArray.add(interactionName);
                InteractionRegionResponse operationResponse = adminModeWebCache.getCachedContextResponseForInteraction(interactionName);

                // Without cached data the region gets a bare interaction item that is marked in
                // context and registered, and only its region overlay is drawn. Nothing is queued,
                // so none of its elements are highlighted.
                if (operationResponse == null || operationResponse.getData() == null) {
                    ElementItem interactionElement = new ElementItem(rootViewsHitRectOri.get(i).getRegionView(),
                            interactionName, InteractionIdHelper.getDefinedInteractionPath(rootViewsHitRectOri.get(i).getRegionView()));
                    interactionElement.setInInteractionContext(true);
                    interactionElement.setInteraction(true);
                    interactionElement.setViewInformation(new ViewInformation(interactionName, false, false, false, false));
                    interactionsMap.put(interactionElement.getPath(), interactionElement);

                    addRegionHighlightView(activity, interactionElement, minAndMaxY);

                    logger.info(null, () -> "Response for interaction " + interactionName + " is empty");
                    continue;
                } else {
                    // Both arrays are read without null checks, so a response with data is
                    // expected to carry them.
                    TrackingPointData[] trackingPoints = operationResponse.getData().getTrackingPoints();
                    Captures[] capturePoints = operationResponse.getData().getCapturePoints();

                    ArrayMap<String, ElementItem> elementItemArrayMap = new ArrayMap<>();
                    ArrayMap<View, ElementItem> viewElementItemArrayMap = new ArrayMap<>();
                    ArrayList<String> contextElementsPath = new ArrayList<>();
                    ArrayList<String> groupElementsPath = new ArrayList<>();

                    ArrayMap<String, ElementItem> interactionElements = new ArrayMap<>();

                    // Fills the path and view maps with the elements parsed under the region view.
                    // It also fills interactionElements, whose entry under interactionName is the
                    // interaction item read on the next line.
                    oneInteractionElementsPath.parseInteractionElements(interactionName, rootViewsHitRectOri.get(i).getRegionView(),
                            elementItemArrayMap, viewElementItemArrayMap, interactionElements);

                    ElementItem interactionNextToActionBar = interactionElements.get(interactionName);
                    interactionNextToActionBar.setInInteractionContext(true);
                    interactionNextToActionBar.setInteraction(true);
                    interactionNextToActionBar.setViewInformation(new ViewInformation(interactionName, false, false, false, false));

                    // Only the activity interaction gets the action bar parsed under it. Setting
                    // it as the action bar element makes calculateHighlightRectangle stretch the
                    // region up to the action bar.
                    if (actionBarView != null && interactionName.equals(activityInteractionPath)) {
                        ElementItem actionBarElementItem = oneInteractionElementsPath
                                .parseElements(interactionName, interactionNextToActionBar, actionBarView, elementItemArrayMap, viewElementItemArrayMap, false);
                        interactionNextToActionBar.setActionBarElement(actionBarElementItem);
                    }

                    interactionsMap.put(interactionNextToActionBar.getPath(), interactionNextToActionBar);
                    addRegionHighlightView(activity, interactionNextToActionBar, minAndMaxY);

                    for (int k = 0; k < trackingPoints.length; k++) {
                        if (elementItemArrayMap.containsKey(trackingPoints[k].getPath())) {
                            contextElementsPath.add(trackingPoints[k].getPath());
                        } else if (trackingPoints[k].getPath() != null && trackingPoints[k].getPath().contains("*")) {
                            ElementPathHelper.setGroupTrackersAndCaptures(interactionNextToActionBar, groupElementsPath, trackingPoints[k].getPath());
                        }
                    }

                    // Capture points are classified by the same rule as tracking points, into the
                    // same two lists.
                    for (int k = 0; k < capturePoints.length; k++) {
                        if (elementItemArrayMap.containsKey(capturePoints[k].getPath())) {
                            contextElementsPath.add(capturePoints[k].getPath());
                        } else if (capturePoints[k].getPath() != null && capturePoints[k].getPath().contains("*")) {
                            ElementPathHelper.setGroupTrackersAndCaptures(interactionNextToActionBar, groupElementsPath, capturePoints[k].getPath());
                        }
                    }
                    // The region overlay is already on screen; its elements wait in the queue so
                    // they are drawn in the flush order described above.
                    interactionElementsContainers.add(
                            new InteractionElementsContainer(interactionNextToActionBar, contextElementsPath, groupElementsPath)
                    );
                }
            }
        }

        // Draws the elements of every region queued after the last visible transparent region.
        highlightElementsFromContainers(activity);

        // The floating action button subtree is redrawn with empty path lists, so this pass marks
        // none of its items as context or group points; flags already set on the items remain.
        if (floatingActionButton != null) {
            highlightElementsRecursively(activity, floatingActionButton, new ArrayList<>(), new ArrayList<>());
            floatingActionButton = null;
        }
        // The drawer subtree is drawn with the context paths saved when it was found and an empty
        // group list. Both fields are reset so the next pass starts without a deferred drawer.
        if (navigationDrawer != null) {
            highlightElementsRecursively(activity, navigationDrawer, contextElementsPathForNavigationDrawer, new ArrayList<>());
            navigationDrawer = null;
            contextElementsPathForNavigationDrawer = null;
        }
    }

    /**
     * Draws only the children of each queued interaction item, since the item itself already has
     * its region overlay. The queue is not emptied here; callers clear it when needed.
     */
    private void highlightElementsFromContainers(Activity activity) {
        for (int j = 0; j < interactionElementsContainers.size(); j++) {
            ElementItem elementItem = interactionElementsContainers.get(j).getInteractionElement();
            for (int k = 0; k < elementItem.getChildren().size(); k++) {
                highlightElementsRecursively(activity,
                        elementItem.getChildren().get(k),
                        interactionElementsContainers.get(j).getContextElementsPath(),
                        interactionElementsContainers.get(j).getGroupElementsPath());
            }
        }
    }

    /**
     * Depth-first walk that marks and draws one element, then its children. Elements with short
     * name "NV" or "FAB" are recorded for deferred drawing but are still drawn here. For a "DL"
     * element, when no drawer is recorded yet, the element view is cast to DrawerLayout and the
     * open drawer's item is looked up inside this subtree.
     */
    private void highlightElementsRecursively(Activity activity, ElementItem child,
                                              ArrayList<String> contextElementsPath,
                                              ArrayList<String> groupElementsPath) {
        if (child == null) {
            return;
        }

        if(child.getViewInformation().getShortName().equals("NV")){
            navigationDrawer = child;
            contextElementsPathForNavigationDrawer = new ArrayList<>(contextElementsPath);
        } else if (child.getViewInformation().getShortName().equals("FAB")) {
            floatingActionButton = child;
        } else if (child.getViewInformation().getShortName().equals("DL") && navigationDrawer == null){
            DrawerLayout drawerLayout = (DrawerLayout) child.getElementView();
            View navigationElement = DrawerLayoutHelper.findOpenDrawer(drawerLayout);
            if(navigationElement != null){
                navigationDrawer = ElementPathHelper.findElementByView(child, navigationElement);
                contextElementsPathForNavigationDrawer = new ArrayList<>(contextElementsPath);
            }
        }

        // Flags are set only to true here, by exact path membership, and stay on the shared
        // ElementItem for later checks such as the tap listeners.
        if (contextElementsPath.contains(child.getPath())) {
            child.setInInteractionContext(true);
        }
        if(groupElementsPath.contains(child.getPath())){
            child.setGroupPoint(true);
        }
        addHighlightView(activity, child, minAndMaxY);

        // Children are sorted by size before recursing, so their overlays are added in that order.
        child.sortChildrenBySize();
        for (int i = 0; i < child.getChildren().size(); i++) {
            highlightElementsRecursively(activity, child.getChildren().get(i), contextElementsPath, groupElementsPath);
        }
    }

    /**
     * Draws the per-element overlay. Views that are not shown, and elements that cannot have a
     * point, are skipped. The type is chosen as follows: in context and not a group gives
     * CONTEXT_ELEMENT_TYPE; in context and a group gives TRACKED_ELEMENT_TYPE; not in context but
     * a group point gives GROUP_ELEMENT_TYPE; anything else gives NONE_TYPE.
     */
    private void addHighlightView(final Activity activity, final ElementItem elementItem, final int[] minAndMaxY) {
        if (elementItem == null) {
            return;
        }

        int[] absolutePosition = HighlightDrawer.getViewPositionOnScreen(elementItem.getElementView());

        // We should highlight tracked element only if it is shown
        if (!elementItem.getElementView().isShown()) {
            return;
        }

        if (!elementItem.getViewInformation().canHaveTrackingOrCapturePoint()) {
            return;
        }

        int highlightType = HighlightDrawer.NONE_TYPE;

        if (elementItem.isInInteractionContext() && !elementItem.isGroup()) {
            highlightType = HighlightDrawer.CONTEXT_ELEMENT_TYPE;
        } else if (elementItem.isInInteractionContext() && elementItem.isGroup()) {
            highlightType = HighlightDrawer.TRACKED_ELEMENT_TYPE;
        } else if (elementItem.isGroupPoint()) {
            highlightType = HighlightDrawer.GROUP_ELEMENT_TYPE;
        }

        View viewWrapper = HighlightDrawer.getHighlightView(highlightType, activity,
                elementItem.getElementView().getWidth(),
                elementItem.getElementView().getHeight(),
                absolutePosition[0], absolutePosition[1], minAndMaxY);

        // A tap on an element that can be captured or tracked selects it and then opens the
        // popover. The first dispatch alone changes no compared value, and the second flips the
        // popover flag, so the redraw runs with the new selection. Any other element forwards the
        // tap to its interaction's region overlay and reaches the listener set in
        // addRegionHighlightView.
        viewWrapper.setOnClickListener(v -> {
            ViewInformation viewInformation = elementItem.getViewInformation();
            if (viewInformation.canBeCaptured() ||
                    viewInformation.canBeTrackedOnLoad() ||
                    viewInformation.canBeTrackedOnTap()) {
                store.dispatch(new PopOverAction.UpdateSelectedElement(elementItem));
                store.dispatch(PopOverAction.Open.INSTANCE);
            } else {
                ElementItem interactionElement = oneInteractionElementsPath
                        .getInteractionElementItem(elementItem.getInteractionName());
                if (interactionElement != null) {
                    View interactionView = highlightDrawer
                            .getHighlightViewByPath(interactionElement.getPath());
                    if (interactionView != null) {
                        interactionView.performClick();
                    }
                }
            }
        });

        // Registered under the element's path; getHighlightViewByPath and the visibility calls use
        // these keys later.
        highlightDrawer.showViewOnScreen(activity, elementItem.getPath(), viewWrapper);
    }

    /**
     * Draws two overlays for an interaction: an area under its path and a border under path +
     * "_border". The border style depends on whether any cached tracking point is of type
     * "ON_LOAD". Non-interaction items and GONE or INVISIBLE views get nothing.
     */
    private void addRegionHighlightView(final Activity activity, final ElementItem elementItem, final int[] minAndMaxY) {
        if (elementItem == null || !elementItem.isInteraction() ||
                elementItem.getElementView().getVisibility() == View.GONE ||
                elementItem.getElementView().getVisibility() == View.INVISIBLE) {
            return;
        }

        // The rectangle is filled before the overlays are built from it, including any extension
        // for the action bar.
        calculateHighlightRectangle(elementItem);

        View viewWrapper = HighlightDrawer.getHighlightViewForElement(HighlightDrawer.INTERACTION_TYPE_AREA,
                activity,
                elementItem,
                minAndMaxY
        );
        highlightDrawer.showViewOnScreen(activity, elementItem.getPath(), viewWrapper);

        boolean onLoadTrackingPointExistForInteractionLayersMode = false;
        InteractionRegionResponse operationResponse =
                adminModeWebCache.getCachedContextResponseForInteraction(elementItem.getInteractionName());
        if (operationResponse != null && operationResponse.getData() != null
                && operationResponse.getData().getTrackingPoints().length > 0) {

            TrackingPointData[] trackingPoints = operationResponse.getData().getTrackingPoints();

            for (int i = 0; i < trackingPoints.length; i++) {
                // The first "ON_LOAD" point ends the scan; a response with no tracking points
                // keeps the style without tracking elements.
                if (trackingPoints[i].getTrackingPointType().equals("ON_LOAD")) {
                    onLoadTrackingPointExistForInteractionLayersMode = true;
                    break;
                }
            }
        }
        int mode = onLoadTrackingPointExistForInteractionLayersMode
                ? HighlightDrawer.INTERACTION_TYPE_WITH_TRACKING_ELEMENTS
                : HighlightDrawer.INTERACTION_TYPE_WITHOUT_TRACKING_ELEMENTS;

        View borderViewWrapper = HighlightDrawer.getHighlightViewForElement(mode,
                activity,
                elementItem,
                minAndMaxY
        );
        highlightDrawer.showViewOnScreen(activity, elementItem.getPath() + "_border", borderViewWrapper);

        // Tapping the area focuses the region at once and then selects and opens it. The state
        // change later triggers the usual teardown and delayed redraw. Interaction items drawn by
        // showHighlightInternal are all marked in context, but
        // updateHighlightForElementOnCPOrTPDeleted can clear that flag and disable the tap.
        viewWrapper.setOnClickListener(v -> {
            if (elementItem.isInInteractionContext()) {
                turnOnHighlightForElementOnFocus(activity, elementItem);
                store.dispatch(new PopOverAction.UpdateSelectedElement(elementItem));
                store.dispatch(PopOverAction.Open.INSTANCE);
            }
        });
    }

    /**
     * Copies the view's screen position and size into the item's HighlightRectangle, which
     * getHighlightViewForElement receives with the item. The rectangle is extended when an action
     * bar was attached.
     */
    private void calculateHighlightRectangle(ElementItem elementItem) {
        if (elementItem == null) {
            return;
        }

        int[] absolutePosition = HighlightDrawer.getViewPositionOnScreen(elementItem.getElementView());
        ElementItem.HighlightRectangle highlightRectangle = elementItem.getHighlightRectangle();
        highlightRectangle.setAbsolutePositionX(absolutePosition[0]);
        highlightRectangle.setAbsolutePositionY(absolutePosition[1]);
        highlightRectangle.setWidth(elementItem.getElementView().getWidth());
        highlightRectangle.setHeight(elementItem.getElementView().getHeight());

        if (elementItem.containsActionBar()) {
            calculateAndSetActionBarHeight(elementItem);
        }
    }

    private void calculateAndSetActionBarHeight(ElementItem elementItem) {
        if (elementItem == null) {
            return;
        }

        int[] absolutePosition = HighlightDrawer.getViewPositionOnScreen(elementItem.getElementView());
        ElementItem.HighlightRectangle highlightRectangle = elementItem.getHighlightRectangle();

        int[] actionBarAbsolutePosition =
                HighlightDrawer.getViewPositionOnScreen(elementItem.getActionBarElement().getElementView());

        // Only an action bar above the view changes the rectangle. Example: view top 300, height
        // 1500, action bar top 150 gives actionBarHeight 150, height 1650 and top 150. An action
        // bar at or below the view leaves the rectangle unchanged.
        if (actionBarAbsolutePosition[1] < absolutePosition[1]) {
            int actionBarHeight = absolutePosition[1] - actionBarAbsolutePosition[1];
            highlightRectangle.setHeight(highlightRectangle.getHeight() + actionBarHeight);
            highlightRectangle.setAbsolutePositionY(actionBarAbsolutePosition[1]);
            elementItem.setActionBarHeight(actionBarHeight);
        }
    }

    /**
     * Collects the group overlays into a fresh list, which highlightGroupFor keeps as
     * linkedViewsForCurrentElement.
     */
    private List<View> addGroupHighlightFor(Activity activity, ElementItem elementItem) {
        List<View> linkedViews = new LinkedList<>();
        addGroupHighlightFor(activity, elementItem, linkedViews);
        return linkedViews;
    }

    /**
     * Links are added in the order parent, then direct children, then siblings, into one list that
     * dismissHighlightForElement later removes together.
     */
    private LinkedList<View> highlightLinkedElementsFor(Activity activity, ElementItem elementItem) {
        LinkedList<View> linkedViews = new LinkedList<>();
        addHighlightForParent(activity, elementItem, linkedViews);
        addHighlightForChildren(activity, elementItem, linkedViews);
        addHighlightForSibling(activity, elementItem, linkedViews);
        return linkedViews;
    }

    /**
     * Returns a list of all the group elements belongs to one group as provided element.
     * <p>
     * If the operation was unsuccessful, returns an empty {@link List}.
     *
     * @param mainViewItem Main element that will be used for searching the similar elements.
     */
    private List<ElementItem> findAllGroupElementsFor(ElementItem mainViewItem) {
        List<ElementItem> groupElements = new ArrayList<>();
        if (mainViewItem == null) {
            return groupElements;
        }
        // Walks up from the element itself to the nearest item whose short name is "LI", "STI" or
        // "TI"; reaching the top without a match returns the empty list.
        ElementItem collectionViewElement = mainViewItem;
        while (!collectionViewElement.getViewInformation().getShortName().equals("LI") &&
                !collectionViewElement.getViewInformation().getShortName().equals("STI") &&
                !collectionViewElement.getViewInformation().getShortName().equals("TI") &&
                !collectionViewElement.getViewInformation().getShortName().equals("STI")) {
            collectionViewElement = collectionViewElement.getParentElement();
            if (collectionViewElement == null) {
                break;
            }
        }
        if (collectionViewElement == null || collectionViewElement.getParentElement() == null) {
            return groupElements;
        }
        // Number of path segments before the item's last segment. Example: an item path
        // "root/list/item0" splits into 3 parts, giving 2. It is passed with the split target path
        // so that the same relative element is looked up in every sibling item.
        int lengthCollectionViewPath = collectionViewElement.getPath().split("/").length - 1;
        String[] itemToFind = mainViewItem.getPath().split("/");
        ElementItem collectionView = collectionViewElement.getParentElement();
        // Every child of the collection is searched, including the one holding the selected
        // element, so the selected element itself is normally among the results.
        for (int i = 0, sizeOfChildren = collectionView.getChildren().size(); i < sizeOfChildren; i++) {
            ElementItem collectionItem = ElementPathHelper.findGroupElementInCollectionChildElement(
                    collectionView.getChildren().get(i), itemToFind, lengthCollectionViewPath);
            if (collectionItem != null) {
                groupElements.add(collectionItem);
            }
        }
        return groupElements;
    }

    /**
     * Draws an overlay for every member of the element's group, using TRACKED_LINK_ELEMENT_TYPE when
     * the element, or the group-point parent of a collection-trackable element, is a group point,
     * and UNTRACKED_LINK_ELEMENT_TYPE otherwise. The selected element's own view is added to linkedViews but not shown here; its
     * "_copy" overlay is drawn separately.
     */
    private void addGroupHighlightFor(Activity activity, ElementItem elementItem, List<View> linkedViews) {

        List<ElementItem> groupItems = findAllGroupElementsFor(elementItem);

        for (int i = 0; i < groupItems.size(); i++) {
            ElementItem item = groupItems.get(i);
            if (item != null) {
                int[] absolutePositionOfGroupElement = HighlightDrawer.getViewPositionOnScreen(item.getElementView());
                // The type depends only on the selected element, so every member gets the same
                // one. Example: a collection-trackable element whose parent is a group point
                // yields TRACKED_LINK_ELEMENT_TYPE for all members.
                int mode = ((!elementItem.isGroupPoint() &&
                        !(elementItem.isCollectionViewTrackableElement() &&
                                elementItem.getParentElement() != null &&
                                elementItem.getParentElement().isGroupPoint())
                ) ?
                        HighlightDrawer.UNTRACKED_LINK_ELEMENT_TYPE :
                        HighlightDrawer.TRACKED_LINK_ELEMENT_TYPE);
                View elementHighlight = HighlightDrawer.getHighlightView(mode, activity,
                        item.getElementView().getWidth(),
                        item.getElementView().getHeight(),
                        absolutePositionOfGroupElement[0],
                        absolutePositionOfGroupElement[1], minAndMaxY);
                linkedViews.add(elementHighlight);
                if (!item.getPath().equals(elementItem.getPath())) {
                    highlightDrawer.showViewOnScreen(activity, item.getPath(), elementHighlight);
                }
            }
        }
    }

    /**
     * Highlights the direct parent only when it could have a point and is capturable or trackable
     * on load or tap. A parent in context gets the tracked link style, any other gets the
     * untracked one, and its overlay is registered under the parent's path.
     */
    private void addHighlightForParent(Activity activity, ElementItem elementItem, LinkedList<View> linkedViews) {
        if (elementItem == null) {
            return;
        }
        ElementItem parent = elementItem.getParentElement();
        if (parent != null && parent.getViewInformation() != null) {
            ViewInformation viewInformation = parent.getViewInformation();
            if (viewInformation.couldHaveTrackingOrCapturePoint() && (viewInformation.canBeCaptured() ||
                    viewInformation.canBeTrackedOnLoad() ||
                    viewInformation.canBeTrackedOnTap()
            )) {
                View wrapper = parent.getElementView();
                if (wrapper != null) {
                    int[] absolutePosition = HighlightDrawer.getViewPositionOnScreen(wrapper);
                    View modeparent;
                    if (parent.isInInteractionContext()) {
                        modeparent = HighlightDrawer.getHighlightView(HighlightDrawer.TRACKED_LINK_ELEMENT_TYPE, activity,
                                wrapper.getWidth(),
                                wrapper.getHeight(),
                                absolutePosition[0],
                                absolutePosition[1],
                                minAndMaxY);
                    } else {
                        modeparent = HighlightDrawer.getHighlightView(HighlightDrawer.UNTRACKED_LINK_ELEMENT_TYPE, activity,
                                wrapper.getWidth(),
                                wrapper.getHeight(),
                                absolutePosition[0],
                                absolutePosition[1],
                                minAndMaxY);
                    }
                    linkedViews.add(modeparent);
                    highlightDrawer.showViewOnScreen(activity, parent.getPath(), modeparent);
                }
            }
        }
    }

    /**
     * Looks only at direct children that could have a point; deeper descendants get no link
     * overlay.
     */
    private void addHighlightForChildren(Activity activity, ElementItem elementItem, LinkedList<View> linkedViews) {
        if (elementItem == null) {
            return;
        }
        for (int i = 0; i < elementItem.getChildren().size(); i++) {
            ElementItem child = elementItem.getChildren().get(i);
            if (child.getViewInformation().couldHaveTrackingOrCapturePoint()) {
                int mode = -1;
                // Children in context or with a point of their own use TRACKED_LINK_ELEMENT_TYPE,
                // and tap-trackable or capturable ones use UNTRACKED_LINK_ELEMENT_TYPE; all other
                // children get no overlay.
                if (child.isInInteractionContext() || hasTrackingOrCapturePoint(child)) {
                    mode = HighlightDrawer.TRACKED_LINK_ELEMENT_TYPE;
                } else if (child.getViewInformation().canBeTrackedOnTap() ||
                        child.getViewInformation().canBeCaptured()) {
                    mode = HighlightDrawer.UNTRACKED_LINK_ELEMENT_TYPE;
                }
                int[] absolutePosition = HighlightDrawer.getViewPositionOnScreen(child.getElementView());
                if (mode != -1) {
                    View modeChild = HighlightDrawer.getHighlightView(mode, activity,
                            child.getElementView().getWidth(),
                            child.getElementView().getHeight(),
                            absolutePosition[0],
                            absolutePosition[1], minAndMaxY);
                    linkedViews.add(modeChild);
                    highlightDrawer.showViewOnScreen(activity, child.getPath(), modeChild);
                }
            }
        }
    }

    /**
     * Siblings are the parent's other children, compared by path. Elements with short name "TI" or
     * "STI" get no sibling links. Unlike children, a sibling that is only in context and has no
     * point of its own is not drawn as tracked.
     */
    private void addHighlightForSibling(Activity activity, ElementItem elementItem, LinkedList<View> linkedViews) {
        if (elementItem == null || elementItem.getViewInformation().getShortName().equals("TI") ||
                elementItem.getViewInformation().getShortName().equals("STI")
        ) {
            return;
        }
        ElementItem parent = elementItem.getParentElement();
        if (parent == null) {
            return;
        }
        for (int i = 0; i < parent.getChildren().size(); i++) {
            ElementItem child = parent.getChildren().get(i);
            if (!elementItem.getPath().equals(child.getPath())) {
                if (child.getViewInformation().couldHaveTrackingOrCapturePoint()) {
                    int[] absolutePosition = HighlightDrawer.getViewPositionOnScreen(child.getElementView());
                    int mode = -1;
                    if (hasTrackingOrCapturePoint(child)) {
                        mode = HighlightDrawer.TRACKED_LINK_ELEMENT_TYPE;
                    } else if (child.getViewInformation().canBeTrackedOnTap() ||
                            child.getViewInformation().canBeCaptured()) {
                        mode = HighlightDrawer.UNTRACKED_LINK_ELEMENT_TYPE;
                    }
                    if (mode != -1) {
                        View modeChild = HighlightDrawer.getHighlightView(mode, activity,
                                child.getElementView().getWidth(),
                                child.getElementView().getHeight(),
                                absolutePosition[0],
                                absolutePosition[1], minAndMaxY);
                        linkedViews.add(modeChild);
                        highlightDrawer.showViewOnScreen(activity, child.getPath(), modeChild);
                    }
                }
            }
        }
    }

    /**
     * Draws the overlay for the focused element under path + "_copy", which getOnClickBorderView
     * returns for non-interaction elements. TRACKED_ELEMENT_TYPE is used when the element qualifies
     * for the tab it is shown in, and UNTRACKED_ELEMENT_TYPE otherwise.
     */
    private void changeElementBackgroundOnClick(Activity activity, ElementItem elementItem,
                                                List<View> viewWrappers, boolean isGroup) {
        int[] absolutePosition = HighlightDrawer.getViewPositionOnScreen(elementItem.getElementView());
        // Example: with isGroup true, a group-point element gets TRACKED_ELEMENT_TYPE. With
        // isGroup false, an element that is only a collection-trackable child of an in-context
        // parent also gets it.
        int mode = ((isGroup && couldBeHighlightedAsGroupMember(elementItem)) ||
                (!isGroup && couldBeHighlightedAsSingleElement(elementItem))) ?
                HighlightDrawer.TRACKED_ELEMENT_TYPE :
                HighlightDrawer.UNTRACKED_ELEMENT_TYPE;
        View viewWrapper = HighlightDrawer.getHighlightView(mode, activity,
                elementItem.getElementView().getWidth(),
                elementItem.getElementView().getHeight(),
                absolutePosition[0], absolutePosition[1], minAndMaxY);
        viewWrappers.add(viewWrapper);
        highlightDrawer.showViewOnScreen(activity, elementItem.getPath() + "_copy", viewWrapper);
    }

    /**
     * True when the element is a group point itself, or when it is collection-trackable and its
     * parent is one; the parent is read without a null check in that case.
     */
    private boolean couldBeHighlightedAsGroupMember(ElementItem elementItem){
        return elementItem.isGroupPoint() ||
                (elementItem.isCollectionViewTrackableElement() &&
                        elementItem.getParentElement().isGroupPoint());
    }

    /**
     * Qualifies when any one of four holds: the element is in context, it is collection-trackable
     * under an in-context parent, it has a cached point, or it is collection-trackable under a
     * parent that has one.
     */
    private boolean couldBeHighlightedAsSingleElement(ElementItem elementItem){
        return elementItem.isInInteractionContext() ||
                (elementItem.isCollectionViewTrackableElement() &&
                        elementItem.getParentElement().isInInteractionContext()) ||
                hasTrackingOrCapturePoint(elementItem) ||
                isElementHighlightDelegate(elementItem);
    }

    /**
     * Recomputes the context flag from the cache: it stays true only if it was true and the
     * element still has a point, and otherwise becomes false. Example: an element whose only point
     * was deleted becomes out of context and its "_copy" overlay turns transparent.
     */
    private void changeElementBackgroundOnDismiss(ElementItem elementItem, View viewWrapper) {
        if (viewWrapper == null || elementItem == null) {
            return;
        }
        if (elementItem.isInInteractionContext() && hasTrackingOrCapturePoint(elementItem)) {
            elementItem.setInInteractionContext(true);
        } else {
            elementItem.setInInteractionContext(false);
        }
        if (elementItem.isInInteractionContext()) {
            viewWrapper.setBackgroundResource(R.drawable.th_highlight_tracked_element_background);
        } else {
            viewWrapper.setBackgroundResource(android.R.color.transparent);
        }
    }

    /**
     * Hides all overlays through the drawer, then makes the region overlays of this pass visible
     * again, so that focusing an element keeps the regions on screen.
     */
    private void preparationForShowPopover() {
        highlightDrawer.dismissViews();

        for (int i = 0; i < interactionsArray.size(); i++) {
            highlightDrawer.makeHighlightViewVisible(interactionsArray.get(i));
        }
    }

    /**
     * Called when a group point is removed from elementItem. Group flags are cleared first. If a
     * remaining wildcard point still covers the element or its trackable parent, nothing is
     * recoloured. Otherwise the linked overlays take the orange border and the focused overlay the
     * orange fill. It uses the linked list from the last focus; errors are logged.
     */
    public void handleGroupPointDeletedFor(ElementItem elementItem) {
        try {
            updateGroupElementsStateOnGroupPointDeleted(elementItem);
            if (isElementOrTrackableParentInGroup(elementItem)) {
                return;
            }
            for (int i = 0; i < linkedViewsForCurrentElement.size(); i++) {
                linkedViewsForCurrentElement.get(i).setBackgroundResource(R.drawable.th_highlight_element_orange_border);
            }
            View viewBorder = getOnClickBorderView(elementItem);
            if (viewBorder != null) {
                viewBorder.setBackgroundResource(R.drawable.th_highlight_element_orange_border_fill);
            }
        } catch (Exception e) {
            logger.error(e, null);
        }
    }

    /**
     * Leaves flags alone while the element or its trackable parent is still covered by a wildcard
     * point. Otherwise it clears the group-point flag on the parent and every member of the
     * parent's group, then on the element and every member of its own group.
     */
    private void updateGroupElementsStateOnGroupPointDeleted(ElementItem elementItem) {
        if (isElementOrTrackableParentInGroup(elementItem)) {
            return;
        }
        if (elementItem.isCollectionViewTrackableElement()) {
            elementItem.getParentElement().setGroupPoint(false);
            removeGroupPointStateForAllElementsWithinGroup(elementItem.getParentElement());
        }
        elementItem.setGroupPoint(false);
        removeGroupPointStateForAllElementsWithinGroup(elementItem);
    }

    private void removeGroupPointStateForAllElementsWithinGroup(ElementItem elementItem) {
        List<ElementItem> groupItems = findAllGroupElementsFor(elementItem);
        for (int i = 0; i < groupItems.size(); i++) {
            groupItems.get(i).setGroupPoint(false);
        }
    }

    /**
     * True when a cached wildcard point covers the element, or, for a collection-trackable
     * element, its parent.
     */
    private boolean isElementOrTrackableParentInGroup(ElementItem elementItem) {
        return isElementInGroup(elementItem) ||
                (elementItem.isCollectionViewTrackableElement() &&
                        isElementInGroup(elementItem.getParentElement()));
    }

    /**
     * Called after a capture or tracking point is deleted. If the element, or the parent of a
     * collection-trackable element, still has a point, that item stays in context and nothing is
     * recoloured. Otherwise the element drops out of context and its focus overlay changes colour.
     */
    public void updateHighlightForElementOnCPOrTPDeleted(ElementItem elementItem) {
        try {
            if (hasTrackingOrCapturePoint(elementItem)) {
                elementItem.setInInteractionContext(true);
                return;
            }
            if (elementItem.isCollectionViewTrackableElement()) {
                if (hasTrackingOrCapturePoint(elementItem.getParentElement())) {
                    elementItem.getParentElement().setInInteractionContext(true);
                    return;
                }
                elementItem.getParentElement().setInInteractionContext(false);
            }

            elementItem.setInInteractionContext(false);
            View viewBorder = getOnClickBorderView(elementItem);
            if (viewBorder != null) {
                // For an interaction, a remaining "ON_LOAD" tracking point with no path keeps the
                // current border. Without one the border turns blue. Here the cache is looked up
                // by the element's path rather than its interaction name.
                if (elementItem.isInteraction()) {
                    InteractionRegionResponse operationResponse =
                            adminModeWebCache.getCachedContextResponseForInteraction(elementItem.getPath());
                    TrackingPointData[] trackingPoints = operationResponse.getData().getTrackingPoints();
                    for (int i = 0; i < trackingPoints.length; i++) {
                        if (trackingPoints[i].getPath() == null && trackingPoints[i].getTrackingPointType().equals("ON_LOAD")) {
                            return;
                        }
                    }
                    viewBorder.setBackgroundResource(R.drawable.th_blue_border_for_interaction);
                } else {
                    viewBorder.setBackgroundResource(R.drawable.th_highlight_element_orange_border_fill);
                }
            }
        } catch (Exception e) {
            logger.error(e, null);
        }
    }

    /**
     * Draws the highlight for the popover's selected element on the tab in use. A non-interaction
     * element is replaced by the item found under its path in the parsed tree, when one exists.
     * The element tab dismisses the region's focus and focuses the element, the region tab does
     * the reverse using interactionsMap, and the group tab draws the group.
     */
    private void showSelectedElementHighlight(Activity activity, ElementItem elementItem, PopoverTabs highlightTab) {
        if (activity == null || elementItem == null) {
            return;
        }

        if (!elementItem.isInteraction()) {
            ElementItem elementItemCopy =
                    oneInteractionElementsPath.getElementByPath(elementItem.getInteractionName(), elementItem.getPath());
            if (elementItemCopy != null) {
                elementItem = elementItemCopy;
            }
        }

        if (elementItem.isInteraction()) {
            turnOnHighlightForElementOnFocus(activity, elementItem);
        } else {
            switch (highlightTab) {
                case ELEMENT_TAB: {
                    dismissHighlightForElement(activity, interactionsMap.get(elementItem.getInteractionName()));
                    turnOnHighlightForElementOnFocus(activity, elementItem);
                    break;
                }
                case REGION_TAB: {
                    dismissHighlightForElement(activity, elementItem);
                    turnOnHighlightForElementOnFocus(activity, interactionsMap.get(elementItem.getInteractionName()));
                    break;
                }
                case GROUP_TAB: {
                    highlightGroupFor(activity, elementItem);
                    break;
                }
            }
        }
    }

    /**
     * Order matters: everything but the regions is hidden first, then the group overlays are drawn
     * and kept, then the focused overlay, and the dim view goes on last.
     */
    private void highlightGroupFor(Activity activity, ElementItem elementItem) {
        preparationForShowPopover();
        linkedViewsForCurrentElement = addGroupHighlightFor(activity, elementItem);
        changeElementBackgroundOnClick(activity, elementItem, linkedViewsForCurrentElement, true);
        dimViewHelper.showDimView(activity, elementItem);
    }

    /**
     * Hides all but the region overlays, then shows the focus for one item. For an interaction its
     * "_border" overlay is made visible again; for another element the linked overlays and its
     * "_copy" overlay are drawn. The dim view is shown for the same item.
     */
    private void turnOnHighlightForElementOnFocus(Activity activity, ElementItem elementItem) {
        if (activity == null || elementItem == null) {
            return;
        }
        preparationForShowPopover();
        if (elementItem.isInteraction()) {
            highlightDrawer.makeHighlightViewVisible(elementItem.getPath() + "_border");
        } else {
            linkedViewsForCurrentElement = highlightLinkedElementsFor(activity, elementItem);
            changeElementBackgroundOnClick(activity, elementItem, linkedViewsForCurrentElement, false);
        }
        dimViewHelper.showDimView(activity, elementItem);
    }

    /**
     * Reverses a focus. It removes the dim view, restores the "_copy" overlay's background for a
     * non-interaction item, and removes and clears the linked overlays. All overlays are then
     * visible again.
     */
    private void dismissHighlightForElement(Activity activity, ElementItem elementItem) {
        dimViewHelper.removeDimView(activity);
        if (elementItem != null && !elementItem.isInteraction()) {
            View onClickBorderView = getOnClickBorderView(elementItem);
            changeElementBackgroundOnDismiss(elementItem, onClickBorderView);
        }
        if (linkedViewsForCurrentElement != null && linkedViewsForCurrentElement.size() != 0) {
            for (int i = 0; i < linkedViewsForCurrentElement.size(); i++) {
                HighlightDrawer.removeViewFromScreen(activity, linkedViewsForCurrentElement.get(i));
            }
            linkedViewsForCurrentElement.clear();
        }
        highlightDrawer.makeAllHighlightViewsVisible();
    }

    /**
     * Interactions keep their focus style on the "_border" overlay and other elements on the
     * "_copy" overlay; null when that key has nothing registered.
     */
    private View getOnClickBorderView(ElementItem elementItem) {
        if (elementItem.isInteraction()) {
            return highlightDrawer.getHighlightViewByPath(elementItem.getPath() + "_border");
        } else {
            return highlightDrawer.getHighlightViewByPath(elementItem.getPath() + "_copy");
        }
    }

    /**
     * A collection-trackable element is treated as highlighted when its parent has a cached point.
     */
    private boolean isElementHighlightDelegate(ElementItem elementItem) {
        return elementItem.isCollectionViewTrackableElement() &&
                hasTrackingOrCapturePoint(elementItem.getParentElement());
    }

    /**
     * Returns true if element has tracking or capture point,
     * and false if does not.
     */
    private boolean hasTrackingOrCapturePoint(ElementItem elementItem) {
        InteractionRegionResponse operationResponse =
                adminModeWebCache.getCachedContextResponseForInteraction(elementItem.getInteractionName());
        // Points are matched by exact path. Capture points count only for non-interaction items,
        // and no cached response or data gives false.
        if (operationResponse != null && operationResponse.getData() != null) {
            TrackingPointData[] trackingPoints = operationResponse.getData().getTrackingPoints();
            Captures[] capturePoints = operationResponse.getData().getCapturePoints();

            for (int i = 0; i < trackingPoints.length; i++) {
                if (trackingPoints[i].getPath() != null && trackingPoints[i].getPath().equals(elementItem.getPath())) {
                    return true;
                }
            }

            if (!elementItem.isInteraction()) {
                for (int i = 0; i < capturePoints.length; i++) {
                    if (capturePoints[i].getPath() != null && capturePoints[i].getPath().equals(elementItem.getPath())) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Finds the element's list position from its own path; -1 means it is not inside a list and
     * gives false. For each wildcard point, the helper builds the path for that position, and a
     * match with the element's path gives true. Tracking points are checked before capture points.
     */
    private boolean isElementInGroup(ElementItem elementItem) {
        InteractionRegionResponse operationResponse =
                adminModeWebCache.getCachedContextResponseForInteraction(elementItem.getInteractionName());

        TrackingPointData[] trackingPoints = operationResponse.getData().getTrackingPoints();
        Captures[] capturePoints = operationResponse.getData().getCapturePoints();

        int listItemPositionForCurrentElementPath = ElementPathHelper.getGroupItemPosition(elementItem.getPath());

        if (listItemPositionForCurrentElementPath == -1) {
            return false;
        }

        for (int i = 0; i < trackingPoints.length; i++) {
            if (trackingPoints[i].getPath() != null && trackingPoints[i].getPath().contains("*")) {
                String groupElementsPath = ElementPathHelper.getGroupPathForListItemPosition(trackingPoints[i].getPath(),
                        listItemPositionForCurrentElementPath);
                if (groupElementsPath.equals(elementItem.getPath())) {
                    return true;
                }
            }
        }
        for (int i = 0; i < capturePoints.length; i++) {
            if (capturePoints[i].getPath() != null && capturePoints[i].getPath().contains("*")) {
                String groupElementsPath = ElementPathHelper.getGroupPathForListItemPosition(capturePoints[i].getPath(),
                        listItemPositionForCurrentElementPath);
                if (groupElementsPath.equals(elementItem.getPath())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Unsubscribes first so no new emission can redraw, then removes overlays and the dim view.
     * The finally block nulls the activity and subscription even if teardown throws. Delayed
     * actions already posted check this.activity and then skip drawing.
     */
    @Override
    public void disconnect() {
        try {
            if (unsubscribe != null) {
                unsubscribe.invoke();
            }
            highlightOff(activity);
            dimViewHelper.removeDimView(activity);
        } catch (Exception e) {
            logger.error(e, null);
        } finally {
            activity = null;
            unsubscribe = null;
        }
    }

    /**
     * Pairs an interaction item with the context and group path lists built for it in
     * showHighlightInternal. The constructor stores the given lists themselves, not copies.
     */
    private static class InteractionElementsContainer {
        private ElementItem interactionElement;
        private ArrayList<String> contextElementsPath;
        private ArrayList<String> groupElementsPath;

        InteractionElementsContainer(ElementItem interactionElement, ArrayList<String> contextElementsPath,
                                     ArrayList<String> groupElementsPath) {
            this.interactionElement = interactionElement;
            this.contextElementsPath = contextElementsPath;
            this.groupElementsPath = groupElementsPath;
        }

        ElementItem getInteractionElement() {
            return interactionElement;
        }

        ArrayList<String> getContextElementsPath() {
            return contextElementsPath;
        }

        ArrayList<String> getGroupElementsPath() {
            return groupElementsPath;
        }
    }
}
