/*
 * Fetches the minimum app version as a Single, with threading set by the ScheduleProvider
 * transformer and Retrofit failures converted by the exception transformer. Unlike the fixture
 * requests, errors here are not replaced and reach the subscriber.
 */
package com.cylano.official.data.repository

import com.cylano.official.api.ExceptionTransformers
import com.cylano.official.api.ScheduleProvider
import com.cylano.official.api.arsenal.ArsenalApi
import com.cylano.official.data.model.MinAppVersion

import io.reactivex.Single

import javax.inject.Inject

class MinAppVersionRepository @Inject constructor(private val scheduleProvider: ScheduleProvider,
                                                  private val arsenalApi: ArsenalApi,
                                                  private val exceptionTransformers: ExceptionTransformers) {

    fun getMinAppVersion(): Single<MinAppVersion> {
        return arsenalApi.getMinAppVersion()
                .compose(scheduleProvider.getSchedulersForSingle())
                .compose(exceptionTransformers.wrapRetrofitExceptionSingle())
    }
}
