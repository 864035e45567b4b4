/*
 * Three membership kinds, PAID, DIGITAL and EMPTY, with no attached data.
 */
package com.cylano.official.data.model

enum class MembershipType {
    PAID,
    DIGITAL,
    EMPTY
}
