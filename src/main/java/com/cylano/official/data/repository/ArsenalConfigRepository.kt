/*
 * Fetches the API configuration from ArsenalApi as a Result, and accepts it only when it lists
 * news categories.
 */
package com.cylano.official.data.repository

import android.content.Context
import com.cylano.official.R
import com.cylano.official.api.arsenal.ArsenalApi
import com.cylano.official.data.model.ApiConfig
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ArsenalConfigRepository @Inject constructor(
    private val context: Context,
    private val arsenalApi: ArsenalApi
) {

    /**
     * A thrown exception and an empty newsCategories list both become a failure that carries the
     * localized general_error text, so the original cause is not kept.
     */
    suspend fun getApiConfig(): Result<ApiConfig> = runCatching {
        arsenalApi.getCategoryConfig()
    }.getOrNull()?.let { config ->
        if(config.newsCategories.isNotEmpty()) {
            return@let Result.success(config)
        } else {
            null
        }
    } ?: Result.failure(Throwable(context.getString(R.string.general_error)))

}
