/*
 * Binds retail products into list rows that show a struck-through old price. A click on either the
 * row or its buy button sends the product to the single callback given at construction.
 */
package com.cylano.official.home.widgets

import android.text.SpannableString
import android.text.style.StrikethroughSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.cylano.official.R
import com.cylano.official.data.model.Product
import com.cylano.official.databinding.ItemProductListBinding
import com.cylano.official.util.extensions.loadImage

class ProductsAdapter(
  val productClickedCallback: (Product) -> Unit,
) :
  ListAdapter<Product, RecyclerView.ViewHolder>(ProductItemDiffCallback()) {


  override fun onCreateViewHolder(
    parent: ViewGroup,
    viewType: Int
  ): ViewHolder {
    val binding = ItemProductListBinding.inflate(LayoutInflater.from(parent.context), parent, false)

    return ViewHolder(binding)
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    val item = getItem(position)
    (holder as ViewHolder).bind(item, productClickedCallback)
    holder.itemView.setOnClickListener {
      productClickedCallback(item)
    }
  }

  class ViewHolder(val binding: ItemProductListBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(item: Product, productClickedCallback: (Product) -> Unit) {
      with(binding) {
        productImage.loadImage(item.image_link)
        // With a non-blank was value, the current price is formatted through the price_now
        // template; otherwise the raw price string is shown on its own.
        currentPrice.text = if (item.was.isNullOrBlank()) {
          item.price
        } else {
          root.context.getString(R.string.price_now, item.price)
        }
        val oldPriceFormatted = root.context.getString(R.string.price_old, item.was)
        // The span runs from index 0 to the string's length, so the whole formatted old-price text
        // is struck through.
        val oldPriceSpannableString = SpannableString(oldPriceFormatted).apply {
          setSpan(
            StrikethroughSpan(),
            0,
            oldPriceFormatted.length,
            0
          )
        }
        oldPrice.text = oldPriceSpannableString
        // INVISIBLE rather than GONE keeps the view's space, so rows with and without an old price
        // keep the same layout.
        oldPrice.visibility = if (item.was.isNullOrBlank()) View.INVISIBLE else View.VISIBLE
        productName.text = item.title
        payButton.root.setOnClickListener { productClickedCallback(item) }
        payButton.label.text = root.context.resources.getString(R.string.buy_now)
        // The shared pay-button layout is reused with its icon removed and its label set to
        // buy_now.
        payButton.icon.visibility = View.GONE
      }
    }

  }
}
