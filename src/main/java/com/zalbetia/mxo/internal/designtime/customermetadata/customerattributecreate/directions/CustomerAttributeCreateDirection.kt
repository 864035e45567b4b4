/*
 * Names, as one shared object, the fragment class that the customer attribute create screen opens
 * with, together with its tag and its title string resource, and passes no arguments.
 */
package com.zalbetia.mxo.internal.designtime.customermetadata.customerattributecreate.directions

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.zalbetia.mxo.internal.designtime.R
import com.zalbetia.mxo.internal.designtime.customermetadata.customerattributecreate.ui.CustomerAttributeCreateScopeFragment
import com.zalbetia.mxo.internal.ui.components.navigation.NavigationDirection

/**
 * Navigation direction for the customer attribute create screen.
 */
object CustomerAttributeCreateDirection : NavigationDirection() {
    override val fragment: Class<out Fragment> = CustomerAttributeCreateScopeFragment::class.java
    override val tag: String = "CustomerAttributeCreateFragment"
    override val titleId: Int = R.string.th_data_type
    /**
     * No bundle is supplied, so the fragment gets no launch arguments from this direction.
     */
    override val arguments: Bundle? = null
}
