package com.quatato.android.domain.configuration

import java.net.URI

/**
 * Data class equality compares uri, which may be null.
 */
data class Thinstance(val uri: URI?) {

    /**
     * Constructs a Thinstance object as a duplicate of another.
     *
     * @param other The Thinstance object to be duplicated
     */
    internal constructor(other: Thinstance) : this(other.uri)
}
