package com.zalbetia.mxo.internal.configuration

import kotlinx.serialization.Serializable

/**
 * Kind of a release: work in progress, the launchpad (ready to go live) or live. [monitorQueryArg]
 * names it in the monitor URL.
 */
@Serializable
enum class ReleaseType(val monitorQueryArg: String) {
    IN_THE_WORKS("inTheWorks"),
    LAUNCHPAD("launchpad"),
    LIVE("live"),
}
