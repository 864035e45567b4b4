package com.quatato.sdk.state

/**
 * Something that listens to the state store and stops listening on disconnect.
 */
interface ConnectedStateComponent {
    fun disconnect()
}
