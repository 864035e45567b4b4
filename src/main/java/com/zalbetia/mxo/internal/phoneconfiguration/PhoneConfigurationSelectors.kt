/*
 * Derives phone layout values from the app state through a chain of selectors. The root selector
 * pulls the PhoneConfigurationState out of QuatatoState, dimensions narrows that to its
 * Dimensions, and each field selector reads one part of it, passing null along when anything is
 * missing. The unsafe selectors keep that nullable result, while the safe ones in this file supply
 * fallbacks such as 0, the running device's SDK level or PORTRAIT. Compound selectors then combine
 * several field selectors into the topmost and bottommost pixel rows the app may draw on, choosing
 * a rule by SDK level, window flags and orientation.
 */
@file:JvmName("PhoneConfigurationSelectors")

package com.zalbetia.mxo.internal.phoneconfiguration

import android.os.Build
import android.view.WindowManager
import com.zalbetia.mxo.internal.phoneconfiguration.dimensions.BottomNavigationBarDimensionData
import com.zalbetia.mxo.internal.phoneconfiguration.dimensions.Bounds
import com.zalbetia.mxo.internal.phoneconfiguration.dimensions.ContentDimensionData
import com.zalbetia.mxo.internal.phoneconfiguration.dimensions.Dimensions
import com.zalbetia.mxo.internal.phoneconfiguration.dimensions.DisplayDimensionData
import com.zalbetia.mxo.internal.phoneconfiguration.dimensions.Insets
import com.zalbetia.mxo.internal.phoneconfiguration.dimensions.StatusBarDimensionData
import com.zalbetia.mxo.internal.state.QuatatoState
import com.zalbetia.mxo.internal.state.reselect.Selector
import com.zalbetia.mxo.internal.state.reselect.safe.createSafeSelector
import com.zalbetia.mxo.internal.state.reselect.unsafe.createUnsafeSelector

// Selector: Root
private val root = Selector<QuatatoState, PhoneConfigurationState?> { state ->
    return@Selector state?.getPhoneConfigurationState()
}

/// --- Selectors

// Selector: Dimensions
private val dimensions = createUnsafeSelector(root) { state: PhoneConfigurationState? ->
    state?.dimensions
}

// Selector: Window Insets
internal val selectPhoneConfigurationWindowInsets =
    createUnsafeSelector(dimensions) { dimensions: Dimensions? -> dimensions?.windowInsets }

// Selector: Window Visible Frame Bounds
internal val selectPhoneConfigurationWindowVisibleFrameBounds =
    createUnsafeSelector(dimensions) { dimensions: Dimensions? -> dimensions?.windowVisibleFrameBounds }

// Selector: Window Flags
internal val selectPhoneConfigurationWindowFlags =
    createSafeSelector(dimensions) { dimensions: Dimensions? -> dimensions?.windowFlags ?: 0 }

// Selector: Status Bar Dimensions
internal val selectPhoneConfigurationStatusBarDimensions =
    createUnsafeSelector(dimensions) { dimensions: Dimensions? -> dimensions?.statusBarDimensions }

// Selector: Content Dimensions
internal val selectPhoneConfigurationContentDimensions =
    createUnsafeSelector(dimensions) { dimensions: Dimensions? -> dimensions?.contentDimensions }

// Selector: Display Dimensions
internal val selectPhoneConfigurationDisplayDimensions =
    createUnsafeSelector(dimensions) { dimensions: Dimensions? -> dimensions?.displayDimensions }

// Selector: Android SDK Version
internal val selectPhoneConfigurationAndroidSdkVersion =
    createSafeSelector(root) { state: PhoneConfigurationState? ->
        state?.androidSdkVersion ?: Build.VERSION.SDK_INT
    }

// Selector: Bottom Navigation Bar Dimensions
internal val selectPhoneConfigurationBottomNavigationBarDimensions =
    createUnsafeSelector(dimensions) { dimensions: Dimensions? ->
        dimensions?.bottomNavigationBarDimensions
    }

// Selector: Orientation
internal val selectPhoneConfigurationOrientation =
    createSafeSelector(root) { state: PhoneConfigurationState? ->
        state?.orientation ?: Orientation.PORTRAIT
    }

/// --- Compound Selectors

// Compound Selector: Status Bar Height
internal val selectPhoneConfigurationStatusBarHeight = createSafeSelector(
    selectPhoneConfigurationStatusBarDimensions
) { statusBar: StatusBarDimensionData? -> statusBar?.height ?: 0 }

// Compound Selector: Display Height
internal val selectPhoneConfigurationDisplayHeight = createSafeSelector(
    selectPhoneConfigurationDisplayDimensions
) { display: DisplayDimensionData? -> display?.height ?: 0 }

// Compound Selector: Min Drawable Top
internal val phoneConfigurationMinDrawableTop = createSafeSelector(
    selectPhoneConfigurationWindowVisibleFrameBounds,
    selectPhoneConfigurationWindowInsets,
    selectPhoneConfigurationStatusBarDimensions,
    selectPhoneConfigurationWindowFlags,
    selectPhoneConfigurationAndroidSdkVersion
) { bounds: Bounds?, insets: Insets?, statusBar: StatusBarDimensionData?, flags: Int, sdkVersion: Int ->
    val statusBarHeight = statusBar?.height ?: 0
    // The checks run in order, so SDK level wins over the fullscreen flag: on R or later the top
    // inset is used, or the status bar height when no insets are known. Below R, a set
    // FLAG_FULLSCREEN bit gives 0; otherwise the result is the larger of the visible frame top and
    // the status bar height, so frame top 0 and status bar 63 give 63, and both missing give 0.
    when {
        // Newer platforms report the top inset directly
        sdkVersion >= Build.VERSION_CODES.R -> insets?.top ?: statusBarHeight
        // A fullscreen window can draw from the very top
        flags and WindowManager.LayoutParams.FLAG_FULLSCREEN != 0 -> 0
        else -> maxOf(bounds?.top ?: 0, statusBarHeight)
    }
}

// Compound Selector: Max Drawable Bottom
internal val phoneConfigurationMaxDrawableBottom = createSafeSelector(
    selectPhoneConfigurationDisplayDimensions,
    selectPhoneConfigurationWindowVisibleFrameBounds,
    selectPhoneConfigurationBottomNavigationBarDimensions,
    selectPhoneConfigurationWindowInsets,
    selectPhoneConfigurationContentDimensions,
    selectPhoneConfigurationAndroidSdkVersion,
    selectPhoneConfigurationOrientation
) { display: DisplayDimensionData?,
    bounds: Bounds?,
    bottomNavigationBar: BottomNavigationBarDimensionData?,
    insets: Insets?,
    content: ContentDimensionData?,
    sdkVersion: Int,
    orientation: Orientation ->
    val displayHeight = display?.height ?: 0
    // On R or later the bottom limit is the display height minus the bottom inset, so 2400 minus
    // 126 gives 2274, and with no insets it is the full display height.
    when {
        // Newer platforms report the bottom inset directly
        sdkVersion >= Build.VERSION_CODES.R -> displayHeight - (insets?.bottom ?: 0)
        // Below R, landscape takes the first known of content height, visible frame bottom and
        // display height, while portrait prefers the visible frame bottom and otherwise subtracts
        // the bottom navigation bar height from the display height, so 2400 minus 126 gives 2274,
        // or the full height when no bar is known.
        orientation == Orientation.LANDSCAPE -> content?.height ?: bounds?.bottom ?: displayHeight
        else -> bounds?.bottom ?: (displayHeight - (bottomNavigationBar?.height ?: 0))
    }
}
