/*
 * Shows table cells from Row items in a RecyclerView. Every cell is forced to the width passed as
 * maxListSize and is drawn bold when its type is "header". The class is open, and list diffing
 * uses rowDiff.
 */
package com.cylano.official.news.detail

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.cylano.official.databinding.ListItemCellBinding
import com.cylano.official.news.Row
import kotlinx.android.extensions.LayoutContainer

open class TableDataAdapter(
  private val maxListSize: Int,
) : ListAdapter<Row, RecyclerView.ViewHolder>(rowDiff) {

  override fun onCreateViewHolder(parent: ViewGroup, type: Int): RecyclerView.ViewHolder {
    return ListItemCellBinding.inflate(
      LayoutInflater.from(parent.context),
      parent,
      false,
    ).apply {
      // The width is set in pixels. Reassigning layoutParams makes the view request a new layout
      // with that width.
      root.layoutParams.apply {
        width = maxListSize
        root.layoutParams = this
      }
    }.let { binding -> RowItemViewHolder(binding) }
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    val cell = getItem(position)
    (holder as RowItemViewHolder).bind(cell)
  }

  class RowItemViewHolder(
    val binding: ListItemCellBinding,
  ) : RecyclerView.ViewHolder(binding.root), LayoutContainer {

    /**
     * Exposes the binding's root as the container view that LayoutContainer requires.
     */
    override val containerView: ConstraintLayout = binding.root

    fun bind(cell: Row) {
      binding.cellText.text = cell.value
      // Both branches set the typeface because holders are recycled; without the else, a reused
      // header cell would stay bold.
      if (cell.type == "header") {
        binding.cellText.setTypeface(null, Typeface.BOLD)
      } else {
        binding.cellText.setTypeface(null, Typeface.NORMAL)
      }
    }
  }
}
