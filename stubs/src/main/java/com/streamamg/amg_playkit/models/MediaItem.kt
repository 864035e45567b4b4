// Stand-in for the StreamAMG PlayKit (amg_playkit, not served by any registry here); not the real library.
// One media entry of a StreamAMG (Kaltura) partner.
package com.streamamg.amg_playkit.models

data class MediaItem(
    val serverURL: String,
    val partnerID: Int,
    val entryID: String,
    val ks: String?,
    val title: String?,
) {
    var mediaConfig: MediaConfig = MediaConfig()
}
