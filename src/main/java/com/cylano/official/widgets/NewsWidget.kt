/*
 * Glance widget that shows one news article: its image cropped to fill, a gradient overlay, a red
 * bar and the title. Tapping it opens NewsDetailActivity with the article id. The state definition
 * serves the article from the shared NewsDataStore rather than from a Glance-managed file. The
 * image is loaded on the IO dispatcher whenever the article's URL changes. Until a bitmap arrives,
 * the brand colour fills its place.
 */
package com.cylano.official.widgets

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.glance.GlanceId
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.provideContent
import androidx.glance.state.GlanceStateDefinition
import com.cylano.official.data.model.NewsArticleWidget
import java.io.File
import android.graphics.Bitmap
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.LocalContext
import androidx.glance.action.ActionParameters
import androidx.glance.action.actionParametersOf
import androidx.glance.action.actionStartActivity
import androidx.glance.action.clickable
import androidx.glance.background
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.ContentScale
import androidx.glance.layout.Spacer
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.height
import androidx.glance.layout.padding
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextAlign
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider
import com.cylano.official.R
import com.cylano.official.news.detail.NewsDetailActivity
import com.cylano.official.util.extensions.ifNullOrBlank
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class NewsWidget : GlanceAppWidget() {
    override suspend fun provideGlance(context: Context, id: GlanceId) {
        provideContent(NewsWidgetContentHolder.content)
    }

    /**
     * The fileKey is ignored and the same singleton is returned, so every placed instance of this
     * widget reads the same article.
     */
    override val stateDefinition: GlanceStateDefinition<NewsArticleWidget>
        get() = object : GlanceStateDefinition<NewsArticleWidget> {
            override suspend fun getDataStore(context: Context, fileKey: String): DataStore<NewsArticleWidget> {
                return NewsDataStore.getInstance(context)
            }

            override fun getLocation(context: Context, fileKey: String): File {
                throw NotImplementedError("Not implemented for News Widget State Definition")
            }
        }

}

val textStyleArticleTitle = TextStyle(
    color = ColorProvider(R.color.white),
    fontSize = 21.sp,
    fontWeight = FontWeight.Bold,
    textAlign = TextAlign.Start,
)

@Composable
fun NewsWidgetUi(widget: NewsArticleWidget?) {
    val context = LocalContext.current
    // With no article the id is an empty string, and a tap still starts the activity.
    val parameters =
        actionParametersOf(ActionParameters.Key<String>("NEWS_ARTICLE_ID_KEY_WIDGET") to (widget?.id ?: ""))
    val isNotNull = widget != null

    Box(
        modifier = GlanceModifier
            .fillMaxSize()
            .background(R.color.primaryBlue)
            .clickable(actionStartActivity<NewsDetailActivity>(parameters)),
        contentAlignment = Alignment.BottomStart,
    ) {
        // The bitmap is remembered across recompositions. LaunchedEffect reruns only when the URL
        // changes. A null URL leaves the value as it was.
        val bitmap =
            remember {
                mutableStateOf<Bitmap?>(null)
            }.apply {
                LaunchedEffect(widget?.imageUrl) {
                    if (widget?.imageUrl != null) {
                        value =
                            withContext(Dispatchers.IO) {
                                // Network and decode work run on the IO dispatcher, and the result
                                // replaces the remembered value.
                                context.getImageFromUrl(widget.imageUrl)
                            }
                    }
                }
            }

        val bitmapOrNull = bitmap.value
        // Despite the name this holds an ImageProvider. The colour fallback covers both a missing
        // article and a bitmap that is still loading.
        val imageUrl =
            if (isNotNull && bitmapOrNull != null) {
                ImageProvider(bitmapOrNull)
            } else {
                ImageProvider(R.color.primaryBlue)
            }

        Image(
            provider = imageUrl,
            null,
            modifier = GlanceModifier.fillMaxSize(),
            contentScale = ContentScale.Crop,
        )

        // Box stacks its children in order, so the gradient is drawn over the photo and under the
        // text.
        Image(
            provider = ImageProvider(R.drawable.gradient_news_widget),
            null,
            modifier = GlanceModifier.fillMaxSize(),
        )

        // All children align bottom-start, so this 4dp red bar runs along the bottom edge. It
        // shows beneath the title's transparent background.
        Spacer(
            modifier = GlanceModifier
                .height(4.dp)
                .background(R.color.primaryRed)
                .fillMaxWidth(),
        )
        // When there is no article, the title is null, and ifNullOrBlank receives it together with
        // the no_news_articles text.
        Text(
            text =
                widget?.title.ifNullOrBlank(
                    context.getString(R.string.no_news_articles),
                ),
            modifier = GlanceModifier
                .padding(16.dp)
                .fillMaxWidth()
                .background(Color.Transparent),
            style = textStyleArticleTitle,
        )
    }
}
