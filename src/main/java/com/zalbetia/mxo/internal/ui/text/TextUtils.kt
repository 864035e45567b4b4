/*
 * Builds styled spannable text for labels: a label with an optional caption on the next line, each
 * optionally ellipsized to a pixel width, and a string with the icon-font key glyph appended. The
 * label gets a text appearance span and a line-height span that pads its bottom and descent, while
 * the caption gets its own appearance span. The key glyph is styled through a CustomTypeFaceSpan
 * built from the icon font resource.
 */
package com.zalbetia.mxo.internal.ui.text

import android.content.Context
import android.graphics.Paint
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.LineHeightSpan
import android.text.style.TextAppearanceSpan
import androidx.annotation.DimenRes
import androidx.annotation.StyleRes
import com.zalbetia.mxo.internal.ui.R

/**
 * Create a [Spanned] with a label that has an optional caption underneath.
 *
 * @param label
 * Primary text label.
 * @param caption
 * Optional smaller text label displayed under the primary label.
 * @param labelStyle
 * Style for the primary text label.
 * @param captionStyle
 * Style for the optional caption text label.
 */
internal fun Context.createLabelWithCaption(
    label: String,
    caption: String?,
    @StyleRes labelStyle: Int,
    @StyleRes captionStyle: Int?,
    @DimenRes extraLineHeight: Int? = null,
    truncate: TextUtils.TruncateAt? = null,
    paint: TextPaint? = null,
    availableLabel: Float? = null,
    availableCaption: Float? = null,
): Spanned {
    // Ellipsizing happens only when truncate, paint and availableLabel are all given; otherwise
    // the label is used whole.
    val truncatedLabel =
        if (truncate != null && paint != null && availableLabel != null) {
            TextUtils.ellipsize(label, paint, availableLabel, truncate)
        } else {
            label
        }

    val truncatedCaption =
        caption
            ?.let {
                // A null or empty caption becomes an empty string, which later selects the
                // label-only layout.
                if (it.isNotEmpty() && truncate != null && paint != null && availableCaption != null) {
                    TextUtils.ellipsize(it, paint, availableCaption, truncate)
                } else {
                    it
                }
            } ?: ""

    // labelEnd and captionEnd are the span boundaries. For example, label "Ab" and caption "c"
    // give "Ab\nc" with labelEnd 2 and captionEnd 4, so the caption span also covers the newline.
    val (text, labelEnd, captionEnd) =
        if (truncatedCaption.isEmpty()) {
            Triple(truncatedLabel, truncatedLabel.length, truncatedLabel.length)
        } else {
            """
            |${truncatedLabel}
            |${truncatedCaption}
            """.trimMargin().let { fullLabel ->
                val captionStart = fullLabel.indexOf('\n')

                Triple(fullLabel, captionStart, fullLabel.length)
            }
        }

    val labelStyleSpan = { TextAppearanceSpan(this, labelStyle) }

    // A null extraLineHeight gives a spacing of 0, which leaves the font metrics unchanged.
    val extraLineHeightSpan = {
        val spacing = extraLineHeight?.let(resources::getDimensionPixelSize) ?: 0

        LineHeightSpan { _: CharSequence?, _: Int, _: Int, _: Int, _: Int, fontMetricsInt: Paint.FontMetricsInt ->
            fontMetricsInt.apply {
                bottom += spacing
                descent += spacing
            }
        }
    }

    return SpannableStringBuilder(text).apply {
        setSpan(labelStyleSpan(), 0, labelEnd, 0)
        setSpan(extraLineHeightSpan(), 0, labelEnd, 0)

        // Without a captionStyle, the caption text stays in the result but has no style span.
        if (truncatedCaption.isNotEmpty() && captionStyle != null) {
            val captionSpan = { TextAppearanceSpan(this@createLabelWithCaption, captionStyle) }

            setSpan(captionSpan(), labelEnd, captionEnd, 0)
        }
    }
}

internal fun Context?.sdkTypeFaceSpan(): CustomTypeFaceSpan? {
    return this?.let {
        val typeFace = requireNotNull(it.resources.getFont(R.font.mxo_font_icons))

        CustomTypeFaceSpan(typeFace)
    }
}

internal fun Context?.sdkKeyIcon(): String {
    return this?.getString(R.string.th_icon_key) ?: ""
}

/**
 * Append the key icon to this [String] and add the appropriate style spans.
 */
internal fun String.withSdkKeyIconAppended(context: Context): SpannableStringBuilder {
    val keyIcon = context.sdkKeyIcon()

    // The icon's position is found with indexOf, so the first occurrence is used. If this string
    // already contains the icon text, the span starts there instead.
    val combined = "$this    $keyIcon"

    val spannableStringBuilder = SpannableStringBuilder(combined)

    val keyIconStartIndex = combined.indexOf(keyIcon)

    val keyIconSpan = context.sdkTypeFaceSpan()

    spannableStringBuilder.setSpan(keyIconSpan, keyIconStartIndex, combined.length, 0)

    return spannableStringBuilder
}
