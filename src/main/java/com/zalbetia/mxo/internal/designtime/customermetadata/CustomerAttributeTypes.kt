package com.zalbetia.mxo.internal.designtime.customermetadata

import com.zalbetia.mxo.internal.designtime.R

/**
 * Type of a customer attribute's values.
 */
enum class CustomerAttributeType {
    BOOLEAN,
    DATE,
    NUMBER,
    STRING,
}

/**
 * How a captured value is changed before it is stored.
 */
enum class CustomerAttributeTransformationType {
    AS_PROVIDED,
    LOWER_CASE,
    UPPER_CASE,
}

/** The icon glyph (string resource of the SDK's icon font) and its colour for this type. */
internal fun CustomerAttributeType.getFontIconData(): Pair<Int, Int> =
    when (this) {
        CustomerAttributeType.BOOLEAN -> R.string.th_icon_boolean to R.color.th_icon_boolean
        CustomerAttributeType.DATE -> R.string.th_icon_date to R.color.th_icon_date
        CustomerAttributeType.NUMBER -> R.string.th_icon_number to R.color.th_icon_number
        CustomerAttributeType.STRING -> R.string.th_icon_string to R.color.th_icon_string
    }
