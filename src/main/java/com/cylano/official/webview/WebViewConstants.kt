/*
 * Fixed destinations for the in-app browser. Some are plain URL strings, and the rest are Pairs
 * whose first value is the title shown on screen and whose second is the URL, in the order
 * loadWebView takes them. Most URLs carry utm query parameters. utm_source names the app,
 * utm_medium names the placement, such as profile_dm or appoverflowandroid, and utm_campaign is
 * sometimes added. The same site can appear more than once with different parameters depending on
 * where the link is shown.
 */
package com.cylano.official.webview

object WebViewConstants {
    /**
     * Shop link with the profile placement, unlike ARSENAL_RETAIL, which points at the same shop
     * with the menu-bar placement.
     */
    val SHOP_URL =
        "https://shop.club.example/?utm_source=clubapp&utm_medium=profile_dm&utm_campaign=ClubOnlineShopping"

    val HOSPITALITY_URL =
        "https://hospitality.club.example/PlatinumMembership/?utm_source=clubapp&utm_medium=profile_dm"

    val BECOME_MEMBER_URL =
        "https://www.club.example/membership?utm_source=clubapp&utm_medium=profile_dm&utm_campaign=referral"

    val MY_ARSENAL_REWARDS_URL =
        "https://www.club.example/myclubrewards?utm_source=clubapp&utm_medium=profile_dm&utm_campaign=referral"

    /**
     * Login page reached with no tracking query parameters at all.
     */
    val TICKET_MASTER_PROFILE_URL =
        "https://tickets.club.example/club/Authentication/Login"

    // Title and URL pairs
    val ARSENAL_PRDOCUTS = Pair(
        "Products",
        "?utm_source=clubapp&utm_medium=homepagewidget&utm_campaign=ClubOnlineShopping",
    )

    val ARSENAL_RETAIL = Pair(
        "Retail",
        "https://shop.club.example?utm_source=clubapp&utm_medium=appmenubar_Android&utm_campaign=ClubOnlineShopping",
    )

    /**
     * Pairs from here through ARSENAL_JUNIOR_GUNNERS share the appoverflowandroid medium, and the
     * concierge pairs that follow use Android.
     */
    val ARSENAL_TICKETS = Pair(
        "Tickets",
        "https://tickets.club.example/club/?utm_source=clubapp&utm_medium=appoverflowandroid",
    )

    val ARSENAL_MEMBERSHIP = Pair(
        "Membership",
        "https://www.club.example/membership?utm_source=clubapp&utm_medium=appoverflowandroid&utm_campaign=membership",
    )

    val ARSENAL_JUNIOR_GUNNERS = Pair(
        "Junior Gunners",
        "https://www.club.example/juniorgunners?utm_source=clubapp&utm_medium=appoverflowandroid&utm_campaign=JG",
    )

    val ARSENAL_MATCHDAY_EXPERIENCE = Pair(
        "Matchday Experiences ", "https://concierge.club.example/matchday-hospitality?utm_source=clubapp&utm_medium=Android")

    val ARSENAL_PLATINUM_MEMBERSHIP = Pair(
        "Platinum Membership",
        "https://concierge.club.example/platinummembership?utm_source=clubapp&utm_medium=Android")

    val ARSENAL_AVENELL_CLUB = Pair(
        "The Avenell Club", "https://concierge.club.example/avenell-club?utm_source=clubapp&utm_medium=Android")

    val ARSENAL_EXECUTIVE_BOXES = Pair(
        "Executive Boxes",
        "https://concierge.club.example/seasonal-executive-boxes?utm_source=clubapp&utm_medium=Android"
    )
}
