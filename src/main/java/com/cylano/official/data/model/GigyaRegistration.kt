/*
 * Maps free-text membership labels to MembershipType and defines fixed label strings for matching.
 */
package com.cylano.official.data.model

const val GIGYA_SOURCE = "AA"
const val memberDigital = "Digital member"
const val memberPaid = "Member"
const val memberDigitalAlternative = "DM"
const val memberDigitalAlternative2 = "digitalmember"

/**
 * Compares case-insensitively, so "dm" or "DIGITAL MEMBER" gives DIGITAL; null never equals a
 * label and falls to EMPTY.
 */
fun mapMemberShipToEnum(type: String?): MembershipType {
    return when {
        type?.lowercase() == memberPaid.lowercase() -> MembershipType.PAID
        type?.lowercase() == memberDigital.lowercase() ||
                type?.lowercase() == memberDigitalAlternative.lowercase() ||
                type?.lowercase() == memberDigitalAlternative2 -> {
            MembershipType.DIGITAL
        }
        else -> MembershipType.EMPTY
    }
}

/**
 * Uppercase club and tier labels, not used by the mapper above.
 */
const val AVENELL_CLUB = "THE AVENELL CLUB"
const val DIAMOND_CLUB = "DIAMOND CLUB"
const val CANNON = "CANNON"
const val EXECUTIVE_BOX = "EXECUTIVE BOX"
const val SILVER_SENIOR = "SILVER SENIOR CITIZEN"
const val JUNIOR_GUNNER = "JUNIOR GUNNER"
const val GOLD = "GOLD"
const val PURPLE = "PURPLE"
const val RED = "RED"
const val SILVER = "SILVER"
const val PLATINUM = "PLATINUM"
