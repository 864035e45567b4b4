/*
 * Shows a checkable row whose text is a stored label plus an optional glyph drawn in the SDK icon
 * typeface and a given color. Label and icon are kept apart, and each update rebuilds the shown
 * text from both. So setting the text keeps the icon, and setting the icon keeps the label.
 */
package com.zalbetia.mxo.internal.ui.views

import android.content.Context
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatCheckedTextView
import androidx.core.content.ContextCompat
import com.zalbetia.mxo.internal.ui.text.sdkTypeFaceSpan
import android.text.style.ForegroundColorSpan

/**
 * A checkable list row whose text can carry an icon glyph of the SDK's icon font.
 */
internal class CheckableItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatCheckedTextView(context, attrs) {

    private var icon: CharSequence? = null
    private var iconPosition = FontIconPosition.RIGHT
    private var label: CharSequence = text ?: ""

    /** Draws the glyph [iconText] in [iconColor] on the given side of the text. */
    fun setFontIcon(position: FontIconPosition, @StringRes iconText: Int, @ColorRes iconColor: Int) {
        val glyph = context.getString(iconText)
        icon = SpannableStringBuilder(glyph).apply {
            setSpan(context.sdkTypeFaceSpan(), 0, length, 0)
            // Both spans cover the whole glyph, from 0 to its length, with no flags, so glyph and
            // color travel with it when appended.
            setSpan(ForegroundColorSpan(ContextCompat.getColor(context, iconColor)), 0, length, 0)
        }
        iconPosition = position
        render()
    }

    override fun setText(text: CharSequence?, type: BufferType?) {
        // Keeps the caller's text as the label, with null becoming empty, and shows the composed
        // text instead.
        label = text ?: ""
        super.setText(compose(), type)
    }

    private fun compose(): CharSequence {
        // Without an icon the label is shown alone. Otherwise two spaces separate the parts, e.g.
        // RIGHT gives "label  glyph" and LEFT gives "glyph  label".
        val glyph = icon ?: return label
        return when (iconPosition) {
            FontIconPosition.LEFT -> SpannableStringBuilder(glyph).append("  ").append(label)
            FontIconPosition.RIGHT -> SpannableStringBuilder(label).append("  ").append(glyph)
        }
    }

    /**
     * Calls the superclass directly so the composed text is not stored as a new label, which would
     * double the glyph.
     */
    private fun render() = super.setText(compose(), BufferType.SPANNABLE)
}
