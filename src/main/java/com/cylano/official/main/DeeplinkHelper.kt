/*
 * Groups shared string constants in a companion object, reached without an instance, for key names
 * such as pageId, page names such as news or matchcentre, and id keys.
 */
package com.cylano.official.main

class DeeplinkHelper {
    companion object {
        const val pageId = "pageId"
        /**
         * The value is all lowercase, unlike the constant name.
         */
        const val entryId = "entryid"
        const val value = "value"

        const val news = "news"
        const val chants = "chants"
        const val team = "team"
        const val passport = "passport"
        const val id = "id"
        const val shop = "shop"
        const val store = "store"
        const val alertSettings = "alert-settings"
        const val chat = "chat"
        const val videos = "videos"
        const val matchCenter = "matchcentre"

        const val matchId = "matchId"
        const val chantId = "chantId"

        const val video = "video"
    }
}
