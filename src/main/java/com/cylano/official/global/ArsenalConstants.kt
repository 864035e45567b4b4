/*
 * Central holder for the app's fixed values, all of them compile-time constants, enums or one
 * read-only map. It groups service endpoints and request header names, the remote-config feature
 * keys and their fallbacks, analytics event and user-attribute names, reaction emoji, wallet
 * identifiers and profile action labels. Code elsewhere reads these by name, so changing a value
 * here changes it everywhere it is used.
 */
package com.cylano.official.global

object ArsenalConstants {
    const val HEADER_COMMENT_ID = "&^%#@^%*(&^%@#%$#&^%^$#"
    const val GOOGLE_PLAY_APP_LINK = "https://play.google.com/store/apps/details?id=com.cylano.official"
    const val ARSENAL_DOT_COM = "https://www.club.example"
    const val ARSENAL_TEAM_NAME = "Arsenal"
    const val ARSENAL_PAY_PER_VIEW_API_URL = "https://payments.example"
    const val ARSENAL_TYPE_SENSE_SEARCH_API_URL = "https://search.example"

    /**
     * Notification channel ids are Strings on Android, so this numeric-looking id is kept as text.
     */
    const val ARSENAL_NEW_CONTENT_NOTIFICATION_CHANNEL_ID = "254"

    /**
     * These hold header names, not header values: one names the x-api-token header and the other
     * the standard Authorization header.
     */
    const val ZALVENIA_AUTH = "x-api-token"
    const val AUTHORIZATION = "Authorization"

    /**
     * The link already carries its utm query string, so it is opened as it stands, with nothing
     * appended.
     */
    const val PVV_PACKAGES = "https://www.club.example/ppv-packages?utm_source=clubapp&utm_medium=fixturecard&utm_campaign=ppv"

    // Remote config keys
    const val KEY_REMOTE_CONFIG_FEATURE_SEARCH = "android_feature_search"
    const val KEY_REMOTE_CONFIG_FEATURE_CHAT = "android_feature_chat"
    const val KEY_REMOTE_CONFIG_FEATURE_REACTIONS = "android_feature_reactions"
    const val KEY_REMOTE_CONFIG_FEATURE_COMMENTS = "android_feature_comments"
    const val KEY_REMOTE_CONFIG_FEATURE_TTS = "android_feature_tts"
    const val KEY_REMOTE_CONFIG_FEATURE_DIGITAL_TICKET = "android_feature_eticketing"
    const val KEY_REMOTE_CONFIG_FEATURE_CHANTS = "android_feature_chants"

    /**
     * Not const, because a Map cannot be a compile-time constant. It gives each of the seven
     * feature keys above a default of false, so every feature stays off until remote config says
     * otherwise. A key added above but left out here has no default.
     */
    val defaultRemoteConfigValues: Map<String, Boolean> = mapOf(
        KEY_REMOTE_CONFIG_FEATURE_CHAT to false,
        KEY_REMOTE_CONFIG_FEATURE_COMMENTS to false,
        KEY_REMOTE_CONFIG_FEATURE_REACTIONS to false,
        KEY_REMOTE_CONFIG_FEATURE_DIGITAL_TICKET to false,
        KEY_REMOTE_CONFIG_FEATURE_SEARCH to false,
        KEY_REMOTE_CONFIG_FEATURE_TTS to false,
        KEY_REMOTE_CONFIG_FEATURE_CHANTS to false
    )

    /**
     * Each enum constant carries the dotted event string in value; the constant's own name is only
     * a Kotlin handle.
     */
    enum class SwrveEventName(val value: String) {
        alertsPageView("alerts.page_view"),
        overflowSettings("overflow.settings_view"),
        overflowPage("overflow.page_view"),
        matchesHome("matches.home_view"),
        matchesFixture("matches.fixtures_view"),
        newsHome("news.home_view"),
        homepage("homepage.view"),
        partnerBannerClick("partnerbanner.click"),
        storeHome("store.home_view"),
        videoHome("video.home_view"),
    }

    /**
     * The value strings are attribute names, spaces included, and are paired with the strings in
     * DynamicVariableValue.
     */
    enum class DynamicVariable(val value: String) {
        MEMBERSHIP("membership"),
        FAVORITE_TEAM("Favourite team"),
    }

    @Suppress("unused")
    enum class DynamicVariableValue(val value: String) {
        //Membership
        membershipAnonymous("Anonymous"),
        membershipFree("Known (free)"),
        membershipPaid("Known (paid)"),
        //Favourite Team
        favouriteTeamAcademy("academy"),
        favouriteTeamMen("men"),
        favouriteTeamAll("all"),
        favouriteTeamWomen("women"),
        //Undefined
        undefined("undefined"),
        //Unknown
        unknown("unknown")
    }

    /**
     * Stored as UTF-16 escape sequences, so a single emoji may span several Kotlin chars.
     */
    const val FIRE_EMOJI = "\uD83D\uDD25"
    const val HEART_EMOJI = "\u2764\uFE0F"
    const val CELEBRATE_EMOJI = "\uD83D\uDC4F"
    const val LIGHT_BULB_EMOJI = "\uD83D\uDCA1"
    const val LIKE = "\uD83D\uDC4D"
    const val SAD_EMOJI = "\uD83D\uDE14"

    //Google Wallet Constants
    const val GOOGLE_WALLET_ISSUER_ID = "GOOGLE_WALLET_ISSUER_ID_PLACEHOLDER"
    /**
     * Built by a string template over another const, which keeps it a compile-time constant: the
     * class id is the issuer id followed by ".DigitalEventTicket8".
     */
    const val GOOGLE_WALLET_CLASS_ID = "$GOOGLE_WALLET_ISSUER_ID.DigitalEventTicket8"
    const val GOOGLE_WALLET_ACTION = "savetowallet"
    const val GOOGLE_WALLET = "google"

    /**
     * Plain readable labels with spaces, unlike the dotted SwrveEventName values.
     */
    const val profileEditPage = "Profile Edit Page"
    const val profileSave = "Save Profile"
    const val profileChangeAvatar = "Profile Change Avatar"
    const val ProfileEditFavoriteTeam = "Profile Edit Favorite Team"
    const val profileEditMembership = "Profile Edit Membership"
}
