/*
 * Names, as one shared object, the fragment class that the customer attributes list screen opens
 * with, together with its tag and its title string resource, and passes no arguments.
 */
package com.zalbetia.mxo.internal.designtime.customermetadata.customerattributeslist.directions

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.zalbetia.mxo.internal.designtime.R
import com.zalbetia.mxo.internal.designtime.customermetadata.customerattributeslist.ui.CustomerAttributesListScopeFragment
import com.zalbetia.mxo.internal.ui.components.navigation.NavigationDirection

/**
 * Navigation direction for the customer attributes list screen.
 */
object CustomerAttributesListDirection : NavigationDirection() {
    override val fragment: Class<out Fragment> = CustomerAttributesListScopeFragment::class.java
    override val tag: String = "CustomerAttributesListFragment"
    override val titleId: Int = R.string.th_data_attribute
    /**
     * Null means this direction gives the list fragment no launch bundle.
     */
    override val arguments: Bundle? = null
}
