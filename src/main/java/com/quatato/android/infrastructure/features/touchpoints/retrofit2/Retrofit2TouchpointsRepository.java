/*
 * Sends touchpoint-creation requests through a Retrofit service and passes the outcome to the
 * caller's callbacks. The request is enqueued asynchronously and its response is handled by
 * CreateTouchpointCallback. Exceptions thrown while building or enqueuing the call are logged and
 * reported at once through onError.
 */
package com.quatato.android.infrastructure.features.touchpoints.retrofit2;

import com.quatato.android.domain.Constants;
import com.quatato.android.domain.features.touchpoints.CreateTouchpointArguments;
import com.quatato.android.domain.features.touchpoints.Touchpoint;
import com.quatato.android.domain.functional.Action;
import com.quatato.android.domain.result.ErrorResult;
import com.quatato.android.domain.result.SuccessResult;
import com.quatato.android.domain.systemcodes.RetrofitCode;
import com.quatato.android.infrastructure.server.requests.CreateTouchpointRequest;
import com.quatato.android.repository.features.touchpoints.TouchpointsRepository;
import com.quatato.sdk.logging.Logger;

public final class Retrofit2TouchpointsRepository implements TouchpointsRepository {
    private final Retrofit2TouchpointsService webService;
    private final Logger logger;

    public Retrofit2TouchpointsRepository(final Retrofit2TouchpointsService webService, Logger logger) {
        this.webService = webService;
        this.logger = logger;
    }

    @Override
    public void create(final CreateTouchpointArguments createTouchpointArguments, final Action<ErrorResult<Exception>> onError, final Action<SuccessResult<Touchpoint>> onSuccess) {
        // Runs outside the try, so anything it throws reaches the caller instead of onError.
        Constants.Args.notNull(createTouchpointArguments);
        try{
            //The callback maps HTTP 200 and 409 to success results and any other code to an error
            webService.create(new CreateTouchpointRequest(
                    "MOBILE",
                    createTouchpointArguments.getName(),
                    createTouchpointArguments.getBaseUrl()
            )).enqueue(new CreateTouchpointCallback(onError, onSuccess));
        }catch (final Exception e){
            // Only failures raised before or during enqueue land here; network failures arrive
            // through the callback's onFailure.
            logger.error(e, null);
            if(onError != null){
                // Tagged RETROFIT2_ERROR rather than a network code, so callers can tell setup
                // failures from request failures.
                onError.apply(new ErrorResult<>(e, RetrofitCode.RETROFIT2_ERROR));
            }
        }
    }
}
