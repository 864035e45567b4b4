package com.quatato.android.api.responsetypes

import com.quatato.android.api.interactions.OneInteractionPath
import com.quatato.android.infrastructure.server.entitys.Captures
import com.quatato.android.infrastructure.server.entitys.Optimizations
import com.quatato.android.infrastructure.server.entitys.Trackers
import java.net.URI

/**
 * Container class in which every process of the SDK returns.
 *
 * Container for the trackers, captures, optimization, http status code,
 * trace, TID, and interaction path.
 *
 * @property httpStatusCode The Http status code from the network layer.
 * @property tid Unique transaction ID. It can be used to correlate API calls between
 * client and server.
 * @property trackers List of Trackers
 * @property captures List of Captures
 * @property optimizations List of Optimizations
 * @property trace The trace is additional information from the server side.
 * It is built as list of trace messages. Trace includes performance,
 * reported errors, and warnings.
 * @property interactionPath The interaction path for diagnostic purposes.
 */
@Deprecated("This api has moved and will be removed in a future release. " +
        "Please use com.quatato.mobile.responsetypes.OneResponse instead.")
/**
 * Only SDK code can construct this. Fields are nullable because callers may pass null explicitly.
 * The defaults describe an empty response: status 0, empty strings and lists, and a path built
 * from an empty URI.
 */
class OneResponse internal constructor(
        val httpStatusCode: Int = 0,
        val tid: String? = "",
        val trackers: List<Trackers>? = emptyList(),
        val captures: List<Captures>? = emptyList(),
        val optimizations: List<Optimizations>? = emptyList(),
        val trace: String? = "",
        val interactionPath: OneInteractionPath? = OneInteractionPath(URI.create("")))
