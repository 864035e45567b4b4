/*
 * Fetches sponsor navigation from ArsenalApi as a Single, applies the shared schedulers and
 * exception wrapping, and exposes it as a Flowable.
 */
package com.cylano.official.data.repository

import com.cylano.official.api.ExceptionTransformers
import com.cylano.official.api.ScheduleProvider
import com.cylano.official.api.arsenal.ArsenalApi
import com.cylano.official.api.gigya.ArsenalException
import com.cylano.official.data.model.Sponsor
import io.reactivex.Flowable
import io.reactivex.Single
import javax.inject.Inject

class SponsorRepository @Inject constructor(
	private val scheduleProvider: ScheduleProvider,
	private val arsenalApi: ArsenalApi,
	private val exceptionTransformers: ExceptionTransformers
) {
	/**
	 * Every error, including one produced by the wrapping transformer, becomes
	 * ArsenalException(900); on success it emits one list then completes.
	 */
	fun getSponsors(): Flowable<List<Sponsor>> =
		arsenalApi.getSponsorNav()
			.compose(scheduleProvider.getSchedulersForSingle())
			.compose(exceptionTransformers.wrapRetrofitExceptionSingle())
			.onErrorResumeNext { Single.error(ArsenalException(900)) }
			.toFlowable()
}
