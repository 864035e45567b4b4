/*
 * Pairs an ArsenalPlayer with an integer position; open for subclassing and Serializable.
 */
package com.cylano.official.data.model

import java.io.Serializable

open class PlayerArsenalResponse(val position: Int,
                                 val player: ArsenalPlayer) : Serializable
