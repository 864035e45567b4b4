/*
 * Holds the loaded attributes, the name typed as a filter and the chosen attribute; each field
 * defaults to null.
 */
package com.zalbetia.mxo.internal.designtime.customermetadata.customerattributeslist.state

import com.zalbetia.mxo.internal.Name
import com.zalbetia.mxo.internal.designtime.customermetadata.CustomerAttribute

data class CustomerAttributesListState(
    val customerAttributes: List<CustomerAttribute>? = null,
    val displayFilterByName: Name? = null,
    val selectedCustomerAttribute: CustomerAttribute? = null,
)
