/*
 * Builds the view data for the customer attributes list screen from the app state, using chained
 * selectors. A root selector picks the list state, which may be null. The raw list, the name
 * filter and the selection are read from that state. The list is sorted by name regardless of
 * case, and the display list applies the filter to that sorted list. The submit flag depends only
 * on whether an attribute is selected.
 */
package com.zalbetia.mxo.internal.designtime.customermetadata.customerattributeslist.state

import com.zalbetia.mxo.internal.Name
import com.zalbetia.mxo.internal.designtime.customermetadata.CustomerAttribute
import com.zalbetia.mxo.internal.state.QuatatoState
import com.zalbetia.mxo.internal.state.reselect.Selector
import com.zalbetia.mxo.internal.state.reselect.safe.createSafeSelector
import com.zalbetia.mxo.internal.state.reselect.unsafe.createUnsafeSelector

private val root =
    Selector<QuatatoState, CustomerAttributesListState?> {
        it.customerAttributesListState
    }

/**
 * A null attribute list becomes an empty list, so later selectors never see null.
 */
val selectCustomerAttributesList: Selector<QuatatoState, List<CustomerAttribute>> =
    createSafeSelector(root) { state -> state.customerAttributes ?: emptyList() }

val selectCustomerAttributesListFilterByName: Selector<QuatatoState, Name?> =
    createUnsafeSelector(root) { state -> state?.displayFilterByName }

val selectCustomerAttributesListSelectedCustomerAttribute: Selector<QuatatoState, CustomerAttribute?> =
    createUnsafeSelector(root) { state -> state?.selectedCustomerAttribute }

/**
 * Sorts by lowercased name, and compareValues puts null names first: names "beta", null and
 * "Alpha" end up in the order null, "Alpha", "beta".
 */
val customerAttributesListSorted: Selector<QuatatoState, List<CustomerAttribute>> =
    createSafeSelector(selectCustomerAttributesList) { customerAttributeList ->
        customerAttributeList.sortedWith(
            Comparator { first, second ->
                compareValues(first.name?.rawValue?.lowercase(), second.name?.rawValue?.lowercase())
            }
        )
    }

/**
 * Keeps only names that contain the filter as a substring, ignoring case, so filter "ph" keeps
 * "Phone" and "homePhone". A null or empty filter returns the sorted list unchanged. When a filter
 * is set, attributes without a name are dropped.
 */
val customerAttributesListDisplay: Selector<QuatatoState, List<CustomerAttribute>> =
    createSafeSelector(customerAttributesListSorted, selectCustomerAttributesListFilterByName) { customerAttributeList, filter ->
        val filterLowerCase = filter?.rawValue?.lowercase()

        when {
            customerAttributeList.isEmpty() -> customerAttributeList
            filterLowerCase.isNullOrEmpty() -> customerAttributeList
            else -> {
                customerAttributeList
                    .filter { customerAttribute ->
                        customerAttribute.name?.rawValue?.lowercase()?.contains(filterLowerCase) ?: false
                    }.sortedWith(
                        Comparator { first, second ->
                            compareValues(first.name?.rawValue?.lowercase(), second.name?.rawValue?.lowercase())
                        }
                    )
            }
        }
    }

val customerAttributesListSubmitEnabled: Selector<QuatatoState, Boolean> =
    createSafeSelector(selectCustomerAttributesListSelectedCustomerAttribute) { selected -> selected != null }
