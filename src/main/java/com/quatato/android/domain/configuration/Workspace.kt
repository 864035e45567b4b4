/*
 * A typed wrapper whose equality compares the workspace id string.
 */
package com.quatato.android.domain.configuration

data class Workspace(val id: String)
