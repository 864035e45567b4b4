package com.cylano.official.home.widgets

import androidx.recyclerview.widget.DiffUtil
import com.cylano.official.data.model.Product

/**
 * Products are the same item when their product ids agree, and unchanged when every field agrees.
 */
class ProductItemDiffCallback : DiffUtil.ItemCallback<Product>() {
    override fun areItemsTheSame(oldItem: Product, newItem: Product): Boolean =
        oldItem.product_id == newItem.product_id

    override fun areContentsTheSame(oldItem: Product, newItem: Product): Boolean = oldItem == newItem
}
