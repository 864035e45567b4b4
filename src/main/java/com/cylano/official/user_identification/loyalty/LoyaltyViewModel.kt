/*
 * Turns the stored user and the fortress user from the repository into LiveData for a loyalty
 * screen, including a name label with points, a time-of-day greeting and session helpers. combine
 * emits only after both flows have emitted once, then again on every later emission from either.
 * fetchUserInfoFromNetwork saves fresh network data through the repository, which then flows back
 * into these streams.
 */
package com.cylano.official.user_identification.loyalty

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import com.cylano.official.data.model.CombinedUserData
import com.cylano.official.data.model.GigyaLogin
import com.cylano.official.data.repository.UserRepository
import com.cylano.official.util.PingitManager
import java.time.Duration
import java.time.Instant
import java.util.Calendar
import kotlinx.coroutines.flow.combine
import timber.log.Timber

class LoyaltyViewModel(
    private val userRepository: UserRepository,
    private val pingitManager: PingitManager
) : ViewModel() {

    /**
     * Fortress data is attached only for paid members and is null otherwise, even when a fortress
     * user exists.
     */
    val combinedUsers = userRepository.getUser()
        .combine(userRepository.fortressUser) { user, fortressUser ->

            if (user?.isPaidMember == true) {
                fortressUser?.let {
                    CombinedUserData(user, fortressUser)
                } ?: CombinedUserData(user, null)
            } else {
                CombinedUserData(user, null)
            }
        }
        .asLiveData()


    val userNameWithPoints = userRepository.getUser()
        .combine(userRepository.fortressUser) { user, fortressUser ->

            user?.let { u ->
                if (u.isPaidMember && fortressUser != null) {
                    // The balance falls back to "0" when no entry carries that exact label.
                    val loyaltyBalance =
                        fortressUser.balances.find { balance -> balance.balanceLabel == "Loylaty Points" }?.balanceValue
                            ?: "0"
                    // An empty or missing expiry becomes 0, the epoch, so daysDiff is negative and
                    // points are hidden.
                    val expiry = if (!u.memberExpiry.isNullOrEmpty()) u.memberExpiry else "0"
                    // toDays truncates, so an expiry 23 hours away gives 0 and also hides the
                    // points.
                    val daysDiff = getDaysDiff(expiry.toLong())

                    if (daysDiff > 0) {
                        "${u.memberFirstName} (${loyaltyBalance.toFloat().toInt()} points)"
                    } else {
                        u.memberFirstName
                    }
                } else {
                    u.memberFirstName
                }
            } ?: user?.memberFirstName ?: ""
        }.asLiveData()

    val user = userRepository.getUser().asLiveData()

    suspend fun fetchUserInfoFromNetwork() {
        val gigyaPersonalData = userRepository.getUserFromGigyaAndAddToDb()

        if (gigyaPersonalData == null) Timber.e("Error getting user from Gigya API. Using local info")

        // A null response also returns here, since null never equals "Member". This means the
        // fortress fetch runs only for that exact type with a non-null member number.
        if (gigyaPersonalData?.data?.membershipType != "Member") return

        gigyaPersonalData?.data?.memberNumber?.let { userRepository.getFortressUserAndAddToDb(it) }
    }

    /**
     * Gives whole days from now until expirationMs, truncated toward zero. For example, 36 hours
     * ahead gives 1, and a past time gives a negative value. Any exception is logged and yields 0.
     */
    fun getDaysDiff(expirationMs: Long): Long {
        return try {
            Duration.ofMillis(expirationMs - Instant.now().toEpochMilli()).toDays()
        } catch (e: Exception) {
            Timber.e(e)
            e.printStackTrace()
            0L
        }
    }

    fun getGreetingByTime(): String {
        val currentTimeHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
        // HOUR_OF_DAY is always 0 to 23, so the else branch only completes the when.
        return when (currentTimeHour) {
            in 0..11 -> "Good Morning"
            in 12..15 -> "Good Afternoon"
            in 16..23 -> "Good Evening"
            else -> "Hi"
        }
    }

    suspend fun getUser() = userRepository.getUserFromDb()

    suspend fun isPaidUser(): Boolean {
        // A missing stored user counts as not paid.
        return getUser()?.isPaidMember ?: return false
    }

    suspend fun logout(): Result<GigyaLogin> = userRepository.logout()

    suspend fun getJWT() = userRepository.getJWT()

    fun launchPingitClub(
        memberNumber: String,
        firstName: String,
        lastName: String,
        context: Context
    ) = pingitManager.launchPingitClub(memberNumber, firstName, lastName, context)
}
