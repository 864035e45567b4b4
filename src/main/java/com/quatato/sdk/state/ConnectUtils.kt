/*
 * Disconnects the receiver only if it is a ConnectedStateComponent. Any other value, including
 * null, is ignored.
 */
@file:JvmName("ConnectUtils")

package com.quatato.sdk.state

fun Any?.disconnectFromState() {
  (this as? ConnectedStateComponent)?.disconnect()
}
