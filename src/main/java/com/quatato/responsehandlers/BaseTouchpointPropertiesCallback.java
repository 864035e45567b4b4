/*
 * Thin subclass of the properties callback that never has a user callback. Its first constructor
 * leaves the database id unset, so only the 400 resend applies. Its second constructor settles the
 * given offline entry. BaseCallback builds one of these for each resent property.
 */
package com.quatato.responsehandlers;

import com.quatato.utils.NetworkErrorHandler;
import com.quatato.utils.QueueManager;

public class BaseTouchpointPropertiesCallback extends BasePropertiesCallback {

    public BaseTouchpointPropertiesCallback(String requestInteractionPath, QueueManager queueManager,  NetworkErrorHandler runtimeApiErrorHandler, boolean needToRemovePropertiesFile) {

        super(requestInteractionPath, queueManager, runtimeApiErrorHandler, needToRemovePropertiesFile, null);
    }

    public BaseTouchpointPropertiesCallback(String requestInteractionPath, QueueManager queueManager,  NetworkErrorHandler runtimeApiErrorHandler, long idInDatabase, boolean needToRemovePropertiesFile) {
        super(requestInteractionPath, queueManager, runtimeApiErrorHandler, idInDatabase, needToRemovePropertiesFile);
    }
}
