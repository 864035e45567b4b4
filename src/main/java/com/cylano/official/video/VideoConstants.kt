/*
 * Holds shared video constants: one label string and two integer sizes.
 */
package com.cylano.official.video

const val videoAll = "All"
const val HOME_MODULE_VIDEO_COUNT = 4
const val videoGridColumns = 2
