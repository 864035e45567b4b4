/*
 * Adapts a Preferences DataStore into a DataStore of NewsArticleWidget by storing the article as
 * one JSON string under a single key. Reads map that string through Gson. Updates read the current
 * article, apply the transform and write the new JSON inside one edit. A synchronized companion
 * hands out one shared instance.
 */
package com.cylano.official.widgets

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.preferencesDataStore
import com.cylano.official.data.model.NewsArticleWidget
import com.google.gson.Gson
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class NewsDataStore(val context: Context): DataStore<NewsArticleWidget> {
    private val articleKey = stringPreferencesKey("articleKey")

    /**
     * Each NewsDataStore object owns this delegate, and DataStore does not allow two active
     * instances on the same file, so getInstance keeps a single object.
     */
    private val Context.newsDataStore: DataStore<Preferences> by preferencesDataStore(name = "news_data_store")

    override val data: Flow<NewsArticleWidget> = context.newsDataStore.data.map { preferences ->
        val gson = Gson()
        // With nothing stored the key is missing, and Gson returns null for a null string, so the
        // flow can emit null. NewsWidgetUi accepts a nullable article.
        gson.fromJson(preferences[articleKey], NewsArticleWidget::class.java)
    }

    override suspend fun updateData(transform: suspend (t: NewsArticleWidget) -> NewsArticleWidget): NewsArticleWidget {
        context.newsDataStore.edit { preferences ->
            val newsData = data.first()
            val newNewsData = transform(newsData)
            val data = Gson().toJson(newNewsData)
            preferences[articleKey] = data
        }
        // The value is read again after edit has committed, so callers get what was actually
        // persisted.
        return data.first()
    }

    companion object {
        private var instance: NewsDataStore? = null
        /**
         * Only the first caller's context is kept; contexts passed on later calls are ignored.
         */
        fun getInstance(context: Context): NewsDataStore {
            return synchronized(this) {
                var ref = instance
                if (ref == null) {
                    ref = NewsDataStore(context)
                    instance = ref
                }
                ref
            }
        }
    }
}
