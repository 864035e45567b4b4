/*
 * Loads the account menu from ArsenalApi as a one-item Flowable on the provided schedulers, and
 * reports any failure as an ArsenalException with a fixed key.
 */
package com.cylano.official.data.repository

import com.cylano.official.api.ExceptionTransformers
import com.cylano.official.api.ScheduleProvider
import com.cylano.official.api.arsenal.ArsenalApi
import com.cylano.official.api.gigya.ArsenalException
import com.cylano.official.data.model.AccountMenuItem
import io.reactivex.Flowable
import io.reactivex.Single
import javax.inject.Inject

class AccountMenuRepository @Inject constructor(
    private val scheduleProvider: ScheduleProvider,
    private val arsenalApi: ArsenalApi,
    private val exceptionTransformers: ExceptionTransformers
) {

    /**
     * Because onErrorResumeNext comes after the Retrofit wrapping, every error reaches subscribers
     * as ArsenalException(ERROR_KEY), and the wrapped cause is dropped.
     */
    fun getMenuItems(): Flowable<List<AccountMenuItem>> = arsenalApi.getMenu()
        .compose(scheduleProvider.getSchedulersForSingle())
        .compose(exceptionTransformers.wrapRetrofitExceptionSingle())
        .onErrorResumeNext { Single.error(ArsenalException(ERROR_KEY)) }
        .map { it.toList() }
        .toFlowable()

    private companion object {
        const val ERROR_KEY = 900
    }

}
