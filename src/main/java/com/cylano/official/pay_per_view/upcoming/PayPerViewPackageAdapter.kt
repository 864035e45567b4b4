/*
 * Renders pay-per-view packages as rows in a RecyclerView. ListAdapter diffs each submitted list
 * using DiffCallback, onCreateViewHolder inflates one ItemPpvPackageBinding per row, and
 * ViewHolder.bind fills that row from a PayPerViewItem. The buy button's label, colour and click
 * handling, the price and the purchased marker all depend on the item's purchased flag and on the
 * package's override and info links. Taps reach the caller through clickListener.
 */
package com.cylano.official.pay_per_view.upcoming

import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.cylano.official.R
import com.cylano.official.data.model.PayPerViewItem
import com.cylano.official.databinding.ItemPpvPackageBinding
import com.cylano.official.util.extensions.isAtLeastAndroid7
import com.cylano.official.util.extensions.loadImage

class PayPerViewPackageAdapter(private val clickListener: (PayPerViewItem) -> Unit) :
    ListAdapter<PayPerViewItem, PayPerViewPackageAdapter.ViewHolder>(DiffCallback) {

    /**
     * Two rows count as the same item when their package ids match, so a changed id shows up as a
     * removal plus an insertion. Contents are compared with equals on the whole PayPerViewItem.
     */
    companion object DiffCallback : DiffUtil.ItemCallback<PayPerViewItem>() {
        override fun areItemsTheSame(oldItem: PayPerViewItem, newItem: PayPerViewItem): Boolean {
            return oldItem.ppvPackage.id == newItem.ppvPackage.id
        }

        override fun areContentsTheSame(oldItem: PayPerViewItem, newItem: PayPerViewItem): Boolean {
            return oldItem == newItem
        }
    }

    class ViewHolder(
        val binding: ItemPpvPackageBinding,
        private val clickListener: (PayPerViewItem) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(payPerViewItem: PayPerViewItem) {
            val ppvPackage = payPerViewItem.ppvPackage
            binding.gameTitle.text = ppvPackage.title
            binding.gameImage.loadImage(url = ppvPackage.image ?: "")
            val context = binding.root.context
            with(binding.purchaseInfo) {
                // A non-blank override label turns off the purchase path: no click listener is set
                // here, and the button is grayed further down.
                val overriddenButtonTitle = ppvPackage.override_link?.label
                if (overriddenButtonTitle.isNullOrBlank()) {
                    buyButton.setOnClickListener { clickListener(payPerViewItem) }
                }
                val infoTitle = ppvPackage.info_link?.label
                // The label is chosen in this order: override label, then info label, then the
                // buy_now string. For example, a blank override and an info label of "Details"
                // give "Details" and keep the click listener. If both are blank, the buy_now text
                // is used.
                val title = when {
                    !overriddenButtonTitle.isNullOrBlank() -> overriddenButtonTitle
                    !infoTitle.isNullOrBlank() -> infoTitle
                    else -> context.getString(R.string.buy_now)
                }
                buttonText.text = title
                // Purchased rows show the purchased marker and hide both the buy button and the
                // large price.
                purchased.isVisible = payPerViewItem.purchased
                buyButton.isGone = payPerViewItem.purchased
                if (!overriddenButtonTitle.isNullOrBlank()) {
                    buyButton.setCardBackgroundColor(root.context.getColor(R.color.gray))
                }
                priceTextLarge.isGone = payPerViewItem.purchased
                priceTextLarge.text =
                    context.getString(R.string.only_text_price, ppvPackage.cloudpay?.AmountFormatted ?: "")
            }
            // HtmlCompat in compact mode is used only on Android 7 and up with a non-null desc.
            // Every other case goes through the older Html.fromHtml overload.
            binding.description.text = if (isAtLeastAndroid7() && ppvPackage.desc != null) {
                HtmlCompat.fromHtml(ppvPackage.desc, HtmlCompat.FROM_HTML_MODE_COMPACT, null, null)
            } else {
                Html.fromHtml(ppvPackage.desc, null, null)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemPpvPackageBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        // Each holder gets the adapter's listener, so a tap reports the PayPerViewItem bound to
        // that holder.
        return ViewHolder(binding = binding, clickListener = clickListener)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // getItem reads from the list last submitted to ListAdapter, so rows change only through
        // submitList.
        holder.bind(getItem(position))
    }
}
