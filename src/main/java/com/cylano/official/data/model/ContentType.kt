/*
 * Enumerates three content kinds: HTML, OOYALA and TABLE.
 */
package com.cylano.official.data.model

enum class ContentType {
    HTML,
    OOYALA,
    TABLE
}
