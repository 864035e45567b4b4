/*
 * RecyclerView adapter whose rows are headers or entries. A DSL builder collects the diff
 * callback, the type classifier and one configuration block per row type. On each bind, the
 * adapter applies the matching block to a fresh ConfigurationBuilder, adds click handlers and
 * hands the result to the holder. The handlers refresh the tapped row and the last tapped row,
 * then remember the tapped position.
 */
package com.quatato.android.infrastructure.ui.lists

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

class CheckableListAdapter<T> private constructor(
  private val configuration: Configuration<T>
) : ListAdapter<T, CheckableListViewHolder>(configuration.diffUtil) {

  @AdminList
  data class Configuration<T>(
    val diffUtil: DiffUtil.ItemCallback<T>,
    val listItemType: (T) -> CheckableListItemType,
    val headerConfigurationBuilderReceiver: (CheckableListViewHolder.ConfigurationBuilder<T>).() -> Unit,
    val entryConfigurationBuilderReceiver: (CheckableListViewHolder.ConfigurationBuilder<T>).() -> Unit
  )

  enum class CheckableListItemType { ENTRY, HEADER }

  private companion object {
    private const val HEADER = 0
    private const val ENTRY = 1
  }

  /**
   * -1 means no row has been tapped since the last list was submitted.
   */
  private var lastSelectedPosition = -1

  /**
   * Positions from an earlier list no longer apply, so the remembered row is cleared.
   */
  override fun submitList(list: MutableList<T>?) {
    super.submitList(list)
    lastSelectedPosition = -1
  }


  /**
   * Maps the caller's classifier to the private view types; for example, a HEADER item becomes 0.
   */
  override fun getItemViewType(position: Int): Int {
    return when (configuration.listItemType(getItem(position))) {
      CheckableListItemType.ENTRY -> ENTRY
      CheckableListItemType.HEADER -> HEADER
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CheckableListViewHolder {
    return if (viewType == HEADER) {
      CheckableListViewHolder.Header(CheckableListViewHolder.Header.HeaderBinding(parent))
    } else {
      CheckableListViewHolder.Entry(CheckableListViewHolder.Entry.EntryBinding(parent))
    }
  }

  override fun onBindViewHolder(holder: CheckableListViewHolder, position: Int) {
    val item = getItem(holder.adapterPosition)
    val configReceiver = when (holder) {
      is CheckableListViewHolder.Entry -> configuration.entryConfigurationBuilderReceiver
      is CheckableListViewHolder.Header -> configuration.headerConfigurationBuilderReceiver
    }
    holder.bind(
      CheckableListViewHolder.ConfigurationBuilder<T>()
        .apply(configReceiver)
        .onClick {
          // Both the new and the old row are bound again. The old position must be notified before
          // it is overwritten on the next line.
          notifyItemChanged(holder.adapterPosition)
          notifyItemChanged(lastSelectedPosition)
          lastSelectedPosition = holder.adapterPosition
        }.onLongClick {
          notifyItemChanged(holder.adapterPosition)
          notifyItemChanged(lastSelectedPosition)
          lastSelectedPosition = holder.adapterPosition
        }.build(item)
    )
  }

  @AdminList
  class CheckableListAdapterBuilder<T> {

    // Default blocks/listeners provided (do nothing, every item is an entry)
    private var headerReceiver: (CheckableListViewHolder.ConfigurationBuilder<T>.() -> Unit) = { }
    private var entryReceiver: (CheckableListViewHolder.ConfigurationBuilder<T>.() -> Unit) = { }
    private var listItemType: (T) -> CheckableListItemType = { CheckableListItemType.ENTRY }
    /**
     * The default diff never counts two items as the same, so DiffUtil treats every item of a new
     * list as new.
     */
    private var diff: DiffUtil.ItemCallback<T> = CheckableListDiffBuilder<T>().build()

    fun itemDiff(block: CheckableListDiffBuilder<T>.() -> Unit) {
      diff = CheckableListDiffBuilder<T>().apply(block).build()
    }

    fun listItemType(checkableListItemType: (T) -> CheckableListItemType) {
      listItemType = checkableListItemType
    }

    fun headerConfiguration(block: CheckableListViewHolder.ConfigurationBuilder<T>.() -> Unit) {
      this.headerReceiver = block
    }

    fun entryConfiguration(block: CheckableListViewHolder.ConfigurationBuilder<T>.() -> Unit) {
      this.entryReceiver = block
    }

    /**
     * Values are captured here, so setters called after build do not change this adapter.
     */
    fun build(): CheckableListAdapter<T> {
      return CheckableListAdapter(Configuration(diff, listItemType, headerReceiver, entryReceiver))
    }
  }
}
