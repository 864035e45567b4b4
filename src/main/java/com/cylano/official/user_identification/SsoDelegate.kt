/*
 * Wraps Gigya login, logout and account lookup, and publishes each outcome as an SsoResponse on
 * one PublishSubject that callers reach through getLoginState. login first emits a started event.
 * It then either reuses a valid session by fetching the account, or starts a provider login. Both
 * successful paths end in requestCredentials, which fetches extra account info and emits a
 * LoggedInResponse. Errors, cancellation and pending registration emit their own response types. A
 * PublishSubject does not replay, so observers should subscribe before calling login or they miss
 * earlier events.
 */
package com.cylano.official.user_identification

import com.cylano.official.util.extensions.log
import com.gigya.android.sdk.Gigya
import com.gigya.android.sdk.GigyaCallback
import com.gigya.android.sdk.GigyaLoginCallback
import com.gigya.android.sdk.account.models.GigyaAccount
import com.gigya.android.sdk.api.GigyaApiResponse
import com.gigya.android.sdk.interruption.IPendingRegistrationResolver
import com.gigya.android.sdk.interruption.PendingRegistrationResolver
import com.gigya.android.sdk.network.GigyaError
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import org.json.JSONObject
import javax.inject.Inject

class SsoDelegate @Inject constructor() {

    /**
     * errorCode is fixed by each subtype: 0 for logged-in, logged-out and started events, and
     * 206001 for pending registration. Failures carry the Gigya error code, or 0 when there is no
     * error object or the login was cancelled.
     */
    abstract class SsoResponse(val errorCode: Int)
    class LoggedInResponse(
            val uid: String,
            val membershipType: String,
            val membershipNumber: String,
            val memberFirstName: String,
            val memberLastName: String,
            val memberSocialProviders: String,
            val age: Int,
            val country: String,
            val adobeGUID: String,
            val loginType: String,
            val playlist: String): SsoResponse(0)
    class PendingRegistrationResponse(val regToken:String): SsoResponse(206001)
    class LogInFailureResponse(errorCode: Int, val reason: String, val ssoType: String): SsoResponse(errorCode)
    class LoggedOutResponse: SsoResponse(0)
    class LoggingStartedResponse(val type: String) : SsoResponse(0)

    /**
     * Hot subject shared by every method here; it emits on whichever thread the Gigya callbacks
     * run on.
     */
    private val status: PublishSubject<SsoResponse> by lazy { PublishSubject.create<SsoResponse>() }

    /**
     * Exposed as Observable so callers can subscribe but cannot push events themselves.
     */
    fun getLoginState(): Observable<SsoResponse> {
        return status
    }

    fun login(ssoType: String) {
        log("login $ssoType")

        // Log in has started, propagate the status to all observers
        status.onNext(LoggingStartedResponse(ssoType))

        val session = Gigya.getInstance().session
        // A valid existing session skips the provider login; if fetching its account still fails,
        // the code falls back to a full login.
        if (session != null && session.isValid()) {
            Gigya.getInstance(GigyaAccount::class.java).getAccount(object : GigyaCallback<GigyaAccount>() {
                override fun onSuccess(obj: GigyaAccount) {
                    // The user is already logged in
                    requestCredentials(obj, ssoType)
                }

                override fun onError(error: GigyaError) {
                    requestLogIn(ssoType)
                }
            })
        } else {
            // The user is not logged in, execute login flow
            requestLogIn(ssoType)
        }
    }

    /**
     * LoggedOutResponse is emitted straight after the logout call, without waiting for any result
     * from the SDK.
     */
    fun logout() =
        log("logout").let {
            Gigya.getInstance().logout()
            status.onNext(LoggedOutResponse())
        }

    private fun requestLogIn(ssoType: String) {
        // The empty parameter map means only the provider name is passed to the login.
        Gigya.getInstance(GigyaAccount::class.java).login(ssoType, mutableMapOf(),
            object:GigyaLoginCallback<GigyaAccount>() {
                override fun onSuccess(obj: GigyaAccount?) {
                    requestCredentials(obj, ssoType)
                }

                override fun onError(error: GigyaError?) {
                    if(error?.errorCode == 206001)
                        // 206001 matches PendingRegistrationResponse's code; the registration
                        // token is read from the error's JSON data, and no failure response is
                        // emitted for it.
                        status.onNext(PendingRegistrationResponse(JSONObject(error.data).getString("regToken")))
                    else
                        status.onNext(LogInFailureResponse(error?.errorCode ?: 0, error?.localizedMessage ?: "", ssoType))
                }

                // Emits the same response type as the 206001 error path, but takes the token from
                // the resolver instead of from the error data.
                override fun onPendingRegistration(response: GigyaApiResponse, resolver: IPendingRegistrationResolver) {
                    status.onNext(PendingRegistrationResponse((resolver as PendingRegistrationResolver).regToken))
                }

                // Cancellation is reported as a failure with code 0 and an empty reason.
                override fun onOperationCanceled() {
                    status.onNext(LogInFailureResponse(0, "", ssoType))
                }
        })
    }

    /**
     * Looks up account info by the account's UID. Name, age, country and providers come from the
     * GigyaAccount, while membership, GUID and playlist come from "data." paths in the response.
     * Each falls back to "" or 0 when absent. Both callers pass ssoType, so loginType always names
     * the provider.
     */
    private fun requestCredentials(gigyaAccount: GigyaAccount?, loginType: String = "") {
        Gigya.getInstance()
                .send("accounts.getAccountInfo", mutableMapOf<String, Any>("UID" to gigyaAccount!!.uid.toString()), object : GigyaCallback<GigyaApiResponse>() {
                    override fun onSuccess(response: GigyaApiResponse) {
                        status.onNext(LoggedInResponse(
                                gigyaAccount?.uid ?: "",
                                response.getField("data.membership_type", String::class.java) ?: "",
                                response.getField("data.member_no", String::class.java) ?: "",
                                gigyaAccount?.profile?.firstName ?: "",
                                gigyaAccount?.profile?.lastName ?: "",
                                gigyaAccount?.socialProviders ?: "",
                                gigyaAccount?.profile?.age ?: 0,
                                gigyaAccount?.profile?.country ?: "",
                                response.getField("data.adobeprefcenterguid", String::class.java) ?: "",
                                loginType,
                                response.getField("data.my_video_playlist", String::class.java) ?: ""
                                ))
                    }

                    // Like the login error path, a missing error gives code 0 and an empty reason.
                    override fun onError(error: GigyaError?) {
                        status.onNext(LogInFailureResponse(error?.errorCode ?: 0, error?.localizedMessage ?: "", loginType))
                    }
                })
    }



    fun handleRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
    }
}
