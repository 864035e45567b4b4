package com.zalbetia.mxo.internal.designtime.customermetadata.customerattributeslist.state

import com.zalbetia.mxo.internal.Name
import com.zalbetia.mxo.internal.designtime.customermetadata.CustomerAttribute

/**
 * Sealed class containing all the actions which can be applied to customer attributes state.
 */
sealed class CustomerAttributesListAction {
    /**
     * Updates [Name] applied for filtering the customer attributes list.
     */
    data class UpdateFilterByName internal constructor(val name: Name?) : CustomerAttributesListAction()

    /**
     * Updates selected [CustomerAttribute].
     */
    data class UpdateSelectedCustomerAttribute(val customerAttribute: CustomerAttribute?) :
        CustomerAttributesListAction()

    /**
     * Updates list of [CustomerAttribute] available.
     */
    data class UpdateCustomerAttributes(val customerAttributes: List<CustomerAttribute>) :
        CustomerAttributesListAction()

    /** Reset the state to the initial state. */
    object ClearState : CustomerAttributesListAction()
}
