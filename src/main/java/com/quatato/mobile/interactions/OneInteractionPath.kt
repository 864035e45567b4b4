package com.quatato.mobile.interactions

import java.net.URI

/**
 * The path of an interaction within the touchpoint, e.g. /home or /one-click.
 */
data class OneInteractionPath(val value: URI)
