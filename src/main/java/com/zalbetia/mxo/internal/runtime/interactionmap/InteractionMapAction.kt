/*
 * Lists, as a closed set of values, the steps and outcomes of loading, fetching and persisting an
 * InteractionMap. Each operation has a payload-free trigger object plus outcome variants, and
 * failures carry an optional SystemCode and Throwable, both null by default. Because the class is
 * sealed, a when over these types can be exhaustive without an else branch.
 */
package com.zalbetia.mxo.internal.runtime.interactionmap

import com.zalbetia.mxo.internal.logging.SystemCode

internal sealed class InteractionMapAction {
    public object InteractionMapLoad : InteractionMapAction() {
        /**
         * Objects get no generated toString, so this prints the simple class name and hash code,
         * and falls back to the default when simpleName is null.
         */
        override fun toString(): String = this::class.simpleName?.let { "$it@${hashCode()}" } ?: super.toString()
    }

    /**
     * The map is nullable but has no default, so callers must pass it even when it is null.
     */
    public data class InteractionMapLoadSuccess(
        val interactionMap: InteractionMap?,
    ) : InteractionMapAction()

    public data class InteractionMapLoadFailure(
        val systemCode: SystemCode? = null,
        val error: Throwable? = null,
    ) : InteractionMapAction()

    public data class InteractionMapFetchSuccess(
        val interactionMap: InteractionMap? = null,
    ) : InteractionMapAction()

    public data class InteractionMapFetchFailure(
        val systemCode: SystemCode? = null,
        val error: Throwable? = null,
    ) : InteractionMapAction()

    /**
     * A fetch outcome with no payload, unlike the failure variant.
     */
    public object InteractionMapFetchOffline : InteractionMapAction() {
        override fun toString(): String = this::class.simpleName?.let { "$it@${hashCode()}" } ?: super.toString()
    }

    public object InteractionMapFetchNotChanged : InteractionMapAction() {
        override fun toString(): String = this::class.simpleName?.let { "$it@${hashCode()}" } ?: super.toString()
    }

    public object InteractionMapFetch : InteractionMapAction() {
        override fun toString(): String = this::class.simpleName?.let { "$it@${hashCode()}" } ?: super.toString()
    }

    public object InteractionMapPersistSuccess : InteractionMapAction() {
        override fun toString(): String = this::class.simpleName?.let { "$it@${hashCode()}" } ?: super.toString()
    }

    public data class InteractionMapPersistFailure(
        val systemCode: SystemCode? = null,
        val error: Throwable? = null,
    ) : InteractionMapAction()

    public object InteractionMapPersist : InteractionMapAction() {
        override fun toString(): String = this::class.simpleName?.let { "$it@${hashCode()}" } ?: super.toString()
    }
}
