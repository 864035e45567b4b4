/*
 * Defines three constants, whose declaration order fixes their ordinal values.
 */
package com.cylano.official.data.model

enum class VideoAccessType {
    ALL,
    DIGITAL_MEMBER,
    PAID_MEMBER
}
