/*
 * Tracks the workspace fetch under WorkspaceState's simple name in the combined state map.
 * FetchWorkspace marks a fetch as running, and it ends with either a success or a failure action.
 * The reducer from addWorkspaceReducer folds these actions into the slice after the reducers added
 * before it have run. The selectors read back the fetching flag and the workspace id as a
 * StringIdObject.
 */
package com.zalbetia.mxo.internal.designtime.workspace

import com.zalbetia.mxo.internal.configuration.SiteKey
import com.zalbetia.mxo.internal.data.DataSourceKey
import com.zalbetia.mxo.internal.designtime.objects.StringIdObject
import com.zalbetia.mxo.internal.logging.SystemCode
import com.zalbetia.mxo.internal.state.CombinedReducerBuilder
import com.zalbetia.mxo.internal.state.QuatatoState
import com.zalbetia.mxo.internal.state.Reducer
import com.zalbetia.mxo.internal.state.reselect.Selector
import com.zalbetia.mxo.internal.state.reselect.unsafe.createUnsafeSelector

/** Finds the workspace of a site key. */
internal data class WorkspaceKey(val siteKey: SiteKey) : DataSourceKey

/**
 * Actions of the workspace fetch.
 */
internal sealed class WorkspaceAction {
    object FetchWorkspace : WorkspaceAction()

    data class FetchWorkspaceSuccess(val workspace: Workspace) : WorkspaceAction()

    data class FetchWorkspaceFailure(val systemCode: SystemCode, val throwable: Throwable?) : WorkspaceAction()
}

/**
 * Returns the failure action typed as its base class, WorkspaceAction.
 */
internal fun fetchWorkspaceFailure(systemCode: SystemCode, throwable: Throwable?): WorkspaceAction =
    WorkspaceAction.FetchWorkspaceFailure(systemCode, throwable)

/** The workspace of the configured site key and whether it is being fetched. */
internal data class WorkspaceState(
    val workspace: Workspace? = null,
    val isFetching: Boolean = false,
    val systemCode: SystemCode? = null,
    val error: Throwable? = null,
)

internal val workspaceStateName: String = WorkspaceState::class.simpleName!!

internal val QuatatoState?.workspaceState: WorkspaceState?
    get() = this?.items?.get(workspaceStateName) as? WorkspaceState

/**
 * Call this only once per builder, because a second call fails since seenKeys already holds the
 * key. The earlier reducers must return a non-null state. Any action not listed leaves the slice
 * as it was, which is null when none was ever set.
 */
internal fun CombinedReducerBuilder.addWorkspaceReducer() {
    val key = workspaceStateName
    require(seenKeys.add(key)) { "Key $key has already been added." }
    val lastReducer = combined
    combined = Reducer { state, action ->
        val newState = requireNotNull(lastReducer.invoke(state, action)) {
            "expected state returned for map based state"
        }
        val slice = newState.items[key] as? WorkspaceState
        // Success builds a fresh state, so isFetching goes back to false and any earlier
        // systemCode or error is dropped. Failure keeps the workspace loaded before and records
        // the code and its cause.
        newState.set(
            key,
            when (action) {
                // A new fetch keeps any workspace already loaded and clears the previous failure,
                // so the old workspace stays readable while reloading.
                WorkspaceAction.FetchWorkspace -> (slice ?: WorkspaceState()).copy(isFetching = true, systemCode = null, error = null)
                is WorkspaceAction.FetchWorkspaceSuccess -> WorkspaceState(workspace = action.workspace)
                is WorkspaceAction.FetchWorkspaceFailure ->
                    (slice ?: WorkspaceState()).copy(isFetching = false, systemCode = action.systemCode, error = action.throwable)
                else -> slice
            },
        )
        newState
    }
}

/**
 * Selectors of the workspace slice.
 */
internal object WorkspaceSelectors {
    /**
     * Null when the state holds no workspace slice.
     */
    private val root: Selector<QuatatoState, WorkspaceState?> = Selector { it.workspaceState }

    /**
     * False while no workspace slice exists.
     */
    @JvmStatic
    val selectWorkspaceIsFetching: Selector<QuatatoState, Boolean> = createUnsafeSelector(root) { it?.isFetching == true }

    /** The workspace id, null while no workspace is known. */
    @JvmStatic
    val selectWorkspaceId: Selector<QuatatoState, StringIdObject?> =
        createUnsafeSelector(root) { it?.workspace?.id?.let { id -> StringIdObject(id.toString()) } }
}

/**
 * Returns the same selector instance that WorkspaceSelectors holds.
 */
internal val selectWorkspaceIsFetching: Selector<QuatatoState, Boolean> get() = WorkspaceSelectors.selectWorkspaceIsFetching
