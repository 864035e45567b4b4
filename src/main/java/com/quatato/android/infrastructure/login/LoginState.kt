package com.quatato.android.infrastructure.login

/**
 * Login-specific state.
 */
data class LoginState(val isLoginScreenOpen: Boolean = false)
