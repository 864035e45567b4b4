/*
 * Builds and places a popup anchored to a selected on-screen element. The popup has segmented
 * element, group and region tabs, and their rows list tracking points, capture points and
 * optimizations read from the admin-mode web cache. The selected element, tab, group flag and
 * drawable bottom come from a state store subscription made in the constructor, and tab changes
 * are dispatched back to that store. Tapping a row starts AdminContainerActivity with extras
 * describing the point to create or edit, and a long press opens a delete confirmation that
 * rebuilds the rows on success. After each tab change or delete the window is re-placed after a
 * short delay, keeping the arrow side chosen when it was first shown, while rerunPopover rebuilds
 * everything for a new activity and onActivityDestroyed and disconnect tear it down.
 */
package com.quatato.popover;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;

import com.quatato.AdminModeWebCache;
import com.quatato.NetworkOperationUICallback;
import com.quatato.OneInternalProvider;
import com.quatato.R;
import com.quatato.adminscreens.AdminContainerActivity;
import com.quatato.adminscreens.ProgressAlertManager;
import com.quatato.android.infrastructure.features.captures.preferences.state.CapturePreferencesThunks;
import com.quatato.android.infrastructure.features.popover.PopOverAction;
import com.quatato.android.infrastructure.features.popover.PopOverSelectors;
import com.quatato.android.infrastructure.phoneconfiguration.PhoneConfigurationSelectors;
import com.quatato.android.infrastructure.server.entitys.Captures;
import com.quatato.android.infrastructure.server.entitys.Optimizations;
import com.quatato.android.infrastructure.server.entitys.TrackingPointData;
import com.quatato.android.infrastructure.server.responses.InteractionRegionResponse;
import com.quatato.android.infrastructure.ui.views.TTFAppCompatTextView;
import com.quatato.android.state.StateStoreUtils;
import com.quatato.android.state.QuatatoState;
import com.quatato.highlight.HighlightDrawer;
import com.quatato.popover.segmented.PopoverTabs;
import com.quatato.sdk.logging.Logger;
import com.quatato.sdk.state.ConnectedStateComponent;
import com.quatato.sdk.state.Store;
import com.quatato.utils.DIPScaledUtils;
import com.quatato.utils.ElementItem;
import com.quatato.utils.ElementPathHelper;
import com.quatato.utils.OneAlertDialog;
import com.quatato.utils.ThemingUtil;

import java.util.LinkedList;

import kotlin.Unit;

/**
 * The segmented-control listener reads elementItem and selectedTab from these fields when it
 * fires, while row listeners use the element and cached response captured when the row was built.
 */
public class PopoverWithSegmentedRadioButton extends PopupWindows implements ConnectedStateComponent {
    /**
     * Row heights in dp: region tracking rows count as three-line items and optimization rows as
     * two-line items. Both values feed the max-visible-row count and regionPopoverHeight.
     */
    private static final int THREE_LINES_ITEM_HEIGHT = 80;
    private static final int TWO_LINES_ITEM_HEIGHT = 60;
    /**
     * Height in dp of the region tab without rows. regionPopoverHeight starts here, grows by row
     * heights or a scroll view height, and is converted to pixels with the display density before
     * it is compared with the measured height.
     */
    private static final int BASE_REGION_POPOVER_HEIGHT = 155;
    private static final Logger LOGGER = OneInternalProvider.getLogger();
    /**
     * Values for animStyle; the constructor sets ANIM_GROW_FROM_LEFT and nothing in this class
     * assigns it again, so setAnimationStyle takes that branch.
     */
    private static final int ANIM_GROW_FROM_LEFT = 1;
    private static final int ANIM_GROW_FROM_RIGHT = 2;
    private static final int ANIM_GROW_FROM_CENTER = 3;
    private static final int ANIM_AUTO = 4;
    private ViewGroup containerView;
    private TTFAppCompatTextView arrowDown;
    private TTFAppCompatTextView arrowUp;
    private LayoutInflater inflater;
    private int popoverWidth;
    private int animStyle;
    /**
     * Pixel values: actionBarHeight is the upper limit for the anchor rect and the fallback Y when
     * a recomputed position is negative, and popoverHeight is the measured height, raised on the
     * region tab, used for placement.
     */
    int actionBarHeight = 0;
    int popoverHeight = 0;
    /**
     * Height in dp, not pixels, of the region tab content. setupRegionTrackingPointOption
     * recomputes it, and so does the tracking/optimization toggle.
     */
    int regionPopoverHeight = 0;
    /**
     * Lowest drawable Y in pixels, read from the store. It clamps the popup's bottom and sets how
     * many rows fit before a scroll view is needed.
     */
    private int bottomScreen;
    private boolean isRegion = false;
    /**
     * Set by calculatePopoverPosition when the popup is first shown, true when the popup sits
     * above the anchor; repositioning after tab changes keeps this side instead of choosing again.
     */
    private boolean isArrowDown = false;
    PopoverTabs selectedTab = PopoverTabs.ELEMENT_TAB;
    /**
     * True while a delete confirmation is open. Every row click listener returns early while it is
     * set, and the dialog's dismiss listener clears it.
     */
    boolean isDeleteDialogShow = false;
    ElementItem elementItem;
    private boolean isGroupTabShown = false;
    private AdminModeWebCache adminModeWebCache;
    private Store<QuatatoState> store;
    /**
     * Handle returned by the store subscription; disconnect invokes it once and then nulls it.
     */
    private Store.Subscription unsubscribe;

    public PopoverWithSegmentedRadioButton(Activity act) {
        super(act);
        try {
            adminModeWebCache = OneInternalProvider.getAdminModeWebCache();
            // The inflater must exist before setRootViewId, which inflates the popover layout with
            // it.
            inflater = LayoutInflater.from(ThemingUtil.getThemedContext(act, R.style.QuatatoThemeDark));
            setRootViewId(R.layout.th_view_popover);
            animStyle = ANIM_GROW_FROM_LEFT;
            // The width comes from a dimension resource capped at the display width, so a 600 px
            // dimension on a 540 px wide display becomes 540.
            popoverWidth = (int) activity.getResources().getDimension(R.dimen.th_popover_width);
            if (getScreenWidth() < popoverWidth) {
                popoverWidth = getScreenWidth();
            }
            store = OneInternalProvider.getStateStore();
            // setupViewDataDisplayed below dereferences elementItem, so this needs updateState to
            // have filled it from the store; any exception in this constructor is only logged,
            // leaving the popup partly built.
            unsubscribe = StateStoreUtils.subscribeAndInvoke(store, this::updateState);

            // The group tab button is made visible only for group elements; otherwise it keeps the
            // visibility set in the layout.
            if (PopOverSelectors.getIsSelectedElementAGroup(store.getState())) {
                rootView.findViewById(R.id.button_group).setVisibility(View.VISIBLE);
            }
            initSegmentedButtons();
            setupViewDataDisplayed(false);
        } catch (Exception e) {
            LOGGER.error(e, null);
        }
    }

    /**
     * Copies the store's popover selection into fields. isRegion keeps its previous value when no
     * element is selected, and the null return satisfies the Kotlin Unit-returning subscriber
     * type.
     */
    private Unit updateState(QuatatoState quatatoState) {
        selectedTab = PopOverSelectors.getSelectedTab(quatatoState);
        elementItem = PopOverSelectors.getSelectedElementItem(quatatoState);
        if (elementItem != null) {
            isRegion = elementItem.isInteraction();
        }
        isGroupTabShown = PopOverSelectors.getIsSelectedElementAGroup(quatatoState);
        bottomScreen = PhoneConfigurationSelectors.getMaxDrawableBottom(quatatoState);
        return null;
    }

    /**
     * Picks the initial tab and fills the header. With recreate false, a region element or a
     * remembered REGION_TAB checks region. A collection-view element checks group when
     * isCollectionCellReuse holds, else element. Any other element checks group if it is a group
     * point outside an interaction context or GROUP_TAB was remembered, else element. With
     * recreate true the caller checks a button itself.
     */
    private void setupViewDataDisplayed(boolean recreate) {
        AppCompatRadioButton buttonRegion = rootView.findViewById(R.id.button_region);
        buttonRegion.setAllCaps(true);
        AppCompatRadioButton buttonGroup = rootView.findViewById(R.id.button_group);
        buttonGroup.setAllCaps(true);
        AppCompatRadioButton buttonElement = rootView.findViewById(R.id.button_element);
        buttonElement.setAllCaps(true);

        if (!recreate) {
            if (!(elementItem).isInteraction() && selectedTab != PopoverTabs.REGION_TAB) {
                if (elementItem.isCollectionViewTrackableElement()) {
                    if (isCollectionCellReuse(elementItem)) {
                        buttonGroup.setChecked(true);
                    } else {
                        buttonElement.setChecked(true);
                    }
                } else {
                    if ((elementItem.isGroupPoint() && !elementItem.isInInteractionContext()) || selectedTab == PopoverTabs.GROUP_TAB) {
                        buttonGroup.setChecked(true);
                    } else {
                        buttonElement.setChecked(true);
                    }
                }
            } else {
                buttonRegion.setChecked(true);
            }
        }

        // setChecked above fires the segmented-control listener installed earlier, which builds
        // that tab's rows. Region elements then show their path-based name and region rows and
        // lock the tabs, while other elements show their interaction's name and leave the tabs
        // enabled.
        if (isRegion) {
            setupElementName(elementItem.getPath());
            setupRegionTrackingPointOption(elementItem);
            setBlockChangeTabs(true);
        } else {
            setupElementName(elementItem.getInteractionName());
            setBlockChangeTabs(false);
        }
    }

    /**
     * True when the element, its parent or the remembered tab marks a group, and neither the
     * element nor its parent is in an interaction context. getParentElement is dereferenced
     * directly, so the element needs a parent here.
     */
    private boolean isCollectionCellReuse(ElementItem elementItem) {
        return (elementItem.isGroupPoint() || elementItem.getParentElement().isGroupPoint() || selectedTab == PopoverTabs.GROUP_TAB)
                && !elementItem.isInInteractionContext()
                && !elementItem.getParentElement().isInInteractionContext();
    }

    /**
     * Adds the view-preferences row to the given container. Tapping it dispatches the
     * open-preferences thunk with the region id, which is null when the segmented listener found
     * no interaction ancestor.
     */
    private void setupViewPreferences(final ViewGroup trackContainer, final String regionId) {
        try {
            final View trackingView = inflater.inflate(R.layout.th_layout_popover_region_view_preferences, trackContainer, false);
            trackContainer.addView(trackingView);
            trackingView.setOnClickListener(view -> {
                store.dispatch(CapturePreferencesThunks.openViewPreferences(regionId));
            });
        } catch (Exception ex) {
            OneInternalProvider.getLogger().error(ex, null);
        }
    }


    /**
     * Rebuilds the element or group tab rows from the cached response for the element's
     * interaction: first a tracking row when the element is tappable or collection-trackable, then
     * a capture row when it can be captured. Without a cached response the popup is dismissed
     * instead.
     */
    void setActionViews(ElementItem elementItem, boolean isGroupTabSelected) {
        clearTrackContainer();
        InteractionRegionResponse contextResponse = adminModeWebCache.getCachedContextResponseForInteraction(elementItem.getInteractionName());
        if (contextResponse != null) {
            if (elementItem.getViewInformation().canBeTrackedOnTap() || elementItem.isCollectionViewTrackableElement()) {
                setupElementTrackingPointOption(elementItem, contextResponse, isGroupTabSelected);
            }
            if (elementItem.getViewInformation().canBeCaptured()) {
                setupCapturePoint(elementItem, contextResponse, isGroupTabSelected);
            }
        } else {
            super.dismissAllowingStateLoss();
        }
    }

    /**
     * Removes every row from the track container, including any scroll view a region build added
     * to it.
     */
    void clearTrackContainer() {
        ((ViewGroup) rootView.findViewById(R.id.trackContainer)).removeAllViews();
    }


    /**
     * Shows the cached response's name when the path has one, else the raw path.
     */
    private void setupElementName(final String elementItemPath) {
        InteractionRegionResponse contextResponse = adminModeWebCache.getCachedContextResponseForInteraction(elementItemPath);
        if (contextResponse != null) {
            setTextPopover(contextResponse.getData().getName());
        } else {
            setTextPopover(elementItemPath);
        }
    }

    /**
     * Derives the wildcard group path. It walks up from the element until a view's short name is
     * LI, STI, STS or TI, or the parents run out; with no match the element's own path is
     * returned. On a match, the segment count of that ancestor's path picks which segment of the
     * element's own path is rewritten: digits are removed and '*' appended. For example ancestor
     * path r/c4 and element path r/c4/t2 give index 1, so c4 becomes c* and the parts r, c*, t2 go
     * to ElementPathHelper.buildPath.
     */
    private String getGroupElementPath(ElementItem elementItem) {
        String elementPath = elementItem.getPath();
        ElementItem elementCurrent = elementItem;
        String shortName = elementCurrent.getViewInformation().getShortName();
        boolean isParent = false;
        while (true) {
            if (shortName.equals("LI") ||
                    shortName.equals("STI") ||
                    shortName.equals("STS") ||
                    shortName.equals("TI")) {
                isParent = true;
                break;
            } else {
                elementCurrent = elementCurrent.getParentElement();
                if (elementCurrent == null) {
                    break;
                }
                shortName = elementCurrent.getViewInformation().getShortName();
            }
        }

        if (isParent) {
            elementPath = elementCurrent.getPath();
            String[] pathParts = elementPath.split("/");

            int lastIndex = pathParts.length - 1;
            String groupPoint = elementItem.getPath();
            pathParts = groupPoint.split("/");
            String simpleName = pathParts[lastIndex].replaceAll("\\d", "");
            pathParts[lastIndex] = simpleName.concat("*");
            elementPath = ElementPathHelper.buildPath(pathParts);
        }
        return elementPath;
    }


    /**
     * Adds the capture row for the element or group tab. The lookup path is the wildcard group
     * path on the group tab and the element's own path otherwise, and it must equal a capture
     * point's path exactly: a match gives an edit row, no match a create row.
     */
    private void setupCapturePoint(final ElementItem elementItem, final InteractionRegionResponse contextResponse, boolean isGroupTabSelected) {
        if (contextResponse != null) {
            final String finalElementItemPath;
            if (isGroupTabSelected) {
                finalElementItemPath = getGroupElementPath(elementItem);
            } else {
                finalElementItemPath = elementItem.getPath();
            }
            Captures itemData = null;
            Captures[] capturePoints = contextResponse.getData().getCapturePoints();
            for (Captures capturePoint: capturePoints) {
                if (capturePoint.getPath() != null && capturePoint.getPath().equals(finalElementItemPath)) {
                    itemData = capturePoint;
                    break;
                }
            }

            ViewGroup actionContainer = rootView.findViewById(R.id.trackContainer);
            final View recordActionView;
            // An edit row opens the admin panel with the interaction name, interaction id, capture
            // id and capture type, so the existing capture is edited.
            if (itemData != null) {
                recordActionView = inflater.inflate(R.layout.th_layout_popover_point_list_capture_update, null);
                final String captureId = itemData.getId();
                ((TextView) recordActionView.findViewById(R.id.captureName)).setText(itemData.getName());
                ((TextView) recordActionView.findViewById(R.id.attributeName)).setText(activity.getString(R.string.th_captured_into) + " " + itemData.getDataAdapterAttribute().getName());
                recordActionView.setOnClickListener(view -> {
                    // Ignores taps while a delete dialog is open, which also covers a click that
                    // still arrives after a long press whose listener returned false.
                    if (isDeleteDialogShow) {
                        return;
                    }
                    Intent showAdminPanelIntent = new Intent(activity.getApplicationContext(), AdminContainerActivity.class);
                    showAdminPanelIntent.putExtra("INTERACTION_PATH", elementItem.getInteractionName());
                    showAdminPanelIntent.putExtra("INTERACTION_ID", contextResponse.getData().getId());
                    showAdminPanelIntent.putExtra("TRACKING_POINT_ID", captureId);
                    showAdminPanelIntent.putExtra("CAPTURE_POINT_ELEMENT_TYPE", elementItem.getViewInformation().getCaptureType());
                    showAdminPanelIntent.putExtra("CONTAINER_TYPE", "CONTAINER_TYPE_CAPTURE");
                    showAdminPanelIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(showAdminPanelIntent);
                });
                // A long press opens the delete dialog for this capture; returning false leaves
                // the touch event unconsumed.
                recordActionView.setOnLongClickListener(view -> {
                    showDeleteDialog(contextResponse.getData().getId(), elementItem, false, captureId, view, isGroupTabSelected);
                    return false;
                });
            } else {
                // A create row passes the computed lookup path as INTERACTION_PATH, so on the
                // group tab the new capture is keyed by the wildcard path.
                recordActionView = inflater.inflate(R.layout.th_layout_popover_point_list_capture_create, null);
                View.OnClickListener listener = view -> {
                    if (isDeleteDialogShow) {
                        return;
                    }
                    Intent showAdminPanelIntent = new Intent(activity.getApplicationContext(), AdminContainerActivity.class);
                    showAdminPanelIntent.putExtra("INTERACTION_PATH", finalElementItemPath);
                    showAdminPanelIntent.putExtra("CAPTURE_POINT_ELEMENT_TYPE", elementItem.getViewInformation().getCaptureType());
                    showAdminPanelIntent.putExtra("INTERACTION_ID", contextResponse.getData().getId());
                    showAdminPanelIntent.putExtra("CONTAINER_TYPE", "CONTAINER_TYPE_CAPTURE");
                    showAdminPanelIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(showAdminPanelIntent);
                };
                recordActionView.setOnClickListener(listener);
            }
            actionContainer.addView(recordActionView);
        }
    }

    /**
     * Looks up the cached response by the element's own path when it is an interaction, else by
     * its interaction name, and returns that response's id, path and name. Returns null when no
     * element is selected or nothing is cached.
     */
    public RegionMetaInformation getRegionMetaInformation() {
        if (elementItem != null) {
            InteractionRegionResponse regionTrackingData = adminModeWebCache
                    .getAdminModeWebCache()
                    .getCachedContextResponseForInteraction(
                            elementItem.isInteraction() ? elementItem.getPath() : elementItem.getInteractionName());
            if (regionTrackingData != null) {
                return new RegionMetaInformation(regionTrackingData.getData().getId(),
                        regionTrackingData.getData().getPath(),
                        regionTrackingData.getData().getName());
            }
        }
        return null;
    }

    /**
     * Adds the tracking row for the element or group tab. When the element itself is not tappable
     * but is collection-trackable, its parent's path is used instead, or the parent's wildcard
     * path on the group tab. The resulting path must equal a tracking point's path exactly to give
     * an edit row; otherwise a create row is added.
     */
    private void setupElementTrackingPointOption(final ElementItem elementItem, final InteractionRegionResponse contextResponse, boolean isGroupTabSelected) {
        if (contextResponse != null) {
            final String finalElementItemPath;
            boolean isCollectionTap = !elementItem.getViewInformation().canBeTrackedOnTap() && elementItem.isCollectionViewTrackableElement();
            if (isGroupTabSelected) {
                if (isCollectionTap) {
                    finalElementItemPath = getGroupElementPath(elementItem.getParentElement());
                } else {
                    finalElementItemPath = getGroupElementPath(elementItem);
                }
            } else {
                if (isCollectionTap) {
                    finalElementItemPath = elementItem.getParentElement().getPath();
                } else {
                    finalElementItemPath = elementItem.getPath();
                }
            }

            TrackingPointData itemData = null;
            TrackingPointData[] trackingPoints = contextResponse.getData().getTrackingPoints();
            for (TrackingPointData tracking : trackingPoints) {
                if (tracking.getPath() != null && tracking.getPath().equals(finalElementItemPath)) {
                    itemData = tracking;
                    break;
                }
            }

            ViewGroup actionContainer = rootView.findViewById(R.id.trackContainer);
            final View recordActionView;
            if (itemData != null) {
                recordActionView = inflater.inflate(R.layout.th_layout_popover_point_list_track_update, null);
                final String trackingPointId = itemData.getId();
                String proposition = itemData.getPropositionName();
                // A null proposition name is shown with the th_proposition_selected_dynamically
                // string.
                String propositionValue = proposition == null ? activity.getString(R.string.th_proposition_selected_dynamically) : proposition;
                ((TextView) recordActionView.findViewById(R.id.trackingPointName)).setText(itemData.getName());
                ((TextView) recordActionView.findViewById(R.id.propositionName)).setText(propositionValue);
                ((TextView) recordActionView.findViewById(R.id.eventTypeName)).setText(itemData.getEventTypeName());
                recordActionView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (isDeleteDialogShow) {
                            return;
                        }
                        Intent showAdminPanelIntent = new Intent(activity.getApplicationContext(), AdminContainerActivity.class);
                        showAdminPanelIntent.putExtra("INTERACTION_PATH", elementItem.getInteractionName());
                        showAdminPanelIntent.putExtra("INTERACTION_ID", contextResponse.getData().getId());
                        showAdminPanelIntent.putExtra("TRACKING_POINT_ID", trackingPointId);
                        // Element-tab tracking intents, both edit and create, use type ON_CLICK,
                        // while the region tab uses ON_LOAD.
                        showAdminPanelIntent.putExtra("TRACKING_POINT_TYPE", "ON_CLICK");
                        showAdminPanelIntent.putExtra("CONTAINER_TYPE", "CONTAINER_TYPE_TRACK");
                        showAdminPanelIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        activity.startActivity(showAdminPanelIntent);
                    }
                });
                recordActionView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        showDeleteDialog(contextResponse.getData().getId(), elementItem, true, trackingPointId, view, isGroupTabSelected);
                        return false;
                    }
                });

            } else {
                recordActionView = inflater.inflate(R.layout.th_layout_popover_point_list_track_create, null);
                View.OnClickListener listener = new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (isDeleteDialogShow) {
                            return;
                        }
                        Intent showAdminPanelIntent = new Intent(activity.getApplicationContext(), AdminContainerActivity.class);
                        showAdminPanelIntent.putExtra("INTERACTION_PATH", finalElementItemPath);
                        showAdminPanelIntent.putExtra("INTERACTION_ID", contextResponse.getData().getId());
                        showAdminPanelIntent.putExtra("TRACKING_POINT_TYPE", "ON_CLICK");
                        showAdminPanelIntent.putExtra("CONTAINER_TYPE", "CONTAINER_TYPE_TRACK");
                        showAdminPanelIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        activity.startActivity(showAdminPanelIntent);
                    }
                };
                recordActionView.setOnClickListener(listener);
            }
            actionContainer.addView(recordActionView);
        }
    }

    /**
     * Builds the region tab; nothing changes when the region has no cached response. Only tracking
     * points with no path and type ON_LOAD are listed, and their count and the optimization count
     * label the two toggle buttons. The track container gets the view-preferences row, a create
     * row, then one row per point. The optimization container gets a create row, then one row per
     * optimization. regionPopoverHeight is rebuilt from BASE_REGION_POPOVER_HEIGHT as rows are
     * added.
     */
    void setupRegionTrackingPointOption(final ElementItem elementItem) {
        InteractionRegionResponse contextResponse = adminModeWebCache.getCachedContextResponseForInteraction(elementItem.getPath());

        if (contextResponse != null) {
            TrackingPointData[] data = contextResponse.getData().getTrackingPoints();
            Optimizations[] optimizations = contextResponse.getData().getOptimizationPoints();
            LinkedList<TrackingPointData> trackingPoints = new LinkedList<>();

            for (TrackingPointData item: data) {
                // getTrackingPointType is read only for points whose path is null, because the
                // path test comes first.
                if (item.getPath() != null || !item.getTrackingPointType().equals("ON_LOAD")) {
                    continue;
                }
                trackingPoints.add(item);
            }

            ((TextView) rootView.findViewById(R.id.button_tracking_points)).setText(trackingPoints.size() + "");
            ((TextView) rootView.findViewById(R.id.button_optimization_points)).setText(optimizations.length + "");
            // make sure we clear the container before adding stuff back to it.
            ViewGroup trackContainer = rootView.findViewById(R.id.trackContainer);
            // When the track side is showing, the tracking toggle is checked. This happens before
            // this call installs its own check listener below, so any listener it fires is one
            // left by an earlier build.
            if (trackContainer.getVisibility() == View.VISIBLE) {
                RadioButton typeTrack = rootView.findViewById(R.id.button_tracking_points);
                typeTrack.setChecked(true);
            }

            trackContainer.removeAllViews();
            setupViewPreferences(trackContainer, contextResponse.getData().getId());

            final View trackingView = inflater.inflate(R.layout.th_layout_popover_region_track_create, null, false);
            trackingView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (isDeleteDialogShow) {
                        return;
                    }
                    Intent showAdminPanelIntent = new Intent(activity.getApplicationContext(), AdminContainerActivity.class);
                    showAdminPanelIntent.putExtra("CONTAINER_TYPE", "CONTAINER_TYPE_TRACK");
                    showAdminPanelIntent.putExtra("INTERACTION_PATH", elementItem.getPath());
                    showAdminPanelIntent.putExtra("INTERACTION_ID", contextResponse.getData().getId());
                    showAdminPanelIntent.putExtra("TRACKING_POINT_TYPE", "ON_LOAD");
                    showAdminPanelIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    activity.startActivity(showAdminPanelIntent);
                }
            });
            trackContainer.addView(trackingView);

            boolean isScrollViewTPNeeded = false;
            boolean isScrollOptimizationTPNeeded = false;
            // With more points than fit, rows go into a scroll view sized for
            // trackingPointMaxCount rows, while the preferences and create rows stay above it. For
            // example 6 points with a maximum of 4 give a 320 dp scroll view and
            // regionPopoverHeight 155 + 320 = 475, while 2 points give 155 + 2 × 80 = 315.
            final int trackingPointMaxCount = getMaxCountItems(THREE_LINES_ITEM_HEIGHT);
            regionPopoverHeight = BASE_REGION_POPOVER_HEIGHT;
            if (trackingPoints.size() > trackingPointMaxCount) {
                isScrollViewTPNeeded = true;
                int height = trackingPointMaxCount * THREE_LINES_ITEM_HEIGHT;
                trackContainer = addScrollView(trackContainer, height);
                regionPopoverHeight += height;
            }
            final boolean finalIsScrollViewTPNeeded = isScrollViewTPNeeded;
            // After addScrollView, trackContainer refers to the scroll view's inner layout, so the
            // rows built here land inside it.
            for (int i = 0; i < trackingPoints.size(); i++) {
                final View updateView = inflater.inflate(R.layout.th_layout_popover_point_list_track_update, null, false);

                String proposition = trackingPoints.get(i).getPropositionName();
                String propositionValue = proposition == null ? activity.getString(R.string.th_proposition_selected_dynamically) : proposition;

                ((TextView) updateView.findViewById(R.id.trackingPointName)).setText(trackingPoints.get(i).getName());
                ((TextView) updateView.findViewById(R.id.propositionName)).setText(propositionValue);
                ((TextView) updateView.findViewById(R.id.eventTypeName)).setText(trackingPoints.get(i).getEventTypeName());

                final String tId = trackingPoints.get(i).getId();
                updateView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (isDeleteDialogShow) {
                            return;
                        }
                        Intent showAdminPanelIntent = new Intent(activity.getApplicationContext(), AdminContainerActivity.class);
                        showAdminPanelIntent.putExtra("CONTAINER_TYPE", "CONTAINER_TYPE_TRACK");
                        showAdminPanelIntent.putExtra("INTERACTION_PATH", elementItem.getPath());
                        showAdminPanelIntent.putExtra("INTERACTION_ID", contextResponse.getData().getId());
                        showAdminPanelIntent.putExtra("TRACKING_POINT_ID", tId);
                        showAdminPanelIntent.putExtra("TRACKING_POINT_TYPE", "ON_LOAD");
                        showAdminPanelIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                        activity.startActivity(showAdminPanelIntent);
                    }
                });

                updateView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        // Region deletes always pass isGroupTabSelected false, so a successful
                        // delete dispatches the element point-deleted action.
                        showDeleteDialog(contextResponse.getData().getId(), elementItem, true, tId, view, false);
                        return false;
                    }
                });

                trackContainer.addView(updateView);

                if (!isScrollViewTPNeeded) {
                    regionPopoverHeight += THREE_LINES_ITEM_HEIGHT;
                }
            }

            ViewGroup optContainer = rootView.findViewById(R.id.optimizationContainer);
            optContainer.removeAllViews();

            final View optimizationCreateView = inflater.inflate(R.layout.th_layout_popover_region_optimization_create, null, false);
            optContainer.addView(optimizationCreateView);

            // Optimization rows use the two-line height. regionPopoverHeight is not raised for
            // them here; it only includes them once the toggle switches to the optimization side.
            final int optimizationMaxCount = getMaxCountItems(TWO_LINES_ITEM_HEIGHT);
            if (optimizations.length > optimizationMaxCount) {
                isScrollOptimizationTPNeeded = true;
                int scrollViewHeight = optimizationMaxCount * TWO_LINES_ITEM_HEIGHT;
                optContainer = addScrollView(optContainer, scrollViewHeight);
            }

            for (int i = 0; i < optimizations.length; i++) {
                final View updateView = inflater.inflate(R.layout.th_layout_popover_region_optimization_update, null, false);
                ((TextView) updateView.findViewById(R.id.optimizationName)).setText(optimizations[i].getName());
                // Optimizations without a viewpoint show the th_no_viewpoint string.
                if (optimizations[i].getViewpoint() == null) {
                    ((TextView) updateView.findViewById(R.id.viewPointName)).setText(activity.getResources().getString(R.string.th_no_viewpoint));
                } else {
                    ((TextView) updateView.findViewById(R.id.viewPointName)).setText(optimizations[i].getViewpoint().getName());
                }
                optContainer.addView(updateView);
            }
            final boolean finalIsScrollOptimizationTPNeeded = isScrollOptimizationTPNeeded;

            final RadioButton typeTrack = rootView.findViewById(R.id.button_tracking_points);
            // Each region build replaces this listener, which keeps that build's counts and scroll
            // flags. Switching sides shows one container and hides the other. It then sets
            // regionPopoverHeight to the base plus either the scroll view height or the row count
            // times the item height, and repositions the popup.
            typeTrack.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    if (isChecked) {
                        rootView.findViewById(R.id.trackContainer).setVisibility(View.VISIBLE);
                        rootView.findViewById(R.id.optimizationContainer).setVisibility(View.GONE);
                        if (finalIsScrollViewTPNeeded) {
                            regionPopoverHeight = BASE_REGION_POPOVER_HEIGHT + (trackingPointMaxCount * THREE_LINES_ITEM_HEIGHT);
                        } else {
                            regionPopoverHeight = BASE_REGION_POPOVER_HEIGHT + (trackingPoints.size() * THREE_LINES_ITEM_HEIGHT);
                        }
                    } else {
                        rootView.findViewById(R.id.trackContainer).setVisibility(View.GONE);
                        rootView.findViewById(R.id.optimizationContainer).setVisibility(View.VISIBLE);
                        if (finalIsScrollOptimizationTPNeeded) {
                            regionPopoverHeight = BASE_REGION_POPOVER_HEIGHT + (optimizationMaxCount * TWO_LINES_ITEM_HEIGHT);
                        } else {
                            regionPopoverHeight = BASE_REGION_POPOVER_HEIGHT + (optimizations.length * TWO_LINES_ITEM_HEIGHT);
                        }
                    }
                    updatePopoverPositionAfterChangeTab();
                }
            });
        }
    }

    /**
     * Returns how many rows of the given dp height fit in bottomScreen minus 200 dp, capped at 4.
     * The pixel size of 1 dp converts bottomScreen to dp, and a non-positive size returns 1 so
     * nothing divides by zero. For example 1920 px at 3 px per dp gives 640 − 200 = 440 dp, and
     * 440 / 80 = 5, capped to 4. On a short screen the result can be 0 or negative, and then any
     * non-empty list takes the scroll-view branch.
     */
    private int getMaxCountItems(int heightItemInDp) {
        int dpMod = DIPScaledUtils.getDIPScaledPixels(activity, 1);
        if (dpMod <= 0) {
            return 1;
        }
        int a = (bottomScreen / dpMod - 200) / heightItemInDp;
        if (a > 4) {
            a = 4;
        }
        return a;
    }

    /**
     * Appends a ScrollView of the given dp height, converted to pixels with DIPScaledUtils, to the
     * container. It returns the vertical LinearLayout inside it, because a ScrollView holds a
     * single child, and callers add rows to that layout.
     */
    private ViewGroup addScrollView(ViewGroup parentContainer, int heigtItemInDp) {
        ScrollView scrollViewLayout = new ScrollView(ThemingUtil.getThemedContext(activity, R.style.QuatatoThemeDark));
        FrameLayout.LayoutParams linLayoutParam = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        linLayoutParam.height = DIPScaledUtils.getDIPScaledPixels(activity, heigtItemInDp);
        scrollViewLayout.setLayoutParams(linLayoutParam);
        LinearLayout linLayout = new LinearLayout(ThemingUtil.getThemedContext(activity, R.style.QuatatoThemeDark));
        linLayout.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        linLayout.setOrientation(LinearLayout.VERTICAL);
        scrollViewLayout.addView(linLayout);
        parentContainer.addView(scrollViewLayout);
        return linLayout;
    }

    /**
     * Installs the listener that builds a tab's rows whenever a segmented button becomes checked.
     * Region shows the name and the tracking/optimization toggle, then builds rows for the nearest
     * interaction ancestor, or only the preferences row with a null id when there is none. Element
     * and group hide those views, show the track container and call setActionViews with the group
     * flag. The new tab is dispatched only when it differs from the previous one, and the popup is
     * repositioned in every case.
     */
    private void initSegmentedButtons() {

        RadioGroup segmentedControl = rootView.findViewById(R.id.segmented_control);
        segmentedControl.setOnCheckedChangeListener((radioGroup, checkedId) -> {
            PopoverTabs lastSelectedTab = selectedTab;
            RadioButton radioButton = radioGroup.findViewById(checkedId);
            if (radioButton.isChecked()) {
                if (checkedId == R.id.button_region) {
                    selectedTab = PopoverTabs.REGION_TAB;
                    clearTrackContainer();
                    rootView.findViewById(R.id.text_element_name_container).setVisibility(View.VISIBLE);
                    rootView.findViewById(R.id.region_points_toggle).setVisibility(View.VISIBLE);

                    ElementItem item = getInteractionElement(elementItem);
                    if (item != null) {
                        setupRegionTrackingPointOption(item);
                    } else {
                        final ViewGroup trackContainer = rootView.findViewById(R.id.trackContainer);
                        setupViewPreferences(trackContainer, null);
                    }
                } else {
                    rootView.findViewById(R.id.text_element_name_container).setVisibility(View.GONE);
                    rootView.findViewById(R.id.region_points_toggle).setVisibility(View.GONE);
                    rootView.findViewById(R.id.optimizationContainer).setVisibility(View.GONE);
                    rootView.findViewById(R.id.trackContainer).setVisibility(View.VISIBLE);
                    if (checkedId == R.id.button_element) {
                        selectedTab = PopoverTabs.ELEMENT_TAB;
                        setActionViews(elementItem, false);
                    } else {
                        selectedTab = PopoverTabs.GROUP_TAB;
                        setActionViews(elementItem, true);
                    }
                }
            }
            final PopoverTabs selectedTabToDispatch = selectedTab;
            if (selectedTabToDispatch != lastSelectedTab) {
                store.dispatch(new PopOverAction.UpdateSelectedTab(selectedTabToDispatch));
            }
            updatePopoverPositionAfterChangeTab();
        });
    }

    /**
     * Returns the item itself when it is an interaction. Returns null when no interaction
     * ancestor exists.
     */
    ElementItem getInteractionElement (ElementItem elementItem) {
        // Walks up the parents until isInteraction holds; a null start, or running out of parents,
        // returns null.
        ElementItem currentItem = elementItem;
        while (currentItem != null && !currentItem.isInteraction()) {
            currentItem = currentItem.getParentElement();
        }
        return currentItem;
    }

    /**
     * Re-places the popup 20 ms later on the decor view's queue, reading rootView's measured
     * height at that moment. On the region tab that height is raised to regionPopoverHeight in
     * pixels; for example 395 dp at density 2.75 gives (int) 1086.25 + 1 = 1087. The side chosen
     * at first show is kept. With the arrow down a negative Y falls back to actionBarHeight. With
     * the arrow up the popup is lifted to end 10 px above bottomScreen. Before N only the
     * arrow-down case is updated.
     */
    void updatePopoverPositionAfterChangeTab() {

        if (isArrowDown) {
            activity.getWindow().getDecorView().postDelayed(new Runnable() {

                @Override
                public void run() {
                    // The runnable can run after onActivityDestroyed has cleared the views, so it
                    // stops when rootView is null.
                    if (rootView == null) {
                        return;
                    }
                    popoverHeight = rootView.getMeasuredHeight();
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        if (selectedTab == PopoverTabs.REGION_TAB) {
                            int regionHeight = (int) (regionPopoverHeight * Resources.getSystem().getDisplayMetrics().density) + 1; // + 1 to round up
                            if (popoverHeight < regionHeight) {
                                popoverHeight = regionHeight;
                            }
                        }
                        int[] location = calculatePopoverPositionFixArrow(getAnchorRect(elementItem.getElementView(), elementItem.getActionBarHeight()), getScreenWidth());

                        if (location[1] < 0) {
                            location[1] = actionBarHeight;
                        }
                        updatePopoverWindow(
                                location[0],
                                location[1],
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                false);
                    } else {
                        int[] location = calculatePopoverPositionFixArrow(getAnchorRect(elementItem.getElementView(), elementItem.getActionBarHeight()), getScreenWidth());
                        updatePopoverWindow(
                                location[0],
                                location[1],
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                false);
                    }
                }

            }, 20);
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                activity.getWindow().getDecorView().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        if (rootView == null) {
                            return;
                        }
                        popoverHeight = rootView.getMeasuredHeight();
                        if (selectedTab == PopoverTabs.REGION_TAB) {
                            int regionHeight = (int) (regionPopoverHeight * Resources.getSystem().getDisplayMetrics().density) + 1; // + 1 to round up
                            if (popoverHeight < regionHeight) {
                                popoverHeight = regionHeight;
                            }
                        }
                        int[] location = calculatePopoverPositionFixArrow(getAnchorRect(elementItem.getElementView(), elementItem.getActionBarHeight()), getScreenWidth());
                        // Example: bottomScreen 1800, height 900 and Y 1000 overflow, so Y becomes
                        // 1800 − 900 − 10 = 890.
                        if (location[1] + popoverHeight > bottomScreen) {
                            location[1] = bottomScreen - popoverHeight - 10;
                        }
                        updatePopoverWindow(
                                location[0],
                                location[1],
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                false);
                    }

                }, 20);

            }
        }
    }

    /**
     * Width and height of the default display in pixels, as Display.getSize reports them.
     */
    private int getScreenWidth() {
        Point size = new Point();
        windowManager.getDefaultDisplay().getSize(size);
        return size.x;
    }

    private int getScreenHeight() {
        Point size = new Point();
        windowManager.getDefaultDisplay().getSize(size);
        return size.y;
    }

    /**
     * Enables or disables all three tab buttons together; region elements lock them so their tab
     * cannot be changed.
     */
    void setBlockChangeTabs(boolean isBlocking) {
        AppCompatRadioButton buttonRegion = rootView.findViewById(R.id.button_region);
        buttonRegion.setAllCaps(true);
        AppCompatRadioButton buttonGroup = rootView.findViewById(R.id.button_group);
        buttonGroup.setAllCaps(true);
        AppCompatRadioButton buttonElement = rootView.findViewById(R.id.button_element);
        buttonElement.setAllCaps(true);

        if (isBlocking) {
            buttonRegion.setEnabled(false);
            buttonGroup.setEnabled(false);
            buttonElement.setEnabled(false);
        }
        else {
            buttonRegion.setEnabled(true);
            buttonGroup.setEnabled(true);
            buttonElement.setEnabled(true);
        }
    }

    /**
     * @param id The layout resource ID of the popup view
     */
    public void setRootViewId(int id) {
        // Each call inflates a fresh layout with the current inflater, so inflater must be set
        // first. It replaces rootView and the cached container and arrow views, and the width
        // comes from popoverWidth as it stands at the time of the call.
        rootView = inflater.inflate(id, null);

        containerView = rootView.findViewById(R.id.layout_container);
        arrowDown = rootView.findViewById(R.id.arrow_down);
        arrowUp = rootView.findViewById(R.id.arrow_up);
        arrowDown = rootView.findViewById(R.id.arrow_down);
        arrowUp = rootView.findViewById(R.id.arrow_up);

        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.width = popoverWidth;
        rootView.setLayoutParams(params);

        setContentView(rootView);
    }

    /**
     * Get the container view of the popup
     *
     * @return The container view of the popup
     */
    public ViewGroup getContainerView() {
        return this.containerView;
    }

    /**
     * Display the popup
     *
     * @param anchor The anchor view
     */
    public void show(View anchor, boolean isRotated, int actionBarHeight) {
        // preShow comes from the superclass. The popup is then measured and placed, which also
        // decides isArrowDown.
        preShow(popoverWidth);
        showPopoverForView(anchor, isRotated, actionBarHeight);
    }

    /**
     * Set text of popover
     * @param text The text for popover
     */
    private void setTextPopover (String text) {
        // Looks the label up inside containerView, so setRootViewId must have run first.
        AppCompatTextView popoverText = (AppCompatTextView) containerView.findViewById(R.id.text_element_name);
        popoverText.setText(text);
    }

    /**
     * Set animation style
     *
     * @param screenWidth screen width
     * @param requestedX  distance from left edge
     * @param onTop       flag to indicate where the popover should be displayed. true indicates popup
     *                    should be displayed on top of the anchor and vise versa
     */
    private void setAnimationStyle(int screenWidth, int requestedX, boolean onTop) {
        // arrowPos is the arrow's left edge for the anchor's center X. Only ANIM_AUTO uses it,
        // picking a left, center or right style by which quarter band of the screen it falls in;
        // with screen 1080, arrowPos 200 is at most 270, so the left style is chosen.
        int arrowPos = requestedX - arrowUp.getMeasuredWidth() / 2;

        switch (animStyle) {
            case ANIM_GROW_FROM_LEFT:
                window.setAnimationStyle((onTop) ? R.style.thLegacyAnimations_PopUpMenu_Left : R.style.thLegacyAnimations_PopDownMenu_Left);
                break;

            case ANIM_GROW_FROM_RIGHT:
                window.setAnimationStyle((onTop) ? R.style.thLegacyAnimations_PopUpMenu_Right : R.style.thLegacyAnimations_PopDownMenu_Right);
                break;

            case ANIM_GROW_FROM_CENTER:
                window.setAnimationStyle((onTop) ? R.style.thLegacyAnimations_PopUpMenu_Center : R.style.thLegacyAnimations_PopDownMenu_Center);
                break;

            case ANIM_AUTO:
                if (arrowPos <= screenWidth / 4) {
                    window.setAnimationStyle((onTop) ? R.style.thLegacyAnimations_PopUpMenu_Left : R.style.thLegacyAnimations_PopDownMenu_Left);
                } else if (arrowPos > screenWidth / 4 && arrowPos < 3 * (screenWidth / 4)) {
                    window.setAnimationStyle((onTop) ? R.style.thLegacyAnimations_PopUpMenu_Center : R.style.thLegacyAnimations_PopDownMenu_Center);
                } else {
                    window.setAnimationStyle(R.style.thLegacyAnimations_PopDownMenu_Right);
                }

                break;
        }
    }

    /**
     * Show arrow
     *
     * @param whichArrow    arrow type resource id
     * @param requestedX    distance from left screen
     */
    private void showArrow(int whichArrow, int requestedX, int xPos) {
        // Shows one arrow, hides the other, and sets the shown arrow's left margin so its center
        // lines up with the anchor's center relative to the popup's left edge. For example anchor
        // center 900, arrow width 40 and popup X 480 give 900 − 20 − 480 = 400. Both arrows use
        // arrowUp's measured width.
        final View showArrow = (whichArrow == R.id.arrow_up) ? arrowUp : arrowDown;
        final View hideArrow = (whichArrow == R.id.arrow_up) ? arrowDown : arrowUp;
        int arrowWidth = arrowUp.getMeasuredWidth();
        showArrow.setVisibility(View.VISIBLE);
        ViewGroup.MarginLayoutParams param = (ViewGroup.MarginLayoutParams) showArrow.getLayoutParams();
        param.leftMargin = requestedX - arrowWidth / 2 - xPos;
        hideArrow.setVisibility(View.INVISIBLE);
    }

    public void onActivityDestroyed() {
        // Dismisses first, then drops the view references; queued reposition runnables check
        // rootView for null after this.
        dismiss();
        clearViewElements();
    }

    /**
     * Used as the upper limit for anchor rects in showPopoverForView and as the fallback Y when
     * repositioning.
     */
    public void setActionBarHeight(int actionBarHeight) {
        try {
            this.actionBarHeight = actionBarHeight;
        } catch (Exception ex) {
            LOGGER.error(ex, null);
        }
    }

    /**
     * Rebuilds the popup for a new activity. It resets the dialog flag, calls init with that
     * activity, re-inflates the views, checks the remembered tab, and shows with isRotated true so
     * popoverHeight keeps its earlier value. If the region tab ends up checked, its rows are
     * rebuilt from the element or its nearest interaction ancestor. On N and later bottomScreen is
     * replaced by the given height before repositioning.
     */
    public void rerunPopover(Activity activity, View anchor, int actionBarHeight, int screenHeight) {
        try {
            isDeleteDialogShow = false;
            init(activity);
            initViewElements();
            show(anchor, true, actionBarHeight);
            AppCompatRadioButton buttonRegion = rootView.findViewById(R.id.button_region);
            if (buttonRegion.isChecked()) {
                this.selectedTab = PopoverTabs.REGION_TAB;
                clearTrackContainer();
            
                if (elementItem.isInteraction()) {
                    setupRegionTrackingPointOption(elementItem);
                } else {
                    ElementItem item = getInteractionElement(elementItem);
                    if (item != null) {
                        setupRegionTrackingPointOption(item);
                    }
                }
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                this.bottomScreen = screenHeight;
                updatePopoverPositionAfterChangeTab();
            }

        } catch (Exception ex) {
            LOGGER.error(ex, null);
        }
    }

    /**
     * Measures the root view, keeps the previous popoverHeight when isRotated is true, and clamps
     * the anchor rect to the display height and to below actionBarHeight. calculatePopoverPosition
     * must run before showArrow and setAnimationStyle, because it sets isArrowDown, which picks
     * the arrow and the animation.
     */
    private void showPopoverForView(View anchor, boolean isRotated, int actionBarHeight) {
        Rect anchorRect = getAnchorRect(anchor, actionBarHeight);

        FrameLayout.LayoutParams containerParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        rootView.measure(containerParams.width, containerParams.height);
        if (!isRotated) {
            popoverHeight = rootView.getMeasuredHeight();
        }

        int screenWidth = getScreenWidth();
        if (anchorRect.bottom > getScreenHeight()) {
            anchorRect.bottom = getScreenHeight();
        }
        if (anchorRect.top < this.actionBarHeight) {
            anchorRect.top = this.actionBarHeight;
        }

        int[] location = calculatePopoverPosition(anchorRect, screenWidth);

        showArrow(((isArrowDown) ? R.id.arrow_down : R.id.arrow_up), anchorRect.centerX(), location[0]);
        setAnimationStyle(screenWidth, anchorRect.centerX(), isArrowDown);

        showAtLocation(anchor, Gravity.NO_GRAVITY, location[0], location[1]);
    }

    /**
     * Returns the anchor's bounds relative to the decor view. The top is moved up by
     * actionBarHeight but the bottom is not, so an anchor at screen Y 400 with height 100, action
     * bar 150 and decor at 0 spans Y 250 to 500.
     */
    private Rect getAnchorRect(View anchor, int actionBarHeight) {
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        location[1] = location[1] - actionBarHeight;
        int[] decorViewLoc = HighlightDrawer.getViewPositionOnScreen(HighlightDrawer.getDecorView(activity));
        // Anchor bounds relative to the decor view position on screen
        return new Rect(location[0] - decorViewLoc[0], location[1] - decorViewLoc[1],
                location[0] - decorViewLoc[0] + anchor.getWidth(), location[1] - decorViewLoc[1] + anchor.getHeight() + actionBarHeight);
    }

    /**
     * Centers the popup on the anchor with X = centerX − popoverWidth + popoverWidth / 2, then
     * keeps it on screen. For example width 600, center 900 and screen 1080 give 600, and because
     * 600 + 600 > 1080 it moves to 480. A center at or left of popoverWidth can also clamp X to 0.
     */
    private int[] calculatePopoverPosition(Rect anchorRect, int screenWidth) {
        int popoverX;
        if (anchorRect.centerX() > popoverWidth) {
            popoverX = anchorRect.centerX() - popoverWidth + popoverWidth / 2;
            if (popoverX + popoverWidth >  screenWidth) {
                popoverX = screenWidth - popoverWidth;
            }
        } else {
            popoverX = anchorRect.centerX() - popoverWidth + popoverWidth / 2;
            if (popoverX < 0) {
                popoverX = 0;
            } else if (popoverX + popoverWidth > screenWidth) {
                popoverX = screenWidth - popoverWidth;
            }
        }
        // The popup starts above the anchor with the arrow down. If the popup plus the action bar
        // is taller than the anchor's top, the arrow flips up. It moves below the anchor when a
        // non-region popup fits in the display height minus the anchor height, or when the popup
        // is taller than the anchor. For example top 300, bottom 500, height 400, action bar 100
        // and display 1920 give 500 > 300 and then 1720 > 400, so Y = 500.
        int popOverY = anchorRect.top - popoverHeight;
        isArrowDown = true;

        if ((popoverHeight + actionBarHeight > anchorRect.top)) {
            if ((!isRegion && getScreenHeight() - anchorRect.height() > popoverHeight) || popoverHeight > anchorRect.height()) {
                popOverY = anchorRect.bottom;
            }
            isArrowDown = false;
        }
        // A bottom past the display height is pulled back so the popup ends at bottomScreen. For
        // region popups, or anchors that together with the popup exceed the display, an arrow-up
        // popup is then never placed above the anchor's top.
        if (popOverY + popoverHeight > getScreenHeight()) {
            popOverY = bottomScreen - popoverHeight;
        }
        if ((isRegion || anchorRect.height() + popoverHeight > getScreenHeight()) && !isArrowDown && popOverY < anchorRect.top) {
            popOverY = anchorRect.top;
        }

        return new int[] {popoverX, popOverY};
    }

    /**
     * Recomputes X as calculatePopoverPosition does but keeps the side chosen earlier: above the
     * anchor when isArrowDown, otherwise at its bottom, with no vertical clamping, which callers
     * apply afterwards.
     */
    private int[] calculatePopoverPositionFixArrow(Rect anchorRect, int screenWidth) {
        int popoverX;
        if (anchorRect.centerX() > popoverWidth) {
            popoverX = anchorRect.centerX() - popoverWidth + popoverWidth / 2;
            if (popoverX + popoverWidth > screenWidth) {
                popoverX = screenWidth - popoverWidth;
            }
        } else {
            popoverX = anchorRect.centerX() - popoverWidth + popoverWidth / 2;
            if (popoverX < 0) {
                popoverX = 0;
            } else if (popoverX + popoverWidth > screenWidth) {
                popoverX = screenWidth - popoverWidth;
            }
        }

        int popOverY = (isArrowDown) ? anchorRect.top - popoverHeight : anchorRect.bottom;

        return new int[] {popoverX, popOverY};
    }

    private void showDeleteDialog(final String interactionId, final ElementItem elementItem, final boolean isTrackingPoint, final String pointId, final View actionView, boolean isGroupTabSelected) {
        // Set before the dialog shows so row clicks are ignored while it is open; the dismiss
        // listener clears it.
        isDeleteDialogShow = true;
        String title = isTrackingPoint ? activity.getString(R.string.th_delete_tracking_point_label) : activity.getString(R.string.th_delete_capture_point_label);
        String question = activity.getString(R.string.th_confirmation_message);
        OneAlertDialog dialog = new OneAlertDialog(title, question, activity.getString(R.string.th_delete_positive), activity.getString(R.string.th_delete_negative));

        // Confirming wraps the delete callback in a progress indicator and asks the network
        // controller to delete by interaction id, interaction name and point id, choosing the
        // tracking or capture call by the flag.
        dialog.setOnPositiveClickListener(() -> {
            NetworkOperationUICallback callback = getDeleteNetworkCallback(elementItem, isTrackingPoint, pointId, actionView, isGroupTabSelected);
            ProgressAlertManager.ProgressDialogHandler progressIndicator = ProgressAlertManager.getInstance().
                    wrapInToProgressIndicatorWithMessage(callback, activity.getString(R.string.th_loading_label));
            if (isTrackingPoint) {
                OneInternalProvider.getDesignTimeNetworkController().
                        deleteTrackingPoint(interactionId, elementItem.getInteractionName(), pointId, null, progressIndicator);
            } else {
                OneInternalProvider.getDesignTimeNetworkController().
                        deleteCapturePoint(interactionId, elementItem.getInteractionName(), pointId, null, progressIndicator);
            }
        });

        dialog.setOnDismissListener(() -> isDeleteDialogShow = false);

        dialog.show(activity);
    }

    /**
     * Runs after a confirmed delete succeeds. It removes the row from the track container and
     * calls the network controller's remove-by-id for the point. It then rebuilds element rows
     * through setActionViews for non-interaction elements, or region rows for a deleted tracking
     * point on an interaction. Finally it dispatches the group or element deleted action by the
     * tab flag and repositions. Failures and the result-bearing success do nothing.
     */
    private NetworkOperationUICallback getDeleteNetworkCallback(final ElementItem elementItem, final boolean isTrackingPoint, final String pointId, final View actionView, boolean isGroupTabSelected) {
        return new NetworkOperationUICallback() {
            @Override
            public void onSuccess() {
                try {
                    final ViewGroup trackContainer = rootView.findViewById(R.id.trackContainer);
                    trackContainer.removeView(actionView);

                    if (isTrackingPoint) {
                        OneInternalProvider.getDesignTimeNetworkController().
                                removeTrackingPointById(elementItem.getInteractionName(), pointId);
                    } else {
                        OneInternalProvider.getDesignTimeNetworkController().
                                removeCapturePointById(elementItem.getInteractionName(), pointId);
                    }

                    if (!elementItem.isInteraction()) {
                        setActionViews(elementItem, isGroupTabSelected);
                    } else {
                        if (isTrackingPoint) {
                            clearTrackContainer();
                            setupRegionTrackingPointOption(elementItem);
                        }
                    }
                    if (isGroupTabSelected) {
                        store.dispatch(PopOverAction.SelectedElementGroupPointDeleted.INSTANCE);
                    } else {
                        store.dispatch(PopOverAction.SelectedElementPointDeleted.INSTANCE);
                    }
                    updatePopoverPositionAfterChangeTab();
                } catch (Exception ex) {
                    LOGGER.error(ex, null);
                }
            }

            @Override
            public void onFailure(int type, String additionalErrorMsg) {
            }

            @Override
            public void onSuccess(Object result) {
            }
        };
    }

    /**
     * Set the selected elementItem.
     * @param elementItem the elementItem that user selected
     */
    public void setElementItem(ElementItem elementItem) {
        // updateState overwrites this on the next store change with the element selected in the
        // state.
        this.elementItem = elementItem;
    }

    /**
     * Reset elementItem
     */
    public void clear() {
        // Row building and repositioning dereference elementItem, so they need setElementItem or a
        // store update before running again.
        this.elementItem = null;
    }

    /**
     * Re-inflates the popover for rerunPopover. setupViewDataDisplayed runs with recreate true, so
     * the checked button comes from the remembered selectedTab in the switch below. Checking it
     * fires the segmented listener installed just before, which builds that tab's rows.
     */
    private void initViewElements() {
        inflater = LayoutInflater.from(ThemingUtil.getThemedContext(activity, R.style.QuatatoThemeDark));
        setRootViewId(R.layout.th_view_popover);

        if (isGroupTabShown) {
            rootView.findViewById(R.id.button_group).setVisibility(View.VISIBLE);
        }
        initSegmentedButtons();
        setupViewDataDisplayed(true);

        AppCompatRadioButton buttonElement = rootView.findViewById(R.id.button_element);
        buttonElement.setAllCaps(true);
        AppCompatRadioButton buttonGroup = rootView.findViewById(R.id.button_group);
        buttonGroup.setAllCaps(true);
        AppCompatRadioButton buttonRegion = rootView.findViewById(R.id.button_region);
        buttonRegion.setAllCaps(true);

        switch (selectedTab) {
            case REGION_TAB:
                buttonRegion.setChecked(true);
                break;
            case GROUP_TAB:
                buttonGroup.setChecked(true);
                break;
            case ELEMENT_TAB:
                buttonElement.setChecked(true);
                break;
        }
    }

    private void clearViewElements() {
        // Nulls the view references so this object no longer refers to the destroyed activity's
        // views; showing again needs setRootViewId to run first.
        containerView = null;
        arrowDown = null;
        arrowUp = null;
        inflater = null;
        rootView = null;
    }

    private void updatePopoverWindow(int x, int y, int width, int height, boolean force) {
        // The update is skipped while no window exists; width and height are passed as the
        // MATCH_PARENT constant.
        if (window != null) {
            window.update(x, y, width, height, force);
        }
    }

    public View getRootView() {
        return rootView;
    }

    public PopupWindow getWindow() {
        return window;
    }

    @Override
    public void disconnect() {
        try {
            // Invokes the subscription handle once and nulls it, so later calls do nothing; errors
            // are only logged.
            if (unsubscribe != null) {
                unsubscribe.invoke();
                unsubscribe = null;
            }
        } catch (Exception e) {
            LOGGER.error(e, null);
        }
    }
}
