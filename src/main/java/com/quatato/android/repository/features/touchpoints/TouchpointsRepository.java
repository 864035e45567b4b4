package com.quatato.android.repository.features.touchpoints;

import com.quatato.android.domain.features.touchpoints.CreateTouchpointArguments;
import com.quatato.android.domain.features.touchpoints.Touchpoint;
import com.quatato.android.domain.functional.Action;
import com.quatato.android.domain.result.ErrorResult;
import com.quatato.android.domain.result.SuccessResult;

/** The touchpoints of the site on the server. */
public interface TouchpointsRepository {

    /** Creates a touchpoint (a 409 means it exists already, which counts as success). */
    void create(CreateTouchpointArguments createTouchpointArguments, Action<ErrorResult<Exception>> onError,
                Action<SuccessResult<Touchpoint>> onSuccess);
}
