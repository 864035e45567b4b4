/*
 * An exception whose fixed message says epics must be collected on the main thread.
 */
package com.quatato.sdk.state.middleware.epic

internal class IllegalCollectionThreadException : Exception(
    "Epics need to be collected on the main thread."
)
