/*
 * Builds each kind of home-screen Widget by combining what the caller passes for each module (an
 * interaction callback, view models, a lifecycle owner) with dependencies injected once into the
 * factory. Repositories and the live match view model arrive as Dagger Lazy providers, so each is
 * resolved only when a widget that needs it is first made. The returned Widget has no view until
 * buildWidget is called on it.
 */
package com.cylano.official.home.widgets

import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavController

import com.cylano.official.data.model.ArsenalTeam
import com.cylano.official.data.repository.NewsRepository
import com.cylano.official.data.repository.ProductsRepository
import com.cylano.official.data.repository.TeamRepository
import com.cylano.official.data.repository.VideoRepository
import com.cylano.official.home.DebugModule
import com.cylano.official.home.HomeViewModel
import com.cylano.official.home.LiveMatchModule
import com.cylano.official.home.LiveMatchViewModel
import com.cylano.official.home.WomenLiveMatchModule
import com.cylano.official.home.model.HomeModuleInteraction
import com.cylano.official.matches.MatchesViewModel
import com.cylano.official.news.NewsViewModel
import com.cylano.official.user_profile.GigyaHelper
import com.cylano.official.util.DeviceInfo
import com.cylano.official.video.VideoViewModel
import com.google.android.gms.ads.AdSize

import dagger.Lazy

import javax.inject.Inject

/**
 * Only deviceInfo is injected eagerly. The Lazy fields are not resolved until a make method calls
 * get() on them.
 */
class WidgetFactory @Inject constructor(
    private val newsRepository: Lazy<NewsRepository>,
    private val videoRepository: Lazy<VideoRepository>,
    private val teamRepository: Lazy<TeamRepository>,
    private val productRepository: Lazy<ProductsRepository>,
    private val liveMatchViewModel: Lazy<LiveMatchViewModel>,
    private val deviceInfo: DeviceInfo,
) {

    fun makeDebugWidget(module: DebugModule): Widget {
        return DebugWidget(module)
    }

    fun makeLatestNewsWidget(
        position: Int,
        interaction: (HomeModuleInteraction) -> Unit,
        newsViewModel: NewsViewModel,
        lifecycleOwner: LifecycleOwner
    ): Widget {
        // The tablet flag is read from deviceInfo at the moment the widget is made. The widget
        // gets that value and not a live reference to deviceInfo.
        return LatestNewsWidget(
            position,
            interaction,
            deviceInfo.isTablet,
            newsViewModel,
            lifecycleOwner
        )
    }

    fun makeLiveMatchWidget(
        it: LiveMatchModule,
        interaction: (HomeModuleInteraction) -> Unit,
        lifecycleOwner: LifecycleOwner
    ): Widget {
        // A Dagger Lazy returns the same instance on every get(). This widget and the women's live
        // match widget therefore share one LiveMatchViewModel for each factory.
        return LiveMatchWidget(
            interaction,
            it,
            liveMatchViewModel.get(),
            lifecycleOwner
        )
    }

    fun makeWomenLiveMatchWidget(
        it: WomenLiveMatchModule,
        interaction: (HomeModuleInteraction) -> Unit,
        lifecycleOwner: LifecycleOwner
    ): Widget {
        // Uses the same view model instance as makeLiveMatchWidget. Only the module type and the
        // widget class differ.
        return WomenLiveMatchWidget(
            interaction,
            it,
            liveMatchViewModel.get(),
            lifecycleOwner
        )
    }

    fun makeNextFixtureWidget(
        interaction: (HomeModuleInteraction) -> Unit,
        homeViewModel: HomeViewModel,
        newsViewModel: NewsViewModel,
        lifecycleOwner: LifecycleOwner,
        navController: NavController
    ): Widget {
        return NextFixtureWidget(
            interaction,
            homeViewModel,
            newsViewModel,
            lifecycleOwner,
            navController
        )
    }

    fun makeCountDownWidget(
        interaction: (HomeModuleInteraction) -> Unit,
        homeViewModel: HomeViewModel,
        lifecycleOwner: LifecycleOwner
    ): Widget {
        return CountdownWidget(interaction, homeViewModel, lifecycleOwner)
    }

    fun makeLatestVideoWidget(interaction: (HomeModuleInteraction) -> Unit, videoViewModel: VideoViewModel, gigyaHelper: GigyaHelper, lifecycleOwner: LifecycleOwner): Widget {
        return LatestVideoWidget(interaction, videoViewModel, lifecycleOwner)
    }

    fun makeLeagueTableWidget(matchesViewModel: MatchesViewModel, lifecycleOwner: LifecycleOwner): Widget {
        return LeagueTableWidget(matchesViewModel, lifecycleOwner)
    }

    /**
     * The ad widget is built only from the unit id and size. It takes no interaction callback or
     * lifecycle owner.
     */
    fun makeGoogleAdWidget(addUnitId: String, size: AdSize): Widget = GoogleAdWidget(addUnitId, size)

    fun makeLastResultWidget(interaction: (HomeModuleInteraction) -> Unit, homeViewModel: HomeViewModel, lifecycleOwner: LifecycleOwner): Widget {
        return LastResultWidget(interaction, homeViewModel, lifecycleOwner)
    }

    fun makeInjuriesWidget(interaction: (HomeModuleInteraction) -> Unit, lifecycleOwner: LifecycleOwner): Widget {
        // Unlike most widgets here, this one takes the team repository directly instead of a view
        // model supplied by the caller.
        return InjuriesWidget(interaction, teamRepository.get(), lifecycleOwner)
    }

    fun makeFixtureNewsWidget(matchId: String, interaction: (HomeModuleInteraction) -> Unit, lifecycleOwner: LifecycleOwner): Widget {
        // The true flag is the only difference from makeResultNewsWidget, which passes false with
        // the same match id and repositories.
        return MatchNewsVideoWidget(matchId, true, interaction, newsRepository.get(), videoRepository.get(), lifecycleOwner)
    }

    fun makeResultNewsWidget(matchId: String, interaction: (HomeModuleInteraction) -> Unit, lifecycleOwner: LifecycleOwner): Widget {
        return MatchNewsVideoWidget(matchId, false, interaction, newsRepository.get(), videoRepository.get(), lifecycleOwner)
    }

    fun makeHighlightsWidget(matchId: String, interaction: (HomeModuleInteraction) -> Unit, videoViewModel: VideoViewModel, lifecycleOwner: LifecycleOwner): Widget {
        return PostMatchLatestVideoWidget(interaction, videoViewModel, lifecycleOwner)
    }

    fun makeProductWidget(interaction: (HomeModuleInteraction) -> Unit, lifecycleOwner: LifecycleOwner): Widget {
        return ProductWidget(interaction, productRepository.get(), lifecycleOwner)
    }

    fun makeUpcomingMatchesWidget(interaction: (HomeModuleInteraction) -> Unit, homeViewModel: HomeViewModel, lifecycleOwner: LifecycleOwner, allFixturesClicked: (ArsenalTeam?) -> Unit): Widget {
        // The caller's callback is wrapped in a new lambda that forwards the team unchanged,
        // including null, so the widget receives a separate function object.
        return UpcomingMatchesWidget(interaction, { allFixturesClicked(it) }, homeViewModel, lifecycleOwner)
    }
}
