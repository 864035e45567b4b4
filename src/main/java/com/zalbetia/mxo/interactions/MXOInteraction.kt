package com.zalbetia.mxo.interactions

import java.net.URI

/**
 * An interaction: a point in the app's journey, named by its [uri] (a path such as `/home`, or a
 * full URI on the touchpoint).
 */
data class MXOInteraction(val uri: URI)
