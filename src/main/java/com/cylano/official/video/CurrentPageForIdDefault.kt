/*
 * A lambda that returns -1 for any string, ignoring its argument.
 */
package com.cylano.official.video

internal val currentPageForIdDefault: (String) -> Int? = { -1 }
