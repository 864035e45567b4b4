/*
 * Properties callback whose first constructor forwards a user callback, which then receives either
 * the response or a QuatatoError. Its second constructor settles an offline database entry by id
 * and reports to no one. All behavior comes from BasePropertiesCallback.
 */
package com.quatato.responsehandlers;

import com.quatato.android.infrastructure.server.responses.BaseResponse;
import com.quatato.interfaces.GetCallback;
import com.quatato.utils.NetworkErrorHandler;
import com.quatato.utils.QueueManager;

public class SendInteractionPropertiesCallback extends BasePropertiesCallback {

    public SendInteractionPropertiesCallback(String requestInteractionPath, QueueManager queueManager, NetworkErrorHandler runtimeApiErrorHandler, boolean needToRemovePropertiesFile, GetCallback<BaseResponse> userCallback) {
        super(requestInteractionPath, queueManager, runtimeApiErrorHandler, needToRemovePropertiesFile, userCallback);
    }

    /**
     * Passing needToRemovePropertiesFile as false leaves the entry untouched even when the id is
     * valid.
     */
    public SendInteractionPropertiesCallback(String requestInteractionPath, QueueManager queueManager, NetworkErrorHandler runtimeApiErrorHandler, long idInDatabase, boolean needToRemovePropertiesFile) {
        super(requestInteractionPath, queueManager, runtimeApiErrorHandler, idInDatabase, needToRemovePropertiesFile);
    }
}
