package com.zalbetia.mxo.internal.designtime.customermetadata.customerattributecreate.state

import com.zalbetia.mxo.internal.designtime.customermetadata.CustomerAttribute

/**
 * Sealed class containing all the actions which can be applied to the customer attribute create state.
 */
sealed class CustomerAttributeCreateAction {
    /**
     * Updates the [CustomerAttribute] to create.
     */
    data class UpdateCustomerAttributeToCreate(val customerAttribute: CustomerAttribute?) :
        CustomerAttributeCreateAction()

    /** Reset the state to the initial state. */
    object ClearState : CustomerAttributeCreateAction()
}
