package com.quatato.android.infrastructure.ui.text

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.LineHeightSpan
import android.text.style.TextAppearanceSpan
import androidx.annotation.DimenRes
import androidx.annotation.StyleRes

/**
 * Creates a [Spanned] containing a main label followed by a more detailed caption.
 *
 * Each segment of the resulting text can be styled using Android resources and optional font
 * controls.
 *
 * @param label The main label text.
 * @param caption The secondary caption text; an empty caption results in only the label.
 * @param labelStyle The resource ID of the style applied to the label.
 * @param captionStyle The resource ID of the style applied to the caption.
 * @param extraLineHeight An optional dimension resource added to the label's line height.
 * @param truncate An optional truncation strategy used to ellipsize the label and caption.
 * @param paint The [TextPaint] used to measure and ellipsize the strings.
 * @param availableLabel The pixel width allotted to the label when truncating.
 * @param availableCaption The pixel width allotted to the caption when truncating.
 * @return A [Spanned] instance containing the styled label and caption.
 */
fun Context.createLabelWithCaption(
  label: String,
  caption: String?,
  @StyleRes labelStyle: Int,
  @StyleRes captionStyle: Int?,
  @DimenRes extraLineHeight: Int? = null,
  truncate: TextUtils.TruncateAt? = null,
  paint: TextPaint? = null,
  availableLabel: Float? = null,
  availableCaption: Float? = null
): Spanned {
  // The label is ellipsized only when truncate, paint and availableLabel are all given; otherwise
  // the full label is kept.
  var trimmedLabel: CharSequence = if (
    truncate != null &&
    paint != null &&
    availableLabel != null
  ) {
    TextUtils.ellipsize(label, paint, availableLabel, truncate)
  } else {
    label
  }

  // A null caption counts as empty, and an empty caption is never ellipsized, joined or styled.
  var trimmedCaption: CharSequence = caption.orEmpty()
  if (
    trimmedCaption.isNotEmpty() &&
    truncate != null &&
    paint != null &&
    availableCaption != null
  ) {
    trimmedCaption = TextUtils.ellipsize(trimmedCaption, paint, availableCaption, truncate)
  }

  // Without a caption, the caption range is empty and sits at the end of the label.
  var labelStart = 0
  var labelEnd = trimmedLabel.length
  var captionStart = trimmedLabel.length
  var captionEnd = trimmedLabel.length

  if (trimmedCaption.isNotEmpty()) {
    trimmedLabel = """|$trimmedLabel
               |$trimmedCaption
            """.trimMargin()
    // The label span ends at the joining newline. For example, "Title" and "Sub" give
    // "Title\nSub", so labelEnd is 5 and the caption covers 5 to 9.
    labelEnd = trimmedLabel.indexOf('\n')
    // The caption span starts where the label span ends, at the separating newline.
    captionStart = labelEnd
    captionEnd = trimmedLabel.length
  }

  val labelSpan = TextAppearanceSpan(this, labelStyle)
  // Zero when no dimension is given, so the span leaves the font metrics unchanged.
  val lineHeight = extraLineHeight?.let { resources.getDimensionPixelSize(it) } ?: 0
  // The extra height goes into bottom and descent, adding space below only the lines the label
  // span covers.
  val lineHeightSpan = LineHeightSpan { _, _, _, _, _, fm ->
    fm.bottom += lineHeight
    fm.descent += lineHeight
  }

  val spannableLabel = SpannableStringBuilder(trimmedLabel)
  spannableLabel.setSpan(labelSpan, labelStart, labelEnd, 0)
  spannableLabel.setSpan(lineHeightSpan, labelStart, labelEnd, 0)

  if (trimmedCaption.isNotEmpty() && captionStyle != null) {
    val captionSpan = TextAppearanceSpan(this, captionStyle)
    spannableLabel.setSpan(captionSpan, captionStart, captionEnd, 0)
  }

  return spannableLabel
}
