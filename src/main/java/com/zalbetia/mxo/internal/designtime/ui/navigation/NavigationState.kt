/*
 * Keeps design time navigation under NavigationState's simple name in the combined state map. The
 * reducer from addNavigationReducer runs after the reducers added before it, then sets its own key
 * from the navigation actions. The selectors read back whether the activity is open and which
 * screen is on top. navigateTo and openDesignTimeActivity reach the reducer only as dispatched
 * actions.
 */
package com.zalbetia.mxo.internal.designtime.ui.navigation

import com.zalbetia.mxo.internal.state.CombinedReducerBuilder
import com.zalbetia.mxo.internal.state.QuatatoState
import com.zalbetia.mxo.internal.state.Reducer
import com.zalbetia.mxo.internal.state.middleware.thunk.Thunk
import com.zalbetia.mxo.internal.state.reselect.Selector
import com.zalbetia.mxo.internal.state.reselect.unsafe.createUnsafeSelector
import com.zalbetia.mxo.internal.ui.components.navigation.NavigationDirection

/**
 * Design time navigation: whether the design time activity is open and the screens on its back
 * stack, the current one last.
 */
internal data class NavigationState(
    val activityOpen: Boolean = false,
    val backStack: List<NavigationDirection> = emptyList(),
)

/**
 * Actions of the design time navigation.
 */
internal sealed class NavigationAction {
    data class NavigateTo(val direction: NavigationDirection) : NavigationAction()

    object NavigateBack : NavigationAction()

    data class ActivityOpen(val open: Boolean) : NavigationAction()
}

internal val navigationStateName: String = NavigationState::class.simpleName!!

/**
 * Null when the state, its items or the entry is absent, or when the entry is not a
 * NavigationState.
 */
internal val QuatatoState?.navigationState: NavigationState?
    get() = this?.items?.get(navigationStateName) as? NavigationState

/**
 * Wraps the reducer built so far, which must return a non-null state, and then replaces this
 * slice. A second call on one builder fails the require, because seenKeys already holds the key.
 */
internal fun CombinedReducerBuilder.addNavigationReducer() {
    val key = navigationStateName
    require(seenKeys.add(key)) { "Key $key has already been added." }
    val lastReducer = combined
    combined = Reducer { state, action ->
        val newState = requireNotNull(lastReducer.invoke(state, action)) {
            "expected state returned for map based state"
        }
        val slice = newState.items[key] as? NavigationState
        // Example: for the stack [A, B, C], NavigateTo(B) keeps [A] and appends B, giving [A, B],
        // while NavigateTo(D) keeps the whole stack and gives [A, B, C, D]. ActivityOpen(false)
        // empties the stack and ActivityOpen(true) keeps it.
        newState.set(
            key,
            when (action) {
                // Going to a screen already on the stack returns to it.
                is NavigationAction.NavigateTo -> (slice ?: NavigationState()).let { s ->
                    s.copy(backStack = s.backStack.takeWhile { it.tag != action.direction.tag } + action.direction)
                }
                // NavigateBack on an empty stack leaves it empty, and with no slice the result
                // stays null.
                NavigationAction.NavigateBack -> slice?.copy(backStack = slice.backStack.dropLast(1))
                is NavigationAction.ActivityOpen ->
                    (slice ?: NavigationState()).copy(activityOpen = action.open, backStack = if (action.open) slice?.backStack.orEmpty() else emptyList())
                else -> slice
            },
        )
        newState
    }
}

private val root: Selector<QuatatoState, NavigationState?> = Selector { it.navigationState }

/**
 * False while no navigation slice exists.
 */
internal val selectNavigationActivityOpen: Selector<QuatatoState, Boolean> = createUnsafeSelector(root) { it?.activityOpen == true }

/**
 * Null when the back stack is empty or no slice exists.
 */
internal val selectNavigationCurrentDirection: Selector<QuatatoState, NavigationDirection?> =
    createUnsafeSelector(root) { it?.backStack?.lastOrNull() }

/** Shows this screen in the design time activity. */
internal fun NavigationDirection.navigateTo(): Thunk<QuatatoState> = Thunk { _, dispatcher, _ ->
    dispatcher.dispatch(NavigationAction.NavigateTo(this))
}
