package com.zalbetia.mxo.internal.designtime.customermetadata.customerattributecreate.state

import com.zalbetia.mxo.internal.designtime.customermetadata.CustomerAttribute

/**
 * Data class representing the state for CustomerAttributeCreateState.
 */
data class CustomerAttributeCreateState(
    val customerAttributeToCreate: CustomerAttribute? = null
)
