package com.cylano.official.widgets

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.glance.GlanceId
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.provideContent
import androidx.glance.state.GlanceStateDefinition
import com.cylano.official.data.model.MatchWidgetState
import java.io.File

class MatchWidget : GlanceAppWidget() {

    /**
     * The widget reads MatchWidgetState instead of Glance's default preferences state.
     */
    override val stateDefinition: GlanceStateDefinition<MatchWidgetState>
        get() = object : GlanceStateDefinition<MatchWidgetState> {
            override suspend fun getDataStore(context: Context, fileKey: String): DataStore<MatchWidgetState> {
                // Every widget shares one store, whatever the fileKey.
                return MatchDataStore.getInstance(context)
            }

            override fun getLocation(context: Context, fileKey: String): File {
                // The state lives in MatchDataStore, so no file location is provided.
                throw NotImplementedError("Not implemented for Match Widget State Definition")
            }
        }

    override suspend fun provideGlance(context: Context, id: GlanceId) {
        provideContent {
            MatchWidgetUi()
        }
    }
}
