/*
 * Renders the rows of a checkable list from a plain Configuration value. ConfigurationBuilder
 * turns an item of type T into a Configuration by evaluating its per-field lambdas, and wraps the
 * item's click handlers as closures over that item. Each view holder's bind then copies the
 * configuration onto an inflated layout. Header only sets the radio button's text, while Entry
 * also sets the checked state, click and long-click listeners and the right icon. Both bindings
 * look up their views by id on every access rather than keeping references.
 */
package com.quatato.android.infrastructure.ui.lists

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.quatato.OneInternalProvider
import com.quatato.R
import com.quatato.android.infrastructure.ui.binding.Binding
import com.quatato.android.infrastructure.ui.inflate
import com.quatato.android.infrastructure.ui.setMarginPadding
import com.quatato.android.infrastructure.ui.text.createLabelWithCaption
import com.quatato.android.infrastructure.ui.views.FontIconPosition
import com.quatato.android.infrastructure.ui.views.TTFAppCompatRadioButton
import com.quatato.utils.DrawableClickListener

/**
 * View holder for a checkable list: either a header row or a radio-button entry,
 * both rendered from a [Configuration].
 */
@AdminList
sealed class CheckableListViewHolder(
    view: View
) : RecyclerView.ViewHolder(view) {

    /**
     * Called each time a holder shows an item; Header reads only primaryText from the
     * configuration.
     */
    internal abstract fun bind(config: Configuration)

    class Header(
        private val binding: HeaderBinding
    ) : CheckableListViewHolder(binding.root) {

        override fun bind(config: Configuration) {
            // A null primaryText passes null to the setter.
            binding.text = config.primaryText
        }

        class HeaderBinding(
            parent: ViewGroup
        ) : Binding(parent.inflate(R.layout.th_view_checkable_list_header)) {
            /**
             * The header layout uses the same view id as the entry's checkable; the getter yields
             * null when that view is absent.
             */
            var text: String?
                get() = root.findViewById<TTFAppCompatRadioButton>(R.id.th_view_checkable)?.text?.toString()
                set(value) {
                    root.findViewById<TTFAppCompatRadioButton>(R.id.th_view_checkable)?.text = value
                }
        }
    }

    class Entry(
        private val binding: EntryBinding
    ) : CheckableListViewHolder(binding.root) {

        override fun bind(config: Configuration) {
            binding.isChecked = config.isChecked
            // Null texts become empty strings here, so setText always receives a non-null caption
            // even though its parameter allows null.
            binding.setText(config.primaryText ?: "", config.secondaryText ?: "")
            // A null callback leaves whatever listener the view already had. A null icon clears the
            // right icon and its touch listener.
            // Configurations from ConfigurationBuilder always carry non-null click callbacks.
            binding.checkable?.let { view ->
                config.onClick?.let { click ->
                    view.setOnClickListener { click.invoke() }
                }
                config.onLongClick?.let { longClick ->
                    view.setOnLongClickListener {
                        longClick.invoke()
                        // Returning true marks the long click as consumed.
                        true
                    }
                }
                // Cleared first so a reused view does not keep an earlier item's icon-tap
                // listener; it is set again only when both an icon and its click callback exist.
                view.setOnTouchListener(null)
                if (config.rightFontIcon == null) {
                    // The relative drawables come as start, top, end, bottom; only index 2 (end)
                    // is dropped.
                    val drawables = view.compoundDrawablesRelative
                    view.setCompoundDrawablesRelative(drawables[0], drawables[1], null, drawables[3])
                }
                config.rightFontIcon?.let { fontIcon ->
                    view.setFontIcon(FontIconPosition.RIGHT, fontIcon.id, fontIcon.color)
                    config.onRightFontIconClick?.let { fontIconClick ->
                        view.setOnTouchListener(object : DrawableClickListener.RightDrawableClickListener(view) {
                            // The touch is reported as consumed after the callback runs.
                            override fun onDrawableClick() = true.also { fontIconClick.invoke() }
                        })
                    }
                }
            }
        }

        class EntryBinding(
            parent: ViewGroup
        ) : Binding(parent.inflate(R.layout.th_view_checkable_list_entry)) {

            init {
                // Sizes are taken once, at inflation. For example, a 40 px right drawable gives a
                // left padding of 40 * 0.15 = 6 px, set through the absolute left slot rather than
                // start.
                checkable?.let { view ->
                    val rightDrawableWidth = view.getDrawableWidth(FontIconPosition.RIGHT)
                    view.setPadding(
                        (rightDrawableWidth * LEFT_PADDING_OFFSET_PERCENTAGE).toInt(),
                        view.paddingTop,
                        view.paddingRight,
                        view.paddingBottom
                    )
                    // The divider gets the full right drawable width as its first value, keeping
                    // its current padding for the other sides.
                    divider?.let {
                        it.setMarginPadding(
                            rightDrawableWidth,
                            it.paddingTop,
                            it.paddingRight,
                            it.paddingBottom
                        )
                    }
                }
            }

            /**
             * Reads false and ignores writes when the checkable view is missing.
             */
            internal var isChecked: Boolean
                get() = checkable?.isChecked ?: false
                set(value) { checkable?.isChecked = value }

            internal fun setText(label: String, caption: String?) {
                // Posted to the view's queue, so the label is built later against the button's
                // width at that time; a later setText posts its own runnable, which runs after
                // this one.
                checkable?.post {
                    try {
                        checkable?.let { radioButton ->
                            radioButton.text = root.context.createLabelWithCaption(
                                label,
                                caption,
                                R.style.QuatatoRadioButton_List_TextSpannable_Label,
                                R.style.QuatatoRadioButton_List_TextSpannable_Caption,
                                R.dimen.th_list_item_line_height_extra,
                                TextUtils.TruncateAt.MIDDLE,
                                checkable?.paint,
                                // Available widths for label and caption, as fractions of the button width
                                checkable?.width?.times(labelAvailableWidthScale)?.toFloat(),
                                checkable?.width?.times(captionAvailableWidthScale)?.toFloat()
                            )
                        }
                    } catch (e: Exception) {
                        // A failure while building the label is logged, and the button keeps its
                        // previous text.
                        OneInternalProvider.getLogger().error(e)
                    }
                }
            }

            internal val text: CharSequence? get() = checkable?.text
            /**
             * Resolved by id on each access, so every use in setText repeats the lookup and may
             * yield null.
             */
            internal val checkable: TTFAppCompatRadioButton? get() = root.findViewById<TTFAppCompatRadioButton>(R.id.th_view_checkable)
            internal val divider: View? get() = root.findViewById<View>(R.id.th_divider)

            companion object {
                // Width fractions used by setText: for a 300 px button, the label gets 300 * 0.66
                // = 198 and the caption gets 300 * 0.8 = 240.
                private const val captionAvailableWidthScale = 0.8
                private const val labelAvailableWidthScale = 0.66
            }
        }

        private companion object {
            @Deprecated("")
            private const val LEFT_PADDING_OFFSET_PERCENTAGE = 0.15f
        }
    }

    @AdminList
    data class Configuration(
        val primaryText: String?,
        val secondaryText: String?,
        val rightFontIcon: FontIcon?,
        val onRightFontIconClick: (() -> Unit)?,
        val onClick: (() -> Unit)?,
        val onLongClick: (() -> Unit)?,
        val isChecked: Boolean
    ) {
        /**
         * Passed to setFontIcon at the right position as icon id and color.
         */
        data class FontIcon(val id: Int, val color: Int)
    }

    @AdminList
    class ConfigurationBuilder<T> {
        /**
         * The defaults give empty primary text, no caption, no icon, no-op icon click and
         * unchecked state.
         */
        private var primaryText: (T) -> String = { "" }
        private var secondaryText: (T) -> String? = { null }
        private var rightFontIcon:(T) -> Configuration.FontIcon? = { null }
        private var onRightFontIconClick: (T) -> Unit = { }
        /**
         * A list rather than a single lambda: every onClick call adds a listener, and all of them
         * run in order of registration.
         */
        private var onClickListeners = mutableListOf<(T) -> Unit>()
        private var isChecked: (T) -> Boolean = { false }
        private var onLongClickListeners = mutableListOf<(T) -> Unit>()

        /**
         * Each method returns the builder for chaining; a repeated call replaces the earlier
         * block, except onClick and onLongClick, which accumulate.
         */
        internal fun primaryText(block: (T) -> String) = apply { primaryText = block }
        internal fun secondaryText(block: (T) -> String?) = apply { secondaryText = block }
        internal fun rightFontIcon(block: (T) -> Configuration.FontIcon?) = apply { rightFontIcon = block }
        internal fun onRightFontIconClick(block: (T) -> Unit) = apply { onRightFontIconClick = block }
        internal fun onClick(block: (T) -> Unit) = apply { onClickListeners.add(block) }
        internal fun onLongClick(block: (T) -> Unit) = apply { onLongClickListeners.add(block) }
        internal fun isChecked(block: (T) -> Boolean) = apply { isChecked = block }

        /**
         * Text, icon and checked state are computed immediately from item. The callbacks instead
         * read the builder's fields when invoked, so listeners added or replaced after build still
         * affect configurations that were already built.
         */
        fun build(item: T) = Configuration(
            primaryText = primaryText.invoke(item),
            secondaryText = secondaryText.invoke(item),
            rightFontIcon = rightFontIcon.invoke(item),
            onRightFontIconClick = { onRightFontIconClick.invoke(item) },
            onClick = {
                onClickListeners.forEach { listener ->
                    listener.invoke(item)
                }
            },
            onLongClick = {
                onLongClickListeners.forEach { listener ->
                    listener.invoke(item)
                }
            },
            isChecked = isChecked.invoke(item)
        )
    }
}
