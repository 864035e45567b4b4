/*
 * Gives a list of Product records a single named type.
 */
package com.cylano.official.data.model

class ProductsResponse : ArrayList<Product>()
