package com.cylano.official.widgets

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.glance.GlanceId
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.provideContent
import androidx.glance.state.GlanceStateDefinition
import com.cylano.official.data.model.NewsArticleWidget
import java.io.File

class NewsWidget : GlanceAppWidget() {
    override suspend fun provideGlance(context: Context, id: GlanceId) {
        provideContent {
            NewsWidgetContent()
        }
    }

    override val stateDefinition: GlanceStateDefinition<NewsArticleWidget>
        get() = object : GlanceStateDefinition<NewsArticleWidget> {
            // Every fileKey maps to the same shared store, so all widget instances show one
            // article.
            override suspend fun getDataStore(context: Context, fileKey: String): DataStore<NewsArticleWidget> {
                return NewsDataStore.getInstance(context)
            }

            override fun getLocation(context: Context, fileKey: String): File {
                throw NotImplementedError("Not implemented for News Widget State Definition")
            }
        }

}
