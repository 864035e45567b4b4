/*
 * Shows account menu items in a RecyclerView, where each row is either a clickable image or a text
 * button with icons. The adapter keeps its own list, which setData appends to or replaces before
 * redrawing every row. Each row passes its clicks to the listener the fragment supplies. Holders
 * are recycled, so bind resets in one branch what the other branch may have set.
 */
package com.cylano.official.menu

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.cylano.official.R
import com.cylano.official.data.model.AccountMenuItem
import com.cylano.official.databinding.ItemOverflowBinding
import com.cylano.official.util.extensions.gone
import com.cylano.official.util.extensions.loadImage
import com.cylano.official.util.extensions.visible

class MenuAdapter(listener: MenuFragment.OnItemSelectedListener) :
    RecyclerView.Adapter<MenuAdapter.MenuItemViewHolder>() {

    private val menuItems: MutableList<AccountMenuItem> = mutableListOf()
    private val mlistener: MenuFragment.OnItemSelectedListener

    init {
        this.mlistener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuItemViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemOverflowBinding.inflate(inflater, parent, false)
        return MenuItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MenuItemViewHolder, position: Int) {
        val menuItem = menuItems[position]
        holder.bind(menuItem, mlistener)
    }

    override fun getItemCount() = menuItems.size

    /**
     * Appends to the list, or replaces it when clearList is true; e.g. items [A,B] plus data [C]
     * give [A,B,C], or [C] if cleared. Duplicates are kept.
     */
    fun setData(data: List<AccountMenuItem>, clearList: Boolean = false) {
        if (clearList) menuItems.clear()
        for (menuItem in data) {
            menuItems.add(menuItem)
        }
        notifyDataSetChanged()
    }

    class MenuItemViewHolder(val binding: ItemOverflowBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(menuItem: AccountMenuItem, clickListener: MenuFragment.OnItemSelectedListener) {
            // Only the exact string "image" selects the image row; every other link_type gets the
            // button row.
            if (menuItem.link_type == "image") {
                binding.itemImage.visible()
                binding.itemImage.loadImage(menuItem.image)
                // A recycled holder may still carry a button row's title, icons and listener, so
                // they are cleared here.
                binding.itemButton.text = ""
                binding.itemButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                binding.itemButton.setOnClickListener(null)
                binding.itemImage.setOnClickListener { clickListener.onOverflowItemSelected(menuItem) }
            } else {
                binding.itemImage.gone()
                binding.itemButton.setOnClickListener { clickListener.onOverflowItemSelected(menuItem) }
                binding.itemButton.text = menuItem.title
                if (menuItem.type != API_OVERFLOW_ITEM) {
                    val context = binding.root.context
                    // getIdentifier returns 0 when no drawable has that name, which leaves the
                    // start icon empty while the chevron still shows.
                    val drawableRes = context.resources.getIdentifier(menuItem.icon, "drawable", context.packageName)
                    val chevron = context.resources.getIdentifier("ic_chevron_right_black", "drawable", context.packageName)
                    binding.itemButton.setCompoundDrawablesWithIntrinsicBounds(drawableRes, 0, chevron, 0)
                } else {
                    // For API_OVERFLOW_ITEM the icon goes to loadImage rather than being resolved
                    // as a packaged resource, along with the chevron and the screen density.
                    val drawable = ContextCompat.getDrawable(binding.root.context, R.drawable.ic_chevron_right_black)
                    val density = binding.root.context.resources.displayMetrics.density

                    binding.itemButton.loadImage(menuItem.icon, drawable, density)
                }
            }
        }
    }
}
