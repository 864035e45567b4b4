/*
 * Polls pay-per-view endpoints in loops and publishes the results as LiveData for the screen:
 * live-match state, upcoming packages with purchase flags, video player info and a payment-flow
 * loading flag. getLiveGameData refetches the live game every five seconds and writes its embed
 * code into a StateFlow. getVideoKsessionToken collects that flow and turns each new embed code
 * into player info with a session token, so both must be started for the player to get data.
 * getUpcomingGameData runs its own five-second loop, issuing three repository calls in parallel
 * per round. Each loop runs until the caller's scope is cancelled.
 */
package com.cylano.official.pay_per_view

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.cylano.official.api.arsenal.PayPerViewApi
import com.cylano.official.data.model.LoadingState
import com.cylano.official.data.model.PayPerViewItem
import com.cylano.official.data.model.PayPerViewLiveGameWrapper
import com.cylano.official.data.model.PayPerViewUpComingGames
import com.cylano.official.data.model.PayPerViewVideoPlayerInfo
import com.cylano.official.data.model.toMatch
import com.cylano.official.data.repository.PayPerViewRepository
import com.cylano.official.global.GlobalState
import com.cylano.official.match_center.pages.commentary.modules.ModuleFactory
import com.cylano.official.user_profile.GigyaHelper

import java.time.Duration

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

import timber.log.Timber

@HiltViewModel
class PayPerViewViewModel @Inject constructor(
    private val payPerViewRepository: PayPerViewRepository,
    private val moduleFactory: ModuleFactory,
    private val gigyaHelper: GigyaHelper,
    private val payPerViewApi: PayPerViewApi
) : ViewModel() {

    var startTabPositionIsSet = false

    /**
     * Starts in LOADING with every data field null, so observers see a spinner before the first
     * poll posts.
     */
    private var _liveMatchData = MutableLiveData(
        PayPerViewLiveGameWrapper(
            response = null,
            liveMatchInfo = null,
            fixture = null,
            keyMoments = null,
            loadingState = LoadingState.LOADING,
            isLoggedIn = GlobalState.isUserLoggedIn,
        )
    )
    val liveMatchData = _liveMatchData

    /**
     * Null means no live poll has finished yet; the token collector skips null and reacts to every
     * later value, including an empty string.
     */
    private val embedCodeVideo = MutableStateFlow<String?>(null)

    private val _playerInfoLiveVideo = MutableLiveData(
        PayPerViewVideoPlayerInfo(null, null)
    )
    val playerInfoLiveVideo = _playerInfoLiveVideo

    private val _webViewPaymentFlowIsLoading = MutableLiveData(false)
    val webViewPaymentFlowIsLoading = _webViewPaymentFlowIsLoading

    fun setLoadingwebViewPaymentFlow(isLoading: Boolean) {
        _webViewPaymentFlowIsLoading.value = isLoading
    }

    private var _upcomingGamesData = MutableLiveData(
        PayPerViewUpComingGames(
            packages = listOf(),
            purchasedPackages = null,
            showPackages = false,
            loadingState = LoadingState.LOADING,
            jwtToken = null
        )
    )
    val upcomingGamesData = _upcomingGamesData

    /**
     * Runs on the IO dispatcher, so it updates state with postValue; calling it again on the same
     * scope starts a second, independent polling loop.
     */
    fun getLiveGameData(viewScope: CoroutineScope, showSpinner: Boolean = false) {
        viewScope.launch(Dispatchers.IO) {
            if (showSpinner) _liveMatchData.postValue(
                _liveMatchData.value?.copy(loadingState = LoadingState.LOADING)
            )

            // Poll every 5 seconds while this coroutine is active
            while (isActive) {
                val resultGetLiveGameData =
                    payPerViewRepository.getLiveGameData()

                // With no live fixture, an empty id is sent to getLiveMatchInfo, and keyMoments
                // stays null.
                val matchLive = resultGetLiveGameData?.liveVideo?.fixture?.toMatch()

                val resultGetLiveMatchInfo =
                    payPerViewRepository.getLiveMatchInfo(
                        matchLive?.id ?: ""
                    )

                val liveGameWrapper = PayPerViewLiveGameWrapper(
                    response = resultGetLiveGameData,
                    liveMatchInfo = resultGetLiveMatchInfo,
                    fixture = matchLive,
                    keyMoments = if (
                        matchLive ==
                        null ||
                        resultGetLiveMatchInfo == null
                    ) null else moduleFactory.getModulesFromMatchData(
                        resultGetLiveMatchInfo,
                        matchLive
                    ),
                    loadingState = if (resultGetLiveGameData == null) {
                        // A null live response is ERROR only if the currently held data has no
                        // liveMatchInfo; after one good poll, a failed poll is posted as SUCCESS,
                        // with its data fields null.
                        if (_liveMatchData.value?.liveMatchInfo == null)
                            LoadingState.ERROR
                        else
                            LoadingState.SUCCESS
                    } else {
                        LoadingState.SUCCESS
                    },
                    isLoggedIn = GlobalState.isUserLoggedIn,
                )
                _liveMatchData.postValue(liveGameWrapper)
                // MutableStateFlow ignores a value equal to the current one, so the token
                // collector runs only when the embed code changes; a failed poll yields an empty
                // string.
                embedCodeVideo.value =
                    resultGetLiveGameData?.liveVideo?.embedCode ?: ""
                Timber.tag("=========").d("getLiveGameData: $liveGameWrapper")
                delay(Duration.ofSeconds(5).toMillis())
            }
        }
    }

    suspend fun getGeoTarget(): String? {
        return payPerViewRepository.getGetTarget()
    }


    /**
     * Sets the player info with value rather than postValue, so viewScope must dispatch on the
     * main thread.
     */
    fun getVideoKsessionToken(viewScope: CoroutineScope) {
        viewScope.launch {
            // collectLatest cancels an unfinished token fetch when a newer embed code arrives, so
            // only the latest code is published.
            embedCodeVideo.collectLatest { embedCode ->
                if (embedCode == null) return@collectLatest
                val ksessionStringToken = payPerViewRepository.kSessionStringLiveVideo(embedCode) ?: ""
                // Only whether the token is empty is logged, never its text.
                Timber.tag("===").d("ksession: ${if (ksessionStringToken.isEmpty()) "<empty>" else "<redacted>"}")
                _playerInfoLiveVideo.value = PayPerViewVideoPlayerInfo(
                    embedCode,ksessionStringToken
                )
            }
        }
    }

    /**
     * Runs on IO; posts a new PayPerViewUpComingGames every round rather than copying the old one.
     */
    fun getUpcomingGameData(viewScope: CoroutineScope, showSpinner: Boolean = false) {
        viewScope.launch(Dispatchers.IO) {
            if (showSpinner) _upcomingGamesData.postValue(
                _upcomingGamesData.value?.copy(loadingState = LoadingState.LOADING)
            )

            // Fetched once, before the loop, so every round queries packages for the same
            // location.
            val geoLocation = getGeoTarget() ?: ""

            // Poll every 5 seconds while this coroutine is active
            while (isActive) {
                // The three async calls run at the same time as children of this coroutine; each
                // round waits for all of them before posting.
                val upcomingPackagesApiRequest = async {
                    payPerViewRepository.getPPVPackages(
                        location = geoLocation
                    )
                }

                val offeredUserPackagesApiRequest = async {
                    payPerViewRepository.getPurchasedPackages()
                }

                val localGameData = async {
                    payPerViewRepository.getLiveGameData()?.showPackages
                }

                val resultAllOfferedPackagesByAuid = upcomingPackagesApiRequest.await()
                val resultPurchasedPackagesWithToken = offeredUserPackagesApiRequest.await()
                // The purchased-packages result carries the customer session in first and the
                // token in second.
                val resultOfferedUserPackagesByUid = resultPurchasedPackagesWithToken?.first
                val OIDCTokenValue = resultPurchasedPackagesWithToken?.second
                val showMultiAngleStream = localGameData.await()

                // showPackages is true only when the live game reports exactly 1; a null response
                // gives false.
                _upcomingGamesData.postValue(
                    PayPerViewUpComingGames(
                        jwtToken = OIDCTokenValue,
                        showPackages = showMultiAngleStream == 1,
                        loadingState = if (resultAllOfferedPackagesByAuid == null) {
                            // Only a missing offered-packages list counts as ERROR; a failed
                            // purchased-packages call still posts SUCCESS with no purchases.
                            LoadingState.ERROR
                        } else {
                            LoadingState.SUCCESS
                        },
                        purchasedPackages = resultOfferedUserPackagesByUid
                            ?.CurrentCustomerSession
                            ?.CustomerPackages
                            ?.split(",") ?: listOf(),
                        packages = resultAllOfferedPackagesByAuid
                            ?.flatMap { it.packages ?: emptyList() }
                            ?.map {
                                // An item is purchased when its cloudpay Id equals one entry of
                                // the comma-separated CustomerPackages; with "12,34" and Id "34"
                                // it is true. If the offered list is null, packages is null, not
                                // empty.
                                PayPerViewItem(
                                    ppvPackage = it,
                                    purchased = resultOfferedUserPackagesByUid
                                        ?.CurrentCustomerSession
                                        ?.CustomerPackages
                                        ?.split(",")
                                        ?.any { id ->
                                            id == it.cloudpay?.Id
                                        }
                                        ?: false
                                )
                            }
                    ).also {
                        // Logs a copy with jwtToken set to null, so the token is left out of the
                        // log.
                        Timber.tag("=========").d("getUpcomingGameData: ${it.copy(jwtToken = null)}")
                    }
                )
                delay(Duration.ofSeconds(5).toMillis())
            }
        }
    }
}
