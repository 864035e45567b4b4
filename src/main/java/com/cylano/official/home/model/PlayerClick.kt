/*
 * An interaction case that carries one Player value.
 */
package com.cylano.official.home.model

import com.cylano.official.data.model.Player

data class PlayerClick(val player: Player) : HomeModuleInteraction()
