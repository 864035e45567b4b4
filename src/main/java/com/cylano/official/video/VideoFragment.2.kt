package com.cylano.official.video

import com.cylano.official.data.model.ArsenalPlaylist

/**
 * Sizes must match first, since the check only walks keys of map1. Each key then counts as
 * matching when any single listed field agrees, not all of them.
 */
fun areMapsEquivalent(map1: Map<Int, ArsenalPlaylist>, map2: Map<Int, ArsenalPlaylist>): Boolean {
    if (map1.size != map2.size) return false
    return map1.all { (key, value) -> map2[key]?.id == value.id || map2[key]?.menu_name == value.menu_name || map2[key]?.menu_weight == value.menu_weight || map2[key]?.feed_id == value.feed_id || map2[key]?.position == value.position || map2[key]?.video_count == value.video_count ||  map2[key]?.related_playlists == value.related_playlists || map2[key]?.title == value.title || map2[key]?.page_url == value.page_url}
}
