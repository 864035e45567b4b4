/*
 * Gathers the pieces of a monitor URL through chainable setters and turns them into an HttpURL.
 * Each setter stores its argument and returns the same builder, so values can be set in any order
 * before build. build passes them to MonitorUrlUtil.getUrl and parses the resulting string with
 * the HTTP URL factory from the service locator.
 */
package com.zalbetia.mxo.internal.designtime.preview.ui

import com.zalbetia.mxo.internal.configuration.ReleaseType
import com.zalbetia.mxo.internal.network.http.HttpURL
import com.zalbetia.mxo.internal.network.http.HttpURLFactory
import com.zalbetia.mxo.internal.services.ServiceLocator
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyCommon

internal class MonitorUrlBuilder {
    var hostAuthority: String? = null
    var workspaceId: String? = null
    var tid: String? = null
    var releaseId: String? = null
    var releaseType: ReleaseType? = null

    fun hostAuthority(hostAuthority: String?) = apply { this.hostAuthority = hostAuthority }

    fun workspaceId(workspaceId: String?) = apply { this.workspaceId = workspaceId }

    fun tid(tid: String?) = apply { this.tid = tid }

    fun releaseId(releaseId: String?) = apply { this.releaseId = releaseId }

    fun releaseType(releaseType: ReleaseType?) = apply { this.releaseType = releaseType }

    fun build(): HttpURL? {
        // Copies the mutable properties into locals so the checks below can smart-cast them to
        // non-null.
        val hostAuthority = hostAuthority
        val tid = tid
        val releaseId = releaseId
        val releaseType = releaseType
        val workspaceId = workspaceId

        // Any null or empty string, or a missing release type, makes build return null without
        // consulting the service locator.
        return if (
            !hostAuthority.isNullOrEmpty() && !workspaceId.isNullOrEmpty() && !tid.isNullOrEmpty() && !releaseId.isNullOrEmpty() && releaseType != null
        ) {
            // The result is also null when no locator instance exists or the located object is not
            // an HttpURLFactory.
            ServiceLocator.instance
                ?.locate(ServiceLocatorKeyCommon.COMMON_HTTP_URL_FACTORY)
                ?.let { it as? HttpURLFactory }
                ?.let {
                    val url = MonitorUrlUtil.getUrl(
                        hostAuthority,
                        this.workspaceId,
                        tid,
                        releaseId,
                        releaseType.monitorQueryArg
                    )
                    it.parse(url)
                }
        } else {
            null
        }
    }
}
