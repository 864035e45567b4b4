/*
 * Builds overlay views that mark screen rectangles and adds them to the activity's top-level
 * window group, keeping track of each by a path key. The static helpers handle geometry:
 * getTemplateView inflates a layout and clips its vertical extent to a top/bottom band, and
 * checkViewPosition shifts the margins when the host group is not at the screen origin.
 * getHighlightView then picks a background drawable by type from a static map. The single instance
 * keeps a list and a path map of the views it has shown, used to hide, reveal or remove them
 * together.
 */
package com.quatato.highlight;

import android.app.Activity;
import android.graphics.Point;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.collection.ArrayMap;

import com.quatato.OneInternalProvider;
import com.quatato.R;
import com.quatato.android.infrastructure.phoneconfiguration.PhoneConfigurationSelectors;
import com.quatato.android.state.QuatatoState;
import com.quatato.utils.ElementItem;
import com.quatato.utils.ThemingUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HighlightDrawer {

    private static final int COORDINATE_COUNT = 2;
    /**
     * Indices into the six-element array built by getPreviewHighlightDimensions.
     */
    static final Integer SIZE_X = 0;
    static final Integer SIZE_Y = 1;
    static final Integer START_X = 2;
    static final Integer START_Y = 3;
    static final Integer VALUE_Y_TOP = 4;
    static final Integer VALUE_Y_BOTTOM = 5;
    static final Integer PREVIEW_HIGHLIGHT_DIMENSIONS_SIZE = 6;
    private static final Float HALF_TRANSPARENT = 0.5f;
    /**
     * Highlight type codes used as keys of highlightTypeToResourceMap; a type without an entry,
     * such as NONE_TYPE, gets no background.
     */
    static final int INTERACTION_TYPE_AREA = 1;
    static final int CONTEXT_ELEMENT_TYPE = 2;
    static final int TRACKED_ELEMENT_TYPE = 3;
    static final int UNTRACKED_ELEMENT_TYPE = 4;
    static final int TRACKED_LINK_ELEMENT_TYPE = 5;
    static final int UNTRACKED_LINK_ELEMENT_TYPE = 6;
    static final int INTERACTION_TYPE_WITH_TRACKING_ELEMENTS = 7;
    static final int PREVIEW_MODE_TOP_LEVEL_BORDER = 8;
    static final int INTERACTION_TYPE_WITHOUT_TRACKING_ELEMENTS = 9;
    static final int GROUP_ELEMENT_TYPE = 10;
    static final int NONE_TYPE = 0;
    /**
     * Filled once in the static block at the end of the class.
     */
    private static final ArrayMap<Integer, Integer> highlightTypeToResourceMap = new ArrayMap<Integer, Integer>();

    private static HighlightDrawer highlightDrawer;


    /**
     * Holds every view passed to showViewOnScreen. If a path is reused, the map keeps only the
     * newest view while this list keeps both, so removeViews still detaches the older one.
     */
    private ArrayList<View> highlightingViews = new ArrayList<>();

    private Map<String, View> highlightingViewsPath = new ArrayMap<String, View>();

    /**
     * Lazily creates the single instance; synchronized so that concurrent first calls cannot
     * create two.
     */
    public static synchronized HighlightDrawer getInstance() {
        if (highlightDrawer == null) {
            highlightDrawer = new HighlightDrawer();
        }
        return highlightDrawer;
    }

    private  HighlightDrawer() {
    }

    /**
     * Worked example for the band [100, 900]: with y=50 and height=200 the top is cut off, giving
     * a height of 200-100+50=150 starting at 100. With y=800 and height=200 the bottom is cut,
     * giving a height of 900-800=100.
     */
    static View getTemplateView(Activity activity, int width, int height, int x, int y, int[] borderValue) {

        final View templateRoot = ThemingUtil.getOneThemedLayoutInflater(activity).inflate(R.layout.th_element_highlight, null);

        final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);

        int topY = y;
        int bottomY = topY + height;

        if(topY >= borderValue[0] && bottomY <= borderValue[1]) {
            layoutParams.height = height;
        } else if(topY < borderValue[0]){
            layoutParams.height = height - borderValue[0] + topY;
            topY = borderValue[0];
        } else {
            layoutParams.height = borderValue[1] - topY;
        }
        // This clamp also covers views that overflow both edges or lie outside the band. With y=50
        // and height=1000, the top branch gives 950, which is capped to 900-100=800. With y=950,
        // the bottom branch gives -50, which becomes 0.
        layoutParams.height = Math.max(0, Math.min(layoutParams.height, borderValue[1] - topY));


        layoutParams.width = width;
        layoutParams.leftMargin = x;
        layoutParams.topMargin = topY;
        // The view starts half transparent; getHighlightView resets it to full opacity.
        templateRoot.setAlpha(HALF_TRANSPARENT);
        templateRoot.setLayoutParams(layoutParams);
        return checkViewPosition(activity, templateRoot);
    }

    /**
     * When the host group sits away from the screen origin, as a non-fullscreen window may, the
     * margins are converted from screen coordinates to coordinates relative to the host. For
     * example, a host at (0, 63) turns a topMargin of 200 into 137.
     */
    private static View checkViewPosition(Activity activity, View view) {
        View parent = getDecorView(activity);
        if(parent == null) {
            return view;
        }
        int[] firstPosition = getViewPositionOnScreen(parent);
        if(firstPosition[0] != 0 || firstPosition[1] != 0) {
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams)view.getLayoutParams();
            int y = lp.topMargin;
            lp.leftMargin -= firstPosition[0];
            lp.topMargin = y - firstPosition[1];
            view.setLayoutParams(lp);
        }
        return view;
    }

    static void removeViewFromScreen(Activity activity, View templateRoot) {
        ViewGroup decorView = getDecorView(activity);
        if (decorView != null) {
            decorView.removeView(templateRoot);
        }
    }

    /**
     * Returns the decor view when it sits at the screen origin. Otherwise it starts from the root
     * of the content view and climbs parents while they are still offset, stopping at the first
     * ancestor at (0, 0) or at the topmost ViewGroup. The result may still be offset, which
     * checkViewPosition corrects for. Returns null only for a null activity.
     */
    public static ViewGroup getDecorView(Activity activity) {
        if (activity == null) {
            return null;
        }
        final ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        ViewGroup parentView = decorView;
        int[] firstOnWindow = getViewPositionOnScreen(parentView);
        if(firstOnWindow[0] != 0 || firstOnWindow[1] != 0) {
            parentView = (ViewGroup) activity.findViewById(android.R.id.content).getRootView();
            while (parentView != null) {
                int[] point = getViewPositionOnScreen(parentView);
                if(point[0] != 0 || point[1] != 0  ) {
                    if (parentView.getParent() != null && parentView.getParent() instanceof ViewGroup) {
                        parentView = (ViewGroup) parentView.getParent();
                    } else {
                        break;
                    }
                } else {
                    break;
                }
            }
        } else {
            return decorView;
        }
        return parentView;
    }

    public static View getContentView(Activity activity){
        // Returns the first child of the content frame, or null when the frame is empty;
        // showPreviewHighlightBorder checks for that.
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    static int[] getPreviewHighlightDimensions(Activity activity, int contentViewWidth, int contentViewX) {
        View actionBar = ActionBarFinder.findActionBar(activity);

        List<View> views = new ArrayList<>();
        if(actionBar != null) {
            views.add(actionBar);
        }

        views.add(getContentView(activity));

        QuatatoState state = OneInternalProvider.getStateStore().getState();
        // The preview spans vertically from the minimum drawable top to the maximum drawable
        // bottom held in the state store. START_Y equals VALUE_Y_TOP, so the later band clipping
        // keeps the full height; for example, a top of 100 and a bottom of 1900 give SIZE_Y 1800.
        final int[] dimensions = new int[]
                { PhoneConfigurationSelectors.getMinDrawableTop(state), PhoneConfigurationSelectors.getMaxDrawableBottom(state) };
        int[] previewDimensions = new int[PREVIEW_HIGHLIGHT_DIMENSIONS_SIZE];
        previewDimensions[SIZE_X] = contentViewWidth;
        previewDimensions[SIZE_Y] = dimensions[1] - dimensions[0];
        previewDimensions[START_X] = contentViewX;
        previewDimensions[START_Y] = dimensions[0];
        previewDimensions[VALUE_Y_TOP] = dimensions[0];
        previewDimensions[VALUE_Y_BOTTOM] = dimensions[1];
        return previewDimensions;
    }

    public static int[] getViewPositionOnScreen(View view) {
        // Receives screen coordinates as x at index 0 and y at index 1.
        int[] viewScreenPosition = new int[COORDINATE_COUNT];
        view.getLocationOnScreen(viewScreenPosition);
        return viewScreenPosition;
    }

    /**
     * @param type - type of highlight which need to show
     * @param activity - activity on which need to show a view
     * @param element - element is used as a base for getting the size and the coordinates of the highlight
     * @param valueY - an array with two elements: [0] is used as a min y position of the view which need to be drawn
     *               [1] - is used as a maximum y position of the view which need to be drawn
     * @return a view which need to be shown on the activity
     */
    static View getHighlightViewForElement(int type, Activity activity, ElementItem element, int[] valueY) {
        return getHighlightView(type, activity, element.getHighlightRectangle().getWidth()
                , element.getHighlightRectangle().getHeight(),
                element.getHighlightRectangle().getXPosition(), element.getHighlightRectangle().getYPosition(), valueY);
    }

    static View getHighlightView(int type, Activity activity, int width, int height, int x, int y, int[] borderValue) {
        View view = getTemplateView(activity, width, height, x, y, borderValue);
        view.setAlpha(1);
        // The int type is boxed for the map lookup; for an unmapped type the view keeps the
        // inflated layout's own background.
        Integer resource = highlightTypeToResourceMap.get(type);
        if(resource != null) {
            view.setBackgroundResource(resource);
        }
        return view;
    }

    Map<String, View> getHighlightingViews() {
        return highlightingViewsPath;
    }

    void showViewOnScreen(Activity activity, String path, View view) {
        // The view is recorded before it is attached, so it stays tracked even when no host group
        // is found and it is never added.
        highlightingViewsPath.put(path, view);
        highlightingViews.add(view);
        ViewGroup decorView = getDecorView(activity);
        if (decorView != null) {
            decorView.addView(view);
        }
    }

    /**
     * Detaches the view and drops it from both collections, so later visibility calls no longer
     * reach it.
     */
    void removeViewFromScreen(Activity activity, String path, View view) {
        HighlightDrawer.removeViewFromScreen(activity, view);
        highlightingViewsPath.remove(path);
        highlightingViews.remove(view);
    }

    void removeViews(Activity activity) {
        for (int i = 0; i < highlightingViews.size(); i++) {
            View view = highlightingViews.get(i);
            removeViewFromScreen(activity, view);
        }
        // Both collections are cleared only after every view has been detached, so nothing stays
        // on screen untracked.
        highlightingViews.clear();
        highlightingViewsPath.clear();
    }

    View getHighlightViewByPath(String path) {
        return highlightingViewsPath.get(path);
    }

    void addTransparentView(final Activity activity) {
        if (activity == null) {
            return;
        }
        final Point windowSize = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(windowSize);
        // The band equals the full window height, so no clipping happens and the view covers the
        // whole window from the origin.
        View transparentView = HighlightDrawer.getTemplateView(activity,
                windowSize.x, windowSize.y, 0, 0, new int[]{0, windowSize.y});
        transparentView.setBackgroundResource(android.R.color.transparent);
        // The empty listener makes the overlay consume taps, so views beneath it do not receive
        // them.
        transparentView.setOnClickListener(v -> {
            // do nothing
        });
        // A fixed key is used, so a second call replaces the map entry while the earlier view
        // stays in the list and on screen.
        showViewOnScreen(activity, "transparent_view", transparentView);
    }

    void showPreviewHighlightBorder(final Activity activity) {
        if (activity == null) {
            return;
        }
        final View contentView = HighlightDrawer.getContentView(activity);
        if (contentView == null) {
            return;
        }
        final int[] previewDimensions = getPreviewHighlightDimensions(activity, contentView.getWidth(), contentView.getLeft());
        final View previewHighlightView = HighlightDrawer.getHighlightView( PREVIEW_MODE_TOP_LEVEL_BORDER,
                activity, previewDimensions[SIZE_X],
                previewDimensions[SIZE_Y],
                previewDimensions[START_X],
                previewDimensions[START_Y],
                new int[]{previewDimensions[VALUE_Y_TOP], previewDimensions[VALUE_Y_BOTTOM]});
        // Unlike the transparent overlay, this border is neither clickable nor focusable, so it
        // does not take input.
        previewHighlightView.setClickable(false);
        previewHighlightView.setFocusable(false);
        showViewOnScreen(activity, "preview_highlight", previewHighlightView);
    }

    void dismissViews() {
        for (int i = 0; i < highlightingViews.size(); i++) {
            // GONE hides the views but keeps them attached and tracked, so
            // makeAllHighlightViewsVisible can bring them back.
            highlightingViews.get(i).setVisibility(View.GONE);
        }
    }

    void makeAllHighlightViewsVisible() {
        for (int i = 0; i < highlightingViews.size(); i++) {
            highlightingViews.get(i).setVisibility(View.VISIBLE);
        }
    }

    void makeHighlightViewVisible(String path) {
        // Only views reachable through the path map can be shown here; an older view whose key was
        // overwritten stays hidden.
        if(highlightingViewsPath.containsKey(path)) {
            highlightingViewsPath.get(path).setVisibility(View.VISIBLE);
        }
    }

    static {
        // CONTEXT_ELEMENT_TYPE and TRACKED_LINK_ELEMENT_TYPE share the same drawable.
        highlightTypeToResourceMap.put(INTERACTION_TYPE_AREA, R.drawable.th_highlight_area_background);
        highlightTypeToResourceMap.put(INTERACTION_TYPE_WITH_TRACKING_ELEMENTS, R.drawable.th_highlight_area_background_with_green_border);
        highlightTypeToResourceMap.put(INTERACTION_TYPE_WITHOUT_TRACKING_ELEMENTS, R.drawable.th_blue_border_for_interaction);
        highlightTypeToResourceMap.put(CONTEXT_ELEMENT_TYPE, R.drawable.th_highlight_tracked_element_background);
        highlightTypeToResourceMap.put(TRACKED_ELEMENT_TYPE, R.drawable.th_highlight_element_green_border_fill);
        highlightTypeToResourceMap.put(UNTRACKED_ELEMENT_TYPE, R.drawable.th_highlight_element_orange_border_fill);
        highlightTypeToResourceMap.put(TRACKED_LINK_ELEMENT_TYPE, R.drawable.th_highlight_tracked_element_background);
        highlightTypeToResourceMap.put(UNTRACKED_LINK_ELEMENT_TYPE, R.drawable.th_highlight_untracked_element_background);
        highlightTypeToResourceMap.put(PREVIEW_MODE_TOP_LEVEL_BORDER, R.drawable.th_highlight_preview_mode_border);
        highlightTypeToResourceMap.put(GROUP_ELEMENT_TYPE, R.drawable.th_highlight_element_green_border);
    }
}
