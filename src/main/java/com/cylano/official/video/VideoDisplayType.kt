/*
 * Video display styles, each paired with the string the API sends.
 */
package com.cylano.official.video

enum class VideoDisplayType(val apiValue: String){
    MOST_POPULAR("most-popular"),
    STANDARD("standard"),
    HIGHLIGHTS("match-highlight"),
}
