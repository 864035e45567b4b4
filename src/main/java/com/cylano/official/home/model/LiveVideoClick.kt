/*
 * An interaction case that pairs a Video with an optional Match that may be null.
 */
package com.cylano.official.home.model

import com.cylano.official.data.model.Match
import com.cylano.official.video.Video

data class LiveVideoClick(val video: Video, val liveFixture: Match?) : HomeModuleInteraction()
