/*
 * Declares an empty sealed base class whose set of subclasses is fixed at compile time.
 */
package com.cylano.official.video

/**
 * Being sealed lets a when expression over its subclasses be exhaustive without an else branch.
 */
sealed class VideoListItem
