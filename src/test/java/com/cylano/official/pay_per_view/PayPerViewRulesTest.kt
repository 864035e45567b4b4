package com.cylano.official.pay_per_view

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.cylano.official.global.HiltSingletonModule
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.StandInServer

/** The rules the pay-per-view screens rest on. */
@RunWith(RobolectricTestRunner::class)
class PayPerViewRulesTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun backEnd() {
            StandInServer.start()
        }
    }

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val module = HiltSingletonModule()

    @Test
    fun countryForThePackagesComesFromTheCdnHeader() {
        val api = module.provideArsenalApi(module.provideCache(context), module.provideOkHttp(), context)
        val response = api.getGeoTarget().execute()
        assertEquals("GB", response.headers()["x-country-code"])
    }
}
