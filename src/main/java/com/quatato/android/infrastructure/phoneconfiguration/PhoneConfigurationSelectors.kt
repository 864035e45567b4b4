/*
 * Derives screen layout values from the phone configuration part of QuatatoState through chained
 * selectors: root picks that part, dimensions picks its measurements, and leaf selectors read
 * single fields. Safe selectors here replace missing values with defaults so they return non-null
 * results. Two combined selectors work out the top and bottom edges available for drawing by
 * trying sources in a fixed order of preference.
 */
@file:JvmName("PhoneConfigurationSelectors")

package com.quatato.android.infrastructure.phoneconfiguration

import android.os.Build
import android.view.WindowManager
import com.quatato.android.state.QuatatoState
import com.quatato.sdk.state.reselect.Selector
import com.quatato.sdk.state.reselect.safe.createSafeSelector
import com.quatato.sdk.state.reselect.unsafe.createUnsafeSelector

/**
 * The state itself may be null, so every selector built on this one must handle a null input.
 */
private val root = Selector<QuatatoState, PhoneConfigurationState?> { state -> state?.phoneConfigurationState }

private val dimensions = root.createUnsafeSelector {
	it?.dimensions
}

val selectWindowInsets = dimensions.createUnsafeSelector {
	it?.windowInsets
}

val selectWindowVisibleFrameBounds = dimensions.createUnsafeSelector {
	it?.windowVisibleFrameBounds
}

/**
 * Defaults to 0 when nothing is known, which means no flags, so the fullscreen check below is
 * false.
 */
val selectWindowFlags: Selector<QuatatoState, Int> = dimensions.createSafeSelector {
	it?.windowFlags ?: 0
}

val selectStatusBarDimensions = dimensions.createUnsafeSelector {
	it?.statusBar
}

val selectContentDimensions = dimensions.createUnsafeSelector {
	it?.content
}

val selectDisplayDimensions = dimensions.createUnsafeSelector {
	it?.display
}

val selectAndroidSdkVersion = root.createSafeSelector {
	// Without a stored version, the running device's own SDK level is used.
	it?.androidSdkVersion ?: Build.VERSION.SDK_INT
}

val selectBottomNavigationBarDimensions = dimensions.createUnsafeSelector {
	it?.bottomNavigationBar
}

val selectOrientation: Selector<QuatatoState, Orientation> =
	root.createSafeSelector { it?.orientation ?: Orientation.PORTRAIT }

val selectStatusBarHeight = selectStatusBarDimensions.createSafeSelector {
	it?.rectangle?.height ?: 0
}

val selectDisplayHeight = selectDisplayDimensions.createSafeSelector {
	it?.rectangle?.height ?: 0
}

val minDrawableTop = createSafeSelector(
	selectWindowVisibleFrameBounds,
	selectWindowInsets,
	selectStatusBarDimensions,
	selectWindowFlags,
	selectAndroidSdkVersion
) { bounds, insets, dimensions, windowFlags, sdkInt ->
	val useInsets = sdkInt >= Build.VERSION_CODES.M
	// The infix and binds tighter than !=, so this masks first and then compares with 0.
	val isFullscreen = windowFlags and WindowManager.LayoutParams.FLAG_FULLSCREEN != 0

	// Branch order sets precedence: on API 23+ with an insets top of 63, the result is 63 even if
	// the bounds top is 80.
	when {
		isFullscreen -> 0
		useInsets && insets != null -> insets.top
		bounds != null && bounds.top > 0 -> bounds.top
		// A status bar entry with no rectangle still falls back to -9999999.
		dimensions != null -> dimensions.rectangle?.height ?: -9999999
		else -> -9999999
	}
}

val maxDrawableBottom: Selector<QuatatoState, Int> = createSafeSelector(
	selectDisplayDimensions,
	selectWindowVisibleFrameBounds,
	selectBottomNavigationBarDimensions,
	selectWindowInsets,
	selectContentDimensions,
	selectAndroidSdkVersion,
	selectOrientation
) { displayDimensions, windowVisibleFrameBounds, navBarDimensions, insets, contentDimensions, sdkInt, orientation ->
	// On API 23+ the window insets take precedence over the other sources.
	val useInsets = sdkInt >= Build.VERSION_CODES.M

	val displayHeight = displayDimensions?.rectangle?.height ?: 0

	val navBarHeight = navBarDimensions?.rectangle?.height ?: 0

	val insetsHeight = insets?.bottom ?: 0
	val contentHeight = contentDimensions?.bounds?.bottom ?: 0
	val windowVisibleHeight = windowVisibleFrameBounds?.bottom ?: 0

	// Example with display height 2400: an insets bottom of 126 on API 23+ gives 2274. Without
	// insets, a 126 navigation bar in portrait also gives 2274. In landscape the navigation bar is
	// skipped and the visible frame bottom is used.
	when {
		useInsets && insetsHeight > 0 -> displayHeight - insetsHeight
		navBarHeight > 0 && orientation != Orientation.LANDSCAPE -> displayHeight - navBarHeight
		windowVisibleHeight > 0 -> windowVisibleHeight
		contentHeight > 0 -> contentHeight
		else -> -9999999
	}
}

/**
 * Runs the maxDrawableBottom selector on the given state, so the result can be -9999999 when no
 * source has a positive value.
 */
fun getMaxDrawableBottom(state: QuatatoState): Int = maxDrawableBottom.invoke(state)

fun getMinDrawableTop(state: QuatatoState): Int = minDrawableTop.invoke(state)
