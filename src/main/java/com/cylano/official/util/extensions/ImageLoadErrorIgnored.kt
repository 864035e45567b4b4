package com.cylano.official.util.extensions

import com.bumptech.glide.load.engine.GlideException

/**
 * Private lambda that takes a nullable Glide exception, ignores it and always returns false.
 */
private val ImageLoadErrorIgnored: (GlideException?) -> Boolean = { _ -> false }
