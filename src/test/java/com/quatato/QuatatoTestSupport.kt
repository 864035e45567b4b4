package com.quatato

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.quatato.android.infrastructure.features.sdkmode.getSdkIsInDesignTime
import com.quatato.mobile.clearUserProfile
import com.quatato.mobile.configuration
import com.quatato.mobile.configuration.OneMode
import com.quatato.mobile.oneConfiguration
import org.robolectric.Shadows.shadowOf
import standin.StandInServer
import java.net.URI
import java.util.concurrent.Future

/** The SDK started as an app starts it, configured for the stand-in Quatato ONE tenant. */
object QuatatoTestSupport {
    const val SITE_KEY = "ONE-DEMO0001-1234"
    const val API_KEY = "f713d44a-8af0-4e79-ba7e-demoapikey01"
    const val SHARED_SECRET = "bb8bacb2-demo-shared-secret"
    const val USER_ID = "api@club.example"
    val TOUCHPOINT: URI = URI("android://com.cylano.official")
    val HOST: URI = URI("https://one.quatato.example")

    fun start(mode: OneMode = OneMode.USER): Application {
        StandInServer.start()
        StandInServer.reset()
        val app = ApplicationProvider.getApplicationContext<Application>()
        One.init(app)
        clearUserProfile()
        Thread.sleep(200) // the identity slice clears the tid off the main thread
        idle()
        configuration = oneConfiguration {
            setSiteKey(SITE_KEY)
            setTouchpoint(TOUCHPOINT)
            setHost(HOST)
            setApiKey(API_KEY)
            setSharedSecret(SHARED_SECRET)
            setUserId(USER_ID)
            setMode(mode)
        }
        // a mode left by an earlier test (the SDK is process-wide) changes off the main thread
        idleUntil { getSdkIsInDesignTime(OneInternalProvider.getStateStore().state) == (mode == OneMode.ADMIN) }
        return app
    }

    /** Runs the main looper until the condition holds (the SDK answers on it), at most 10 s. */
    fun idleUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun idle() = idleUntil { true }

    fun <T> await(future: Future<T>): T {
        idleUntil { future.isDone }
        return future.get()
    }
}
