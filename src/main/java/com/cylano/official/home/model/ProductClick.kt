/*
 * An interaction case that carries one Product value, with data class equality.
 */
package com.cylano.official.home.model

import com.cylano.official.data.model.Product

data class ProductClick(val product: Product) : HomeModuleInteraction()
