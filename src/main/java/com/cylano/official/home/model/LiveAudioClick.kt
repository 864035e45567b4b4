/*
 * A payload-free interaction case, represented by a single object.
 */
package com.cylano.official.home.model

object LiveAudioClick : HomeModuleInteraction()
