/*
 * Immutable login slice; a default instance means the screen is closed.
 */
package com.zalbetia.mxo.internal.designtime.login.state

internal data class LoginState(
    val isLoginScreenOpen: Boolean = false
)
