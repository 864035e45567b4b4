/*
 * Interaction callback that, on success, caches the response and passes it to optimization
 * handling and to the activity's track-interaction cache. It does this only when
 * InteractionPathUtils accepts the request path for the touchpoint URI. Failures go to
 * BaseCallback, so a 400 still resends properties one by one, and an empty response does nothing.
 */
package com.quatato.responsehandlers;

import com.quatato.OneActivityInteractions;
import com.quatato.OptimizationsHandler;
import com.quatato.android.infrastructure.server.responses.BaseResponse;
import com.quatato.utils.InteractionPathUtils;
import com.quatato.utils.NetworkErrorHandler;
import com.quatato.utils.QueueManager;

public class SendInteractionCallback extends BaseCallback {

    private final OptimizationsHandler optimizationsHandler;
    private final String touchpointUri;
    private final OneActivityInteractions activityInteractions;

    public SendInteractionCallback(String requestInteractionPath, QueueManager queueManager, NetworkErrorHandler runtimeApiErrorHandler, OptimizationsHandler optimizationsHandler, OneActivityInteractions activityInteractions, String touchpointUri) {
        super(requestInteractionPath, queueManager, runtimeApiErrorHandler);
        this.optimizationsHandler = optimizationsHandler;
        this.activityInteractions = activityInteractions;
        this.touchpointUri = touchpointUri;
    }

    @Override
    protected void successExtension(BaseResponse response) {
        // A response whose path fails this check is dropped without caching or processing.
        if (InteractionPathUtils.isPathAnInteractionPath(requestInteractionPath, touchpointUri)) {
            queueManager.saveToCache(response, 8);
            //Treat optimizations
            optimizationsHandler.processOptimizations(requestInteractionPath, response, true);
            //adding track interaction response to cache
            activityInteractions.cacheTrackInteractionResponse(requestInteractionPath, response);
        }
    }
}
