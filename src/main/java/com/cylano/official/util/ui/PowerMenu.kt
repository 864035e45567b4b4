package com.cylano.official.util.ui

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.View
import android.widget.Toast

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner

import com.cylano.official.R
import com.cylano.official.util.extensions.dimenToPixels
import com.cylano.official.util.extensions.getColorCompat
import com.cylano.official.util.extensions.getDrawableCompat
import com.skydoves.powermenu.MenuAnimation
import com.skydoves.powermenu.PowerMenu
import com.skydoves.powermenu.PowerMenuItem

import timber.log.Timber

/**
 * Helper method to display the animated menus across the application.
 *
 * @param context: Current context of wherever this menu is instantiated
 * @param labels: List of item labels to show in the menu
 * @param icons: List of item drawable icons to be shown
 * @param selectedItem: Index of the selected item in the list
 * @param anchorView: The UI view under which the drop down menu should be shown
 * @param selectedItemTint: color to be used while tinting the selected item menu
 * @param onClickListener: Function with two parameters: position and item which provides
 *                         information about the pressed button
 */

fun showFilterMenu(
    context: Context,
    lifecycleOwner: LifecycleOwner,
    labels: List<String>,
    icons: List<Int> = listOf(),
    @ColorRes iconTint: Int = R.color.transparent,
    anchorView: View,
    selectedItem: Int? = null,
    @ColorRes selectedItemTint : Int = R.color.primaryRedDark,
    typeFace: Typeface,
    textGravity: Int = Gravity.START,
    smallWidth: Boolean = false,
    onClickListener: (position: Int, item: PowerMenuItem) -> Unit): PowerMenu? {

    // Any failure while building or showing the menu is logged, shown as a toast, and the function
    // returns null.
    val filterMenuFailedStatement = { error: Throwable ->
        Timber.e(error)
        Toast.makeText(context, context.getString(R.string.error_filter_menu), Toast.LENGTH_LONG).show()
    }

    val powerMenu: PowerMenu? = runCatching{
        val filterMenuItems = labels.mapIndexed{ index, labelItem ->
            if(icons.isNotEmpty()) {
                // Missing icons fall back to an empty icon, so every row keeps the same text
                // alignment when only some icons are given.
                val icon = if(icons.getOrNull(index) != null) icons[index] else R.drawable.empty_icon
                var iconColor = R.color.transparent
                // iconTint acts only as an on/off switch: any non-transparent value tints the
                // selected icon white and the others primaryBlue.
                if (iconTint != R.color.transparent) {
                    iconColor =  if (selectedItem != null && index == selectedItem)  R.color.white  else R.color.primaryBlue
                }
                val drawable: Drawable? = context.getDrawableCompat(icon)
                drawable?.setColorFilter(context.getColorCompat(iconColor), PorterDuff.Mode.SRC_ATOP)
                // A null or out-of-range selectedItem leaves every item unselected.
                PowerMenuItem(labelItem,  selectedItem?.let { index == it} ?: false, icon = drawable)
            }
            else{
                PowerMenuItem(labelItem,  selectedItem?.let { index == it} ?: false)
            }
        }
        PowerMenu.Builder(context).apply {
            setFocusable(true)
            addItemList(filterMenuItems)
            setAnimation(MenuAnimation.DROP_DOWN)
            setMenuRadius(context.dimenToPixels((R.dimen.margin_smallest)).toFloat())
            setMenuShadow(2f)
            setTextSize(15)
            setWidth(context.dimenToPixels(if(smallWidth) R.dimen.drop_down_menu_width_small else R.dimen.drop_down_menu_width))
            setTextTypeface(typeFace)
            setTextColor(context.getColorCompat(R.color.primaryBlue))
            setTextGravity(textGravity)
            setSelectedTextColor(context.getColorCompat(R.color.white))
            setIconSize(18)
            setIconPadding(0)
            setDivider(ColorDrawable(context.getColorCompat(R.color.black10)))
            setDividerHeight(context.dimenToPixels(R.dimen.divider_height))
            setIsMaterial(true)
            setSelectedMenuColor(context.getColorCompat(selectedItemTint))
            // The callback runs even for a negative position; that case is logged afterwards.
            setOnMenuItemClickListener { position, item ->
                onClickListener(position, item)
                if(position < 0) {
                    Timber.e(Throwable("showFilterMenu"), "position in filter menu is incorrect")
                }
            }
            // Ties the popup to the owner's lifecycle so it is not left showing after that owner
            // is destroyed.
            setLifecycleOwner(lifecycleOwner)
            setAutoDismiss(true)
            setShowBackground(false)
        }.build().apply {
            // These are set on the built list view because the builder calls above do not cover
            // them.
            listView.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
            listView.foreground = ContextCompat.getDrawable(context, R.drawable.foreground_filter_menu)
            showAsDropDown(anchorView)
        }
    }.getOrElse {
        filterMenuFailedStatement(it)
        null
    }

    return powerMenu
}
