package com.cylano.official.util.extensions

import com.bumptech.glide.load.engine.GlideException

/**
 * Takes a nullable Glide exception, discards it and returns false every time.
 */
private val ImageLoadErrorIgnoredFallback: (GlideException?) -> Boolean = { _ -> false }
