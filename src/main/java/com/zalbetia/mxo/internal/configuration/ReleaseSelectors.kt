/*
 * Keeps the releases slice of the shared state and the selectors that read it. Each selector
 * starts from root, which looks the slice up by its class's simple name in the state's items map.
 * The derived selectors then map that slice and fall back to defaults when it is absent.
 */
package com.zalbetia.mxo.internal.configuration

import com.zalbetia.mxo.internal.state.QuatatoState
import com.zalbetia.mxo.internal.state.reselect.Selector
import com.zalbetia.mxo.internal.state.reselect.safe.createSafeSelector
import com.zalbetia.mxo.internal.state.reselect.unsafe.createUnsafeSelector

/**
 * The releases of the workspace and the one chosen for preview.
 */
data class ReleasesState(
    val releases: List<ReleaseData> = emptyList(),
    val selectedRelease: ReleaseData? = null,
    val loading: Boolean = false,
)

/**
 * The map key the slice is stored under, which is the simple name of ReleasesState.
 */
internal val releasesStateName: String = ReleasesState::class.simpleName!!

/**
 * Null when the state is null, the key is missing or the stored value is of another type.
 */
val QuatatoState?.releasesState: ReleasesState?
    get() = this?.items?.get(releasesStateName) as? ReleasesState

/**
 * Selectors of the releases slice.
 */
object ReleaseSelectors {

    private val root: Selector<QuatatoState, ReleasesState?> = Selector { it.releasesState }

    /**
     * An absent slice gives an empty list, so the three "has" selectors below then give false.
     */
    private val releases: Selector<QuatatoState, List<ReleaseData>> =
        createUnsafeSelector(root) { it?.releases.orEmpty() }

    @JvmStatic
    val releaseCurrentlySelected: Selector<QuatatoState, ReleaseData?> =
        createUnsafeSelector(root) { it?.selectedRelease }

    /** The selected release's id, or "" when none is selected. */
    @JvmStatic
    val releaseCurrentlySelectedIdRaw = createUnsafeSelector(releaseCurrentlySelected) { it?.id?.toString().orEmpty() }

    /**
     * True only when a slice is present and its loading flag is set.
     */
    @JvmStatic
    val selectReleasesAreLoading: Selector<QuatatoState, Boolean> =
        createUnsafeSelector(root) { it?.loading == true }

    /**
     * For example, releases of types LIVE and LAUNCHPAD give false here and true for the two
     * selectors below.
     */
    @JvmStatic
    val releasesHasInTheWorks: Selector<QuatatoState, Boolean> =
        createSafeSelector(releases) { list -> list.any { it.releaseType == ReleaseType.IN_THE_WORKS } }

    @JvmStatic
    val releasesHasLaunchpad: Selector<QuatatoState, Boolean> =
        createSafeSelector(releases) { list -> list.any { it.releaseType == ReleaseType.LAUNCHPAD } }

    @JvmStatic
    val releasesHasLive: Selector<QuatatoState, Boolean> =
        createSafeSelector(releases) { list -> list.any { it.releaseType == ReleaseType.LIVE } }
}
