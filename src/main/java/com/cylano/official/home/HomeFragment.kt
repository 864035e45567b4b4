/*
 * Builds the home screen as a vertical stack of widgets driven by HomeViewModel's state flow. Each
 * emitted state becomes a list of modules: live-match rules first, then the view model's own
 * modules for that state. Ad modules are then inserted, every module is mapped to a widget through
 * WidgetFactory, and the container is rebuilt from scratch. Widgets report taps through one
 * interaction handler, which opens match center, articles, player profiles, video, live audio or
 * shop links. Live audio picked while building modules is stored on the view model and read back
 * when the live audio item is tapped.
 */
package com.cylano.official.home

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LifecycleOwner
import com.cylano.official.R
import com.cylano.official.analytics.ArsenalAnalytics
import com.cylano.official.audio.playOrPauseAudio
import com.cylano.official.audio.setAudioData
import com.cylano.official.audio.TextToSpeechRepository
import com.cylano.official.data.model.ArsenalAudio
import com.cylano.official.data.model.ArsenalUser
import com.cylano.official.data.model.Match
import com.cylano.official.data.model.Playlist
import com.cylano.official.data.model.Product
import com.cylano.official.databinding.FragmentHomeBinding
import com.cylano.official.global.ArsenalConstants
import com.cylano.official.global.GlobalState
import com.cylano.official.global.openArsenalPlayerProfile
import com.cylano.official.global.openMatchCenter
import com.cylano.official.global.openNewsArticle
import com.cylano.official.global.playVideo
import com.cylano.official.home.model.AllInjuriesClick
import com.cylano.official.home.model.ArticleClick
import com.cylano.official.home.model.CountDownClick
import com.cylano.official.home.model.HomeModuleInteraction
import com.cylano.official.home.model.HomeState
import com.cylano.official.home.model.LiveAudioClick
import com.cylano.official.home.model.LiveVideoClick
import com.cylano.official.home.model.MatchCenterClick
import com.cylano.official.home.model.PlayerClick
import com.cylano.official.home.model.ProductClick
import com.cylano.official.home.model.StateLiveMatch
import com.cylano.official.home.model.StateLiveTakeover
import com.cylano.official.home.model.UpcomingMatchClick
import com.cylano.official.home.model.VideoClick
import com.cylano.official.home.widgets.Widget
import com.cylano.official.home.widgets.WidgetFactory
import com.cylano.official.main.MainActivity
import com.cylano.official.match_center.MatchCenterActivity
import com.cylano.official.matches.MatchesViewModel
import com.cylano.official.news.NewsViewModel
import com.cylano.official.user_profile.GigyaHelper
import com.cylano.official.util.addParameterToUrl
import com.cylano.official.util.extensions.checkIfLoggedIn
import com.cylano.official.util.extensions.isTablet
import com.cylano.official.util.extensions.launchCoroutine
import com.cylano.official.util.extensions.observeFlow
import com.cylano.official.util.extensions.openWebsite
import com.cylano.official.util.extensions.prepareVsTitle
import com.cylano.official.util.extensions.toast
import com.cylano.official.util.extensions.viewBinding
import com.cylano.official.video.Video
import com.cylano.official.video.VideoViewModel
import com.google.android.gms.ads.AdSize
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import timber.log.Timber

/**
 * Hilt-injected fragment; its injected helpers are passed into widgets and click handlers rather
 * than used for layout.
 */
@AndroidEntryPoint
class HomeFragment : Hilt_HomeFragment(R.layout.fragment_home) {
    @Inject lateinit var gigyaHelper: GigyaHelper

    @Inject lateinit var tts: TextToSpeechRepository

    @Inject lateinit var widgetFactory: WidgetFactory

    /**
     * The binding is re-bound from the fragment's view, so it is only valid between view creation
     * and destruction.
     */
    private val binding: FragmentHomeBinding by viewBinding { FragmentHomeBinding.bind(it) }
    /**
     * activityViewModels shares each instance with other fragments of the same activity, so loaded
     * data outlives this fragment's view.
     */
    private val homeViewModel: HomeViewModel by activityViewModels()
    private val matchesViewModel: MatchesViewModel by activityViewModels()
    private val videoPlayerViewModel: VideoViewModel by activityViewModels()
    private val newsViewModel: NewsViewModel by activityViewModels()

    /**
     * Passed on when opening articles and videos, so those screens can attribute the visit to the
     * homepage.
     */
    override val screenNameForTracking = "Homepage"
    override val screenClassForTracking: String = this::class.java.simpleName
    override val swrveScreenName = ArsenalConstants.SwrveEventName.homepage.value

    private val wideAdUnitIdHome = "/YOUR_AD_MANAGER_NETWORK_CODE/app_android_leaderboard_homescreen"
    private val squareAdUnitId = "/YOUR_AD_MANAGER_NETWORK_CODE/app_android_mpu_homescreen"

    /**
     * Collection must be set up before the fetch so the first emitted state and network state are
     * shown.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUi(binding)
        // The initial load passes false; the retry button passes true.
        homeViewModel.fetchAllDataForHome(false)
    }

    /**
     * Both flows are observed for the view's lifetime, and each new HomeState rebuilds every
     * widget.
     */
    private fun setupUi(binding: FragmentHomeBinding) {
        observeFlow(homeViewModel.state) { homeState ->

            val modulesForHomeState = getHomePageModulesForState(homeState).toMutableList()

            // indexOfFirst gives -1 when a module is absent, so the insert index becomes 0 and the
            // ad goes to the top. With video at 1 and news at 3, a wide ad goes in at 2; with news
            // at 0 and video at 1, a square ad is appended at 2.
            val latestVideoModuleIndex = modulesForHomeState.indexOfFirst { it is LatestVideoModule }
            val latestVideoNewsModuleIndex = modulesForHomeState.indexOfFirst { it is LatestNewsModule }
            // ad right after the latest video module: wide if the latest news module comes later, square otherwise
            modulesForHomeState.add(
                latestVideoModuleIndex + 1,
                if (latestVideoModuleIndex < latestVideoNewsModuleIndex) WideGoogleAdModule else SquareGoogleAdModule
            )

            // tablets get an extra wide ad next to the latest news module
            if (context?.isTablet == true) {
                // The news index was taken before the first insert. With [News, Video, Square], it
                // adds at 1, giving [News, Wide, Video, Square].
                modulesForHomeState.add(latestVideoNewsModuleIndex + 1, WideGoogleAdModule)
            }

            // Module order is kept, so widgets appear top to bottom in the same order as the
            // modules.
            val widgets = mapModulesToWidgets(modulesForHomeState.toList())

            // Old views are dropped first; otherwise each state emission would append a second
            // copy of the page.
            binding.homeWidgets.removeAllViews()
            widgets.forEach { widget ->
                val inflater = LayoutInflater.from(requireContext())
                // buildWidget receives the container only as a parent for inflation; the view is
                // attached explicitly below.
                val widgetView = widget.buildWidget(inflater, binding.homeWidgets)
                // addView throws if the child already has a parent, so a view still attached
                // elsewhere is detached first.
                if (widgetView.parent != null) (widgetView.parent as ViewGroup).removeView(widgetView)
                this@HomeFragment.binding.homeWidgets.addView(widgetView)
            }
            // Requests a redraw after the batch of removals and additions.
            binding.homeWidgets.invalidate()
        }

        // Each of the three views is visible only for its matching network state; for any other
        // state all three are hidden.
        observeFlow(homeViewModel.networkState) {
            binding.networkErrorLayout.root.visibility = if (it == HomeViewModel.NetworkState.NO_DATA) View.VISIBLE else View.GONE
            binding.content.visibility = if (it == HomeViewModel.NetworkState.SUCCESS) View.VISIBLE else View.GONE
            binding.loadingSpinner.visibility = if (it == HomeViewModel.NetworkState.LOADING) View.VISIBLE else View.GONE
        }
        // The error layout's button retries the full home load.
        binding.networkErrorLayout.networkErrorButton.setOnClickListener {
            homeViewModel.fetchAllDataForHome(true)
        }
    }

    /**
     * Also a setter: when the live state carries a non-empty audio URL, it stores that audio on
     * the view model for onLiveAudioClicked.
     */
    private fun getHomePageModulesForState(homeState: HomeState): List<HomeModule> {
        val isAudioLive = homeState is StateLiveTakeover
        val isMatchLive = homeState is StateLiveMatch

        // A live takeover uses its own title and video id for the audio; an empty URL leaves any
        // earlier audio in place.
        if (homeState is StateLiveTakeover && homeState.audioUrl.isNotEmpty()) {
            homeViewModel.audio = ArsenalAudio(homeState.audioTitle, homeState.imageUrl, Uri.parse(homeState.audioUrl), true, homeState.videoId)
        }
        // A live match builds a "vs" title from the current match and uses the match id instead.
        if (homeState is StateLiveMatch && homeState.audioUrl.isNotEmpty()) {
            val title = resources.prepareVsTitle(homeState.currentMatch)
            homeViewModel.audio = ArsenalAudio(title, homeState.imageUrl, Uri.parse(homeState.audioUrl), true, homeState.currentMatch.id)
        }

        val modules = mutableListOf<HomeModule>()

        // With the women preference, a match with commentary but no live video gets the women live
        // module. Live video falls through to the standard live module. Any other live state gets
        // no live module. Other preferences always get the standard live module first.
        if (isMatchLive || isAudioLive) {
            if (GlobalState.teamPreference == ArsenalUser.TeamPreference.WOMEN &&
                isMatchLive && (homeState as StateLiveMatch).currentMatch.commentary && !homeState.currentMatch.liveVideo
             ) {
                modules.add(WomenLiveMatchModule(homeState))
                modules.addAll(homeViewModel.getModulesForState(homeState))
                // Returns early so the state's modules are not added twice.
                return@getHomePageModulesForState modules
            } else if (GlobalState.teamPreference == ArsenalUser.TeamPreference.WOMEN &&
                isMatchLive && (homeState as StateLiveMatch).currentMatch.liveVideo
             )
            {
               // live video: show the live match module
            } else if (GlobalState.teamPreference == ArsenalUser.TeamPreference.WOMEN) {
                modules.addAll(homeViewModel.getModulesForState(homeState))
                return@getHomePageModulesForState modules
            }
            modules.add(LiveMatchModule(homeState))
        }
        // The standard path adds the live module (when any) ahead of the state's own modules.
        modules.addAll(homeViewModel.getModulesForState(homeState))
        return modules
    }

    /**
     * The when is exhaustive over HomeModule types, so a new module type must be given a widget
     * here.
     */
    private fun mapModulesToWidgets(homeModule: List<HomeModule>): List<Widget> = homeModule.map { module ->
        when (module) {
            is LatestNewsModule -> widgetFactory.makeLatestNewsWidget(module.position, this::handleModuleInteraction, newsViewModel, viewLifecycleOwner)
            is LatestVideoModule -> widgetFactory.makeLatestVideoWidget(this::handleModuleInteraction, videoPlayerViewModel, gigyaHelper, viewLifecycleOwner)
            is LeagueTableModule -> widgetFactory.makeLeagueTableWidget(matchesViewModel, viewLifecycleOwner)
            is LiveMatchModule -> widgetFactory.makeLiveMatchWidget(module, this::handleModuleInteraction, viewLifecycleOwner)
            is NextFixtureModule -> widgetFactory.makeNextFixtureWidget({ handleModuleInteraction(it, MatchCenterActivity.NEWS_AND_VIDEO_TAB) }, homeViewModel, newsViewModel, viewLifecycleOwner, (requireActivity() as MainActivity).navController)
            is WomenLiveMatchModule -> widgetFactory.makeWomenLiveMatchWidget(module, this::handleModuleInteraction, viewLifecycleOwner)
            is DebugModule -> widgetFactory.makeDebugWidget(module)
            is WideGoogleAdModule, is GoogleAdModule -> widgetFactory.makeGoogleAdWidget(wideAdUnitIdHome, AdSize.LARGE_BANNER)
            is SquareGoogleAdModule -> widgetFactory.makeGoogleAdWidget(squareAdUnitId, AdSize(300, 250))
            is LastResultModule -> widgetFactory.makeLastResultWidget({ handleModuleInteraction(it, MatchCenterActivity.NEWS_AND_VIDEO_TAB) }, homeViewModel, viewLifecycleOwner)
            is InjuriesModule -> widgetFactory.makeInjuriesWidget(this::handleModuleInteraction, (viewLifecycleOwner))
            is FixtureNewsModule -> widgetFactory.makeFixtureNewsWidget(module.matchId, this::handleModuleInteraction, viewLifecycleOwner)
            is ResultNewsModule -> widgetFactory.makeResultNewsWidget(module.matchId, this::handleModuleInteraction, viewLifecycleOwner)
            is HighlightsModule -> widgetFactory.makeHighlightsWidget(module.matchId, this::handleModuleInteraction, videoPlayerViewModel, viewLifecycleOwner)
            is CountdownModule -> widgetFactory.makeCountDownWidget(this::handleModuleInteraction, homeViewModel, viewLifecycleOwner)
            is RetailModule -> widgetFactory.makeProductWidget(this::handleModuleInteraction, viewLifecycleOwner)
            is UpcomingMatchesModule -> {
                // The trailing lambda receives a nullable team.
                widgetFactory.makeUpcomingMatchesWidget(this::handleModuleInteraction, homeViewModel, viewLifecycleOwner) {
                    (requireActivity() as MainActivity).navController.apply {
                        // A team name opens the matches screen with it as the "team" argument; a
                        // missing team or name shows a toast instead.
                        it?.name?.let { team -> navigate(R.id.matches_fragment, bundleOf("team" to team)) } ?: toast(getString(R.string.error_fixture_later))
                    }
                }
            }
        }
    }

    /**
     * tabForMatchCenter only affects MatchCenterClick; countdown and upcoming-match taps always
     * open the news and video tab.
     */
    private fun handleModuleInteraction(it: HomeModuleInteraction, tabForMatchCenter: Int = MatchCenterActivity.COMMENTARY_TAB) {
        when (it) {
            is LiveAudioClick -> onLiveAudioClicked()
            is LiveVideoClick -> onVideoClicked(video = it.video, liveMatch = it.liveFixture, playlist = null)
            is MatchCenterClick -> openMatchCenter(requireContext(), it.match, tabForMatchCenter)
            is CountDownClick -> openMatchCenter(requireContext(), it.match, tabToSelect = MatchCenterActivity.NEWS_AND_VIDEO_TAB)
            is ArticleClick -> openNewsArticle(requireContext(), it.newsArticle, screenNameForTracking = screenNameForTracking, screenClassForTracking = screenClassForTracking)
            is PlayerClick -> openArsenalPlayerProfile(requireContext(), it.player)
            is VideoClick -> onVideoClicked(video = it.video, liveMatch = null, playlist = it.playlist)
            is ProductClick -> onProductClicked(it.product)
            is UpcomingMatchClick -> openMatchCenter(requireContext(), it.match, tabToSelect = MatchCenterActivity.NEWS_AND_VIDEO_TAB)
            is AllInjuriesClick -> (requireActivity() as MainActivity).navController.navigate(R.id.team_fragment)
        }
    }

    /**
     * Does nothing when the fragment has no activity.
     */
    private fun onLiveAudioClicked() {
        activity?.let { activity ->
            checkIfLoggedIn(activity as LifecycleOwner, gigyaHelper, requireContext()) {
                // Plays the audio last stored by getHomePageModulesForState, after the login check
                // passes.
                setAudioData(homeViewModel.audio)
                playOrPauseAudio(requireContext(), this@HomeFragment)
            }
        }
    }

    private fun onVideoClicked(video: Video, liveMatch: Match?, playlist: Playlist?) {
        // Live clicks pass the fixture and no playlist, and other video clicks the reverse; the
        // fourth argument is true only for non-live videos.
        playVideo(video, playlist, liveMatch, !video.live, screenNameForTracking, screenClassForTracking)
    }

    private fun onProductClicked(product: Product) {
        // Skips tracking and navigation if the fragment is detached.
        activity?.let {
            // Tracking runs before the token request, so the click is recorded even if the shop
            // page never opens.
            ArsenalAnalytics.trackProductClicked(product.product_id)
            launchCoroutine {
                // Requests a token carrying the listed account fields. getOrNull turns a failed
                // request into a fallback value instead of an exception, so the page still opens.
                val jwt = gigyaHelper.getjwt(GlobalState.arsenalUser?.userId ?: "", "UID, data.membership_type, data.membership_tier, data.secondary_email, data.staff_member").getOrNull()?.idToken ?: ""
                // addParameterToUrl adds the token; the campaign parameters are appended with "&",
                // which assumes the link already has a query string after that step.
                val url = product.link.addParameterToUrl("jwt", jwt) + "&utm_source=clubapp&utm_medium=homepagewidget&utm_campaign=ClubOnlineShopping"
                // the full url carries the token, so only the product link is logged
                Timber.tag("~!").d("onProductClicked url: ${product.link}")
                // requireContext can throw if the fragment detaches while the token request is
                // running.
                requireContext().openWebsite(url)
            }
        }
    }
}
