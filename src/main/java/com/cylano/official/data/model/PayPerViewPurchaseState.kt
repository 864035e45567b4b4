/*
 * Three purchase states for pay-per-view: loading, not purchased, or purchased.
 */
package com.cylano.official.data.model

enum class PayPerViewPurchaseState {
    LOADING,
    NOT_PURCHASED,
    PURCHASED
}
