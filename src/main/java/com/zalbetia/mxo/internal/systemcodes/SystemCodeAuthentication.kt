/*
 * Lists authentication failures as system codes numbered from 12000. Each code pairs a number, a
 * log level and a fixed message, and maps to the authentication component and to an i18n key built
 * from its constant name.
 */
package com.zalbetia.mxo.internal.systemcodes

import com.zalbetia.mxo.internal.logging.Components
import com.zalbetia.mxo.internal.logging.Level
import com.zalbetia.mxo.internal.logging.SystemCode

/**
 * System codes of the authentication component. Messages are String.format templates.
 */
enum class SystemCodeAuthentication(
    override val number: Int,
    override val level: Level,
    override val message: String,
) : SystemCode {
    PERFORM_LOGIN_ERROR_MISSING_USERNAME(12000, Level.WARN, "Please enter a username."),
    PERFORM_LOGIN_ERROR_MISSING_PASSWORD(12001, Level.WARN, "Please enter a password."),
    PERFORM_LOGIN_ERROR_CONNECTIVITY(12002, Level.WARN, "No internet connection. Please try again when connected."),
    PERFORM_LOGIN_FAILURE(12003, Level.ERROR, "Login failed."),
    ;

    override val component: Components get() = Components.AUTHENTICATION

    /**
     * Example: PERFORM_LOGIN_FAILURE gives the key SystemCodeAuthentication.PERFORM_LOGIN_FAILURE.
     */
    override fun geti18nKey(): String = "SystemCodeAuthentication.$name"
}
