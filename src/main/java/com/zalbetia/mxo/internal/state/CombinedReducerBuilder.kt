package com.zalbetia.mxo.internal.state

/**
 * Builder for combined reducers.
 *
 * This class allows us to write out the type of reducers independent of key type.
 * Later this is converted into a combined reducer.
 *
 * Adding a key that has already been added fails with an [IllegalArgumentException].
 */
class CombinedReducerBuilder {

    val seenKeys: MutableSet<String> = mutableSetOf()

    /**
     * A null state starts from a fresh QuatatoState, so the first reducer in the chain never
     * sees null.
     */
    var combined: Reducer<QuatatoState> = Reducer { state, _ -> state?.copy() ?: QuatatoState() }

    inline fun <reified T> add(key: String, crossinline nextReducer: Reducer<T>) {
        require(key !in seenKeys) { "Key $key has already been added." }

        seenKeys += key
        // The previous chain is captured in a local because referring to this.combined inside the
        // lambda would make the new reducer call itself. Example: after add("a", r1) then add("b",
        // r2), the base runs, then r1 on slice "a", then r2 on slice "b".
        val combined = combined
        // Run the reducers added so far, then reduce the slice stored under this key.
        this.combined = Reducer { state, action ->
            val combinedState = combined.invoke(state, action)
            // A slice that is absent, or not a T, reaches the reducer as null.
            combinedState[key] = nextReducer.invoke(combinedState[key] as? T, action)
            combinedState
        }
    }
}
