package com.zalbetia.mxo.internal.designtime.preview.ui

import java.net.URLEncoder

/**
 * The monitor page of a release, where the admin sees what a customer ([tid]) gets in preview.
 */
internal object MonitorUrlUtil {
    fun getUrl(hostAuthority: String, workspaceId: String?, tid: String, releaseId: String, releaseType: String): String {
        fun enc(value: String?) = URLEncoder.encode(value.orEmpty(), "UTF-8")
        return "https://$hostAuthority/one/monitor/${enc(workspaceId)}?tid=${enc(tid)}&releaseId=${enc(releaseId)}&releaseType=${enc(releaseType)}"
    }
}

/**
 * Which parts of the floating preview panel are shown.
 */
internal data class PreviewPanelVisibleInformation(
    val hasInTheWorks: Boolean,
    val hasLaunchpad: Boolean,
    val hasLive: Boolean,
    val hasInternet: Boolean,
)

/** Builds a monitor URL; null when a part is missing. */
internal fun monitorUrlBuilder(block: MonitorUrlBuilder.() -> Unit) = MonitorUrlBuilder().apply(block).build()
