package com.zalbetia.mxo.internal.ui.views

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckedTextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.zalbetia.mxo.internal.ui.binding.ViewBinding
import com.zalbetia.mxo.internal.ui.toSdkThemedContext

/** Marks the builders of checkable lists, so their blocks don't reach outer builders. */
@DslMarker
internal annotation class CheckableList

/**
 * Builds the item callback of a checkable list: by default items are the same when equal.
 */
@CheckableList
internal class CheckableListDiffBuilder<T> {
    private var sameItem: (T, T) -> Boolean = { a, b -> a == b }
    private var sameContent: (T, T) -> Boolean = { a, b -> a == b }

    fun areItemsTheSame(block: (T, T) -> Boolean) {
        sameItem = block
    }

    fun areContentsTheSame(block: (T, T) -> Boolean) {
        sameContent = block
    }

    fun build(): DiffUtil.ItemCallback<T> = object : DiffUtil.ItemCallback<T & Any>() {
        override fun areItemsTheSame(oldItem: T & Any, newItem: T & Any) = sameItem(oldItem, newItem)
        override fun areContentsTheSame(oldItem: T & Any, newItem: T & Any) = sameContent(oldItem, newItem)
    } as DiffUtil.ItemCallback<T>
}

/**
 * A row of a checkable list: a header or a checkable entry.
 */
internal sealed class CheckableListViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    /** How a row shows one item: its text, whether it is checked, and what clicks do. */
    class Configuration(
        val text: CharSequence,
        val checked: Boolean,
        val onClick: (() -> Unit)?,
        val onLongClick: (() -> Unit)?,
    )

    /** Builds a row's [Configuration] for an item of type [T]. */
    @CheckableList
    class ConfigurationBuilder<T> {
        private var text: (T) -> CharSequence = { it.toString() }
        private var checked: (T) -> Boolean = { false }
        private var clicked: ((T) -> Unit)? = null
        private var longClicked: ((T) -> Unit)? = null
        private var afterClick: (() -> Unit)? = null
        private var afterLongClick: (() -> Unit)? = null

        fun text(block: (T) -> CharSequence) = apply { text = block }

        fun checked(block: (T) -> Boolean) = apply { checked = block }

        fun clicked(block: (T) -> Unit) = apply { clicked = block }

        fun longClicked(block: (T) -> Unit) = apply { longClicked = block }

        /** Runs after the item's click handler, e.g. to refresh the list. */
        fun onClick(block: () -> Unit) = apply { afterClick = block }

        /** Runs after the item's long click handler. */
        fun onLongClick(block: () -> Unit) = apply { afterLongClick = block }

        fun build(item: T): Configuration = Configuration(
            text = text(item),
            checked = checked(item),
            onClick = clicked?.let { handler -> { handler(item); afterClick?.invoke() } },
            onLongClick = longClicked?.let { handler -> { handler(item); afterLongClick?.invoke() } },
        )
    }

    abstract fun bind(configuration: Configuration)

    /** A heading row. */
    class Header(private val binding: HeaderViewBinding) : CheckableListViewHolder(binding.root) {
        class HeaderViewBinding(parent: ViewGroup) : ViewBinding {
            val text = TextView(parent.context.toSdkThemedContext())
            override val root: View get() = text
        }

        override fun bind(configuration: Configuration) {
            binding.text.text = configuration.text
        }
    }

    /** A checkable row. */
    class Entry(private val binding: EntryViewBinding) : CheckableListViewHolder(binding.root) {
        class EntryViewBinding(parent: ViewGroup) : ViewBinding {
            val checkable = AppCompatCheckedTextView(parent.context.toSdkThemedContext())
            override val root: View get() = checkable
        }

        override fun bind(configuration: Configuration) {
            binding.checkable.text = configuration.text
            binding.checkable.isChecked = configuration.checked
            binding.checkable.setOnClickListener(configuration.onClick?.let { action -> View.OnClickListener { action() } })
            binding.checkable.setOnLongClickListener(configuration.onLongClick?.let { action -> View.OnLongClickListener { action(); true } })
        }
    }
}
