/*
 * Hosts the Presence SDK in this activity's layout once the application reports the SDK's
 * configuration result. onCreate sets the layout, then collects the application's
 * tmSDKConfigSuccess flow in the activity's lifecycle scope. A true value starts the SDK in the
 * R.id.presenceSDK container with mSimpleLoginListener, and any other value shows an error toast.
 * The listener keeps the superclass handling of each login and logout callback and adds a debug
 * log under TAG.
 */
package com.cylano.official.ticketmaster

import android.os.Bundle
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope

import com.cylano.official.R
import com.cylano.official.global.ArsenalApplication
import com.ticketmaster.presencesdk.PresenceSDK
import com.ticketmaster.presencesdk.login.PresenceSimpleLoginListener
import com.ticketmaster.presencesdk.login.TMLoginApi
import com.ticketmaster.presencesdk.login.UserInfoManager

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

import timber.log.Timber

class PresenceSdkHostActivity : AppCompatActivity() {
    /**
     * Each override calls the superclass first, then logs. The success log records only the
     * backend name and leaves the access token out.
     */
    private val mSimpleLoginListener: PresenceSimpleLoginListener =
        object : PresenceSimpleLoginListener() {
            override fun onLoginSuccessful(
                backendName: TMLoginApi.BackendName,
                accessToken: String
            ) {
                super.onLoginSuccessful(backendName, accessToken)
                Timber.tag(TAG).d(
                    "onLoginSuccessful() called with: backendName = [$backendName]"
                )

            }

            override fun onLoginCancelled(backendName: TMLoginApi.BackendName) {
                super.onLoginCancelled(backendName)
                Timber.tag(TAG).d("onLoginCancelled() called with: backendName = [$backendName]")

            }

            override fun onMemberUpdated(
                backendName: TMLoginApi.BackendName,
                member: UserInfoManager.MemberInfo?
            ) {
                super.onMemberUpdated(backendName, member)
                Timber.tag(TAG).d(
                    "onMemberUpdated() called with: backendName = [$backendName], member = [$member]"
                )

            }

            override fun onLogoutFailed(
                backendName: TMLoginApi.BackendName,
                errorMessage: String
            ) {
                super.onLogoutFailed(backendName, errorMessage)
                Timber.tag(TAG).d(
                    "onLogoutFailed() called with: backendName = [$backendName], errorMessage = [$errorMessage]"
                )

            }

            override fun onLogoutSuccessful(backendName: TMLoginApi.BackendName) {
                super.onLogoutSuccessful(backendName)
                Timber.tag(TAG).d("onLogoutSuccessful() called with: backendName = [$backendName]")

            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_psdk_host)


        // The collection is tied to the activity's lifecycle scope, so it ends when the activity
        // is destroyed. With collectLatest, a new emission cancels any unfinished handling of the
        // previous one, and every true emission calls start again.
        lifecycleScope.launch {
            (application as ArsenalApplication).tmSDKConfigSuccess.collectLatest {
                when(it) {
                    true -> {
                        // The SDK is looked up with the application context, while start gets the
                        // activity and the container id.
                        val presenceSDK = PresenceSDK.getPresenceSDK(applicationContext)
                        presenceSDK.start(this@PresenceSdkHostActivity, R.id.presenceSDK, mSimpleLoginListener)
                    }
                    else -> {
                        // Reached for false and for any other non-true value the flow emits.
                        Toast.makeText(this@PresenceSdkHostActivity, getString(R.string.tm_error), Toast.LENGTH_LONG).show()
                    }
                }

            }
        }

    }

    companion object {
        private const val TAG = "PresenceSdkHostActivity"
    }
}
