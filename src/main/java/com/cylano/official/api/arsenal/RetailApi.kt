/*
 * Loads the retail product list from a host-root path.
 */
package com.cylano.official.api.arsenal

import com.cylano.official.data.model.Product

import retrofit2.http.GET

interface RetailApi {

    @GET("/feeds/retailproduct")
    suspend fun getProducts() : List<Product>

}
