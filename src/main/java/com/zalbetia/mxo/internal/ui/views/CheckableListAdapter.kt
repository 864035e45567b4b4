package com.zalbetia.mxo.internal.ui.views

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.zalbetia.mxo.internal.data.Entity

/**
 * A DSL based implementation of a list adapter that decouples checkable list items and item
 * diffing.
 */
internal class CheckableListAdapter<T> private constructor(
    private val configuration: Configuration<T>,
) : ListAdapter<T, CheckableListViewHolder>(
    configuration.diffUtil,
) {
    /**
     * Supported list item types.
     */
    enum class CheckableListItemType {
        ENTRY,
        HEADER,
    }

    /**
     * Configuration for a list with the following requirements:
     *
     * - Supports decoupled diffing logic
     * - Supports a header and an entry UI type
     *
     * @property diffUtil Handles diffing list item types.
     * @property listItemType Maps an item to its list item type.
     * @property headerConfigurationBuilderReceiver Extended configuration for presenting header
     * items, such as styling, implemented by the caller of this class.
     * @property entryConfigurationBuilderReceiver Extended configuration for presenting entry
     * items, such as styling, implemented by the caller of this class.
     */
    @CheckableList
    data class Configuration<T>(
        val diffUtil: DiffUtil.ItemCallback<T>,
        val listItemType: (T) -> CheckableListItemType,
        val headerConfigurationBuilderReceiver: CheckableListViewHolder.ConfigurationBuilder<T>.() -> Unit,
        val entryConfigurationBuilderReceiver: CheckableListViewHolder.ConfigurationBuilder<T>.() -> Unit,
    )

    /**
     * DSL builder for initializing a [CheckableListAdapter] icon type.
     *
     * @param T Type of the entry the list adapter will adapt.
     */
    @Suppress("UNUSED")
    @CheckableList
    internal class CheckableListAdapterBuilder<T> {
        private var entryReceiver: CheckableListViewHolder.ConfigurationBuilder<T>.() -> Unit = {}

        private var headerReceiver: CheckableListViewHolder.ConfigurationBuilder<T>.() -> Unit = {}

        /**
         * By default the diff comes from a builder with no customisation.
         */
        private var diff: DiffUtil.ItemCallback<T> = run {
            val builder = CheckableListDiffBuilder<T>()
            builder.build()
        }

        /**
         * By default every item is an ENTRY, so the header configuration is never used unless
         * listItemType is set.
         */
        private var listItemType: (T) -> CheckableListItemType = { CheckableListItemType.ENTRY }

        /**
         * Allows for a custom diff implementation.
         */
        fun itemDiff(block: CheckableListDiffBuilder<T>.() -> Unit) {
            val builder = CheckableListDiffBuilder<T>()

            // Each call starts from a fresh builder and replaces the whole diff, so earlier
            // itemDiff calls do not add up.
            diff =
                builder.run {
                    block()

                    builder.build()
                }
        }

        /**
         * Allows for a custom list item type.
         */
        fun listItemType(checkableListItemType: (T) -> CheckableListItemType) {
            listItemType = checkableListItemType
        }

        /**
         * Allows for custom styling of header UI.
         */
        fun headerConfiguration(block: CheckableListViewHolder.ConfigurationBuilder<T>.() -> Unit) {
            // A later call replaces the earlier block rather than chaining onto it.
            headerReceiver = block
        }

        /**
         * Allows for custom styling of entry UI.
         */
        fun entryConfiguration(block: CheckableListViewHolder.ConfigurationBuilder<T>.() -> Unit) {
            entryReceiver = block
        }

        /**
         * Creates a [CheckableListAdapter].
         *
         * @return A [RecyclerView.Adapter] for a list that supports diffing and type specific UI
         * mapping.
         */
        fun build(): CheckableListAdapter<T> {
            return CheckableListAdapter(
                Configuration(
                    diffUtil = diff,
                    headerConfigurationBuilderReceiver = headerReceiver,
                    entryConfigurationBuilderReceiver = entryReceiver,
                    listItemType = listItemType,
                ),
            )
        }
    }

    override fun submitList(list: List<T>?) {
        super.submitList(list)
    }

    /**
     * Uses the id of an [Entity] item as the stable ID if it parses as a number; otherwise, the
     * value will be -1.
     */
    override fun getItemId(position: Int): Long {
        // Entity ids are read through toString then toLongOrNull. For example, id 42 gives 42,
        // while "abc" or null gives -1. Items that are not an Entity always get -1.
        return when (val entry = getItem(position)) {
            is Entity ->
                runCatching { entry.id?.toString()?.toLongOrNull() }.getOrNull() ?: -1L
            else -> -1
        }
    }

    /**
     * Maps the caller's item type to the view type ints that onCreateViewHolder checks.
     */
    override fun getItemViewType(position: Int): Int {
        val type = configuration.listItemType(getItem(position))

        return when (type) {
            CheckableListItemType.HEADER -> HEADER
            CheckableListItemType.ENTRY -> ENTRY
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): CheckableListViewHolder {
        // Any view type other than HEADER builds an entry holder.
        return if (viewType == HEADER) {
            CheckableListViewHolder.Header(CheckableListViewHolder.Header.HeaderViewBinding(parent))
        } else {
            CheckableListViewHolder.Entry(CheckableListViewHolder.Entry.EntryViewBinding(parent))
        }
    }

    override fun onBindViewHolder(
        holder: CheckableListViewHolder,
        position: Int,
    ) {
        // Reads the item at the holder's current adapter position, not at the position argument.
        val entry = getItem(holder.adapterPosition)

        // The receiver is chosen by the holder's class, so it matches the view type the holder was
        // created with.
        val receiver =
            when (holder) {
                is CheckableListViewHolder.Entry -> configuration.entryConfigurationBuilderReceiver
                is CheckableListViewHolder.Header -> configuration.headerConfigurationBuilderReceiver
            }

        // A fresh builder is made for each bind, and the caller's receiver runs before the adapter
        // sets its own click handlers.
        val configurationBuilder = CheckableListViewHolder.ConfigurationBuilder<T>().apply(receiver)

        // A click or a long click redraws the whole list, so checked state is read again for every
        // row.
        val configuration =
            configurationBuilder
                .onClick { notifyDataSetChanged() }
                .onLongClick { notifyDataSetChanged() }
                .build(entry)

        holder.bind(configuration)
    }

    private companion object {
        /**
         * These are view type ints, not positions. They must stay distinct.
         */
        private const val HEADER = 0
        private const val ENTRY = 1
    }
}
