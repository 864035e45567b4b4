/*
 * Attaches fixture data to an item through getFixturesForPlaylist; a null cmsfixture or a failed
 * lookup throws a NullPointerException.
 */
package com.cylano.official.video

import com.cylano.official.data.model.ItemData

suspend fun VideoViewModel.loadFixtureInfo(data: ItemData): ItemData =
    getFixturesForPlaylist(data, data.metaData.cmsfixture!!)!!
