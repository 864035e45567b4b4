/*
 * Fetches retail products and turns any exception, or a null result, into an empty list, so
 * callers always get a list.
 */
package com.cylano.official.data.repository

import com.cylano.official.api.arsenal.RetailApi
import com.cylano.official.data.model.Product
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ProductsRepository @Inject constructor(
    private val retailApi: RetailApi,
) {
    suspend fun getRetailItems(): List<Product> {
        return runCatching {
            retailApi.getProducts()
        }.getOrNull() ?: listOf()
    }


}
