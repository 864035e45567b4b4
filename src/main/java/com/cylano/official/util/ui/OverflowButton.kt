/*
 * Builds a settings row from an inflated binding with a title, a description, a status icon, an
 * arrow and a toggle switch. Each part is shown or hidden from styled XML attributes when the view
 * is constructed. The properties read and write the bound child views directly, so setting text or
 * a description also makes that view visible. Click listeners set on the row are wrapped, so the
 * switch toggles first and the caller's listener runs after it.
 */
package com.cylano.official.util.ui

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.cylano.official.R
import com.cylano.official.databinding.LayoutOverflowButtonBinding
import com.cylano.official.util.extensions.gone
import com.cylano.official.util.extensions.visible

/**
 * This class is a custom view specifically made for all standard/overflow buttons in
 * Settings and Profile pages
 */
class OverflowButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Assigned in init by inflating the layout into this view, and every property below reads or
     * writes the child views through it.
     */
    var binding: LayoutOverflowButtonBinding

    /**
     * Reads and writes the switch state whether or not the switch is visible, because hasSwitch
     * only controls its visibility.
     */
    var isChecked : Boolean
        get() = binding.actionSwitch.isChecked
        set(value) { binding.actionSwitch.isChecked = value }

    var text : String
        get() = binding.buttonTitle.text.toString()
        set(value) {
            binding.buttonTitle.text = value
            binding.buttonTitle.visible()
        }

    var description: String
        get() = binding.buttonDescription.text.toString()
        set(value) {
            binding.buttonDescription.text = value
            binding.buttonDescription.visible()
        }

    /**
     * Reports true only when the switch visibility is VISIBLE; assigning false calls gone() on the
     * switch.
     */
    var hasSwitch : Boolean
        get() = binding.actionSwitch.visibility == View.VISIBLE
        set(value) {
            when {
                value -> binding.actionSwitch.visible()
                else -> binding.actionSwitch.gone()
            }
        }

    init{
        binding = LayoutOverflowButtonBinding.inflate(LayoutInflater.from(context), this, true)

        // The indices 0 to 4 passed to the getters below index into this styleable array, which is
        // recycled only after every read is done.
        val attributes = context.theme.obtainStyledAttributes(attrs, R.styleable.OverflowButton, 0, 0)

        // Main title
        val titleResId = attributes.getResourceId(1, 0)
        // A resource id of 0 means the attribute was not set, so the title is hidden instead of
        // shown empty.
        if (titleResId == 0){
            binding.buttonTitle.gone()
        }
        else {
            binding.buttonTitle.text = resources.getString(titleResId)
            binding.buttonTitle.visible()
        }

        // Description
        val descriptionResId = attributes.getResourceId(0, 0)
        if (descriptionResId == 0){
            binding.buttonDescription.gone()
        }
        else {
            binding.buttonDescription.text = resources.getString(descriptionResId)
            binding.buttonDescription.visible()
        }

        // Status Icon
        val iconResId = attributes.getResourceId(4, 0)
        if (iconResId == 0){
            binding.statusIcon.gone()
        }
        else {
            binding.statusIcon.setImageResource(iconResId)
            binding.statusIcon.visible()
        }

        // Button Arrow
        val shouldShowArrow = attributes.getBoolean(2, false)
        when{
            shouldShowArrow-> {
                binding.actionNext.visible()
            }
            else -> { binding.actionNext.gone() }
        }

        // Toggle Switch
        val shouldShowSwitch = attributes.getBoolean(3, false)
        when{
            shouldShowSwitch-> {
                binding.actionSwitch.visible()
            }
            else -> { binding.actionSwitch.gone() }
        }

        // Read the button background based on the selected theme
        val typedValue = TypedValue()
        // Passing true resolves references, so typedValue.resourceId holds a drawable resource
        // that setBackgroundResource can use.
        context.theme.resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true)
        binding.arsenalButtonContainer.setBackgroundResource(typedValue.resourceId)

        attributes.recycle()
    }

    /**
     * Because of this wrapping, even a null listener installs a click handler, so tapping the row
     * still flips the switch.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        // Below logic ensures that both the parent as well as toggle switch toggles
        super.setOnClickListener(ToggleOnClickListener(l))
    }

    inner class ToggleOnClickListener(private val mParentListener: OnClickListener?) : OnClickListener {
        override fun onClick(view: View) {
            binding.actionSwitch?.toggle()

            // The switch toggles before this call, so isChecked already holds the new state inside
            // the caller's callback.
            if (mParentListener != null) {
                // delegate the event to the parent listener
                mParentListener.onClick(view)
            }
        }

    }

}
