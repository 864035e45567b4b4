/*
 * Interaction callback that can send results to an InteractionCallback instead of the parent's
 * handling. When one is set, success goes only to it, with the response stamped with the request
 * path, and caching and optimizations are skipped. When none is set, the parent's success handling
 * runs. Failure always runs the parent's handling first, so a 400 resend still happens, and then
 * the callback is notified if present.
 */
package com.quatato.responsehandlers;

import com.quatato.OneActivityInteractions;
import com.quatato.OptimizationsHandler;
import com.quatato.android.infrastructure.server.responses.BaseResponse;
import com.quatato.connectivity.NetworkOperationError;
import com.quatato.interfaces.InteractionCallback;
import com.quatato.utils.NetworkErrorHandler;
import com.quatato.utils.QueueManager;

public class SendTriggeredInteractionCallback extends SendInteractionCallback {

    private InteractionCallback triggeredInteractionCallback;

    public SendTriggeredInteractionCallback(String requestInteractionPath, QueueManager queueManager, NetworkErrorHandler runtimeApiErrorHandler, OptimizationsHandler optimizationsHandler, OneActivityInteractions activityInteractions, String touchpointUri, InteractionCallback triggeredInteractionCallback) {
        super(requestInteractionPath, queueManager, runtimeApiErrorHandler, optimizationsHandler, activityInteractions, touchpointUri);
        this.triggeredInteractionCallback = triggeredInteractionCallback;
    }

    @Override
    protected void successExtension(BaseResponse response) {
        // When a triggered callback is set, the parent's touchpoint path check and caching do not
        // run at all.
        if(triggeredInteractionCallback != null){
            response.setInteractionPath(requestInteractionPath);
            triggeredInteractionCallback.onSuccess(requestInteractionPath, response);
        }
        else{
            super.successExtension(response);
        }
    }

    @Override
    protected void failureExtension(NetworkOperationError error) {
        super.failureExtension(error);
        // A null error is passed on as NetworkOperationError.createGeneric(null) instead.
        if(triggeredInteractionCallback != null && error != null) {
            triggeredInteractionCallback.onError(error);
        } else if (triggeredInteractionCallback != null) {
            triggeredInteractionCallback.onError(NetworkOperationError.createGeneric(null));
        }
    }
}
