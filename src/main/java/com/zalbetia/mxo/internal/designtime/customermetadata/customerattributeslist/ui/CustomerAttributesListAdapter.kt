/*
 * Shows customer attributes as checkable rows in a RecyclerView and reports a tapped row through
 * the selection callback. The adapter keeps its own copy of the list and the selected attribute,
 * and binding checks the row whose attribute equals the selection. On a tap, the previously tapped
 * row is refreshed so its check mark is redrawn, and the tapped holder is remembered for the next
 * tap. Replacing the list or the selection redraws every row.
 */
package com.zalbetia.mxo.internal.designtime.customermetadata.customerattributeslist.ui

import android.content.Context
import android.view.MotionEvent
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zalbetia.mxo.internal.designtime.R
import com.zalbetia.mxo.internal.designtime.customermetadata.CustomerAttribute
import com.zalbetia.mxo.internal.designtime.customermetadata.getFontIconData
import com.zalbetia.mxo.internal.logging.Logger
import com.zalbetia.mxo.internal.services.ServiceLocator
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyCommon
import com.zalbetia.mxo.internal.ui.inflateWithSdkTheme
import com.zalbetia.mxo.internal.ui.text.withSdkKeyIconAppended
import com.zalbetia.mxo.internal.ui.viewholders.ListItemCheckable
import com.zalbetia.mxo.internal.ui.views.FontIconPosition

import java.lang.ref.WeakReference

internal class CustomerAttributesListAdapter(
    context: Context,
    private var showCustomerAttributeTypeIcon: Boolean = true,
    private val onCustomerAttributeSelected: (CustomerAttribute) -> Unit = {},
) : RecyclerView.Adapter<ListItemCheckable>() {
    // Held weakly so the adapter does not keep the context alive; once it is collected, key
    // attributes are shown without the key icon.
    private val weakContext = WeakReference(context)

    private var _customerAttributes: List<CustomerAttribute> = emptyList()
    // Reads and writes both copy the list, so later changes to the caller's list do not reach the
    // rows. Setting the list drops lastHolder, because that holder belonged to the old rows.
    var customerAttributes: List<CustomerAttribute>
        get() = _customerAttributes.toList()
        set(value) {
            _customerAttributes = value.toList()
            lastHolder = null
            notifyDataSetChanged()
        }

    private var selectedCustomerAttribute: CustomerAttribute? = null

    // Redraws every row so the check mark follows the new selection; the selection callback is not
    // called.
    fun setSelectedCustomerAttribute(selected: CustomerAttribute?) {
        selectedCustomerAttribute = selected
        notifyDataSetChanged()
    }

    // Holder of the last tapped row; the next tap refreshes it so its check state is redrawn
    // against the new selection.
    private var lastHolder: ListItemCheckable? = null

    // The layout id doubles as the view type, so onCreateViewHolder inflates it directly, and all
    // rows share this one type.
    override fun getItemViewType(position: Int) = R.layout.th_view_list_item_checkable

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ListItemCheckable {
        val context = parent.context
        val view = inflateWithSdkTheme(context, viewType, parent, false)

        return ListItemCheckable(view)
    }

    override fun getItemCount() = customerAttributes.count()

    override fun onBindViewHolder(
        holder: ListItemCheckable,
        position: Int,
    ) {
        try {
            val customerAttribute = customerAttributes[position]
            val customerAttributeName = customerAttribute.name?.rawValue

            // Rows with a null or empty name get no icon or listeners, and their text and check
            // state are cleared.
            if (!customerAttributeName.isNullOrEmpty()) {
                if (showCustomerAttributeTypeIcon) {
                    val (iconTextResId, iconColorResId) = customerAttribute.type.getFontIconData()

                    holder.checkable.setFontIcon(
                        FontIconPosition.RIGHT,
                        iconTextResId,
                        iconColorResId,
                    )
                }

                val customerAttributeDisplayText = customerAttribute.name?.rawValue ?: ""
                val context = weakContext.get()

                if (customerAttribute.isKey() && context != null) {
                    holder.checkable.setText(customerAttributeDisplayText.withSdkKeyIconAppended(context))
                } else {
                    holder.checkable.setText(customerAttributeDisplayText)
                }

                holder.checkable.setChecked(selectedCustomerAttribute == customerAttribute)

                // Returning false lets the view still handle the touch. On ACTION_UP, performClick
                // runs and the view gets a cancel instead, so it does not click again.
                holder.checkable.setOnTouchListener { v, event ->
                    if (event.action == MotionEvent.ACTION_UP) {
                        v.performClick()
                        // The cancel is a copy of the up event, so the original event is left
                        // unchanged; recycle returns the copy to the pool.
                        val cancel = MotionEvent.obtain(event)
                        cancel.action = MotionEvent.ACTION_CANCEL
                        v.onTouchEvent(cancel)
                        cancel.recycle()
                        return@setOnTouchListener true
                    }

                    false
                }

                holder.checkable.setOnClickListener {
                    try {
                        selectedCustomerAttribute = customerAttribute
                        onCustomerAttributeSelected(customerAttribute)

                        // Refreshes the earlier tapped row so it rebinds against the new
                        // selection. On the first tap lastHolder is null, so nothing is refreshed.
                        lastHolder?.run {
                            notifyItemChanged(adapterPosition)
                        }
                        lastHolder = holder
                    } catch (e: Exception) {
                        // Uses the logger registered with the service locator, and falls back to
                        // Logger itself when there is no locator, no entry, or an entry that is
                        // not a Logger.
                        val logger = ServiceLocator.getInstance()?.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger
                        logger.error(e)
                    }
                }
            } else {
                // Holders are reused, so a holder that last showed a named row would otherwise
                // keep its old text, check state and listeners.
                holder.checkable.setText("")
                holder.checkable.setChecked(false)
                holder.checkable.setOnTouchListener(null)
                holder.checkable.setOnClickListener(null)
            }
        } catch (e: Exception) {
            val logger = ServiceLocator.getInstance()?.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger
            logger.error(e)
        }
    }
}
