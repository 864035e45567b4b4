/*
 * Base callback for runtime requests that splits a network answer into three cases for subclasses:
 * a non-null response, a null response and an error. onSuccess and onFailure are final, so every
 * subclass gets the same dispatch. On failure, the optional error handler logs the error against
 * the request's interaction path before failureExtension runs.
 */
package com.quatato.responsehandlers;

import com.quatato.android.infrastructure.server.responses.BaseResponse;
import com.quatato.connectivity.NetworkOperationCallback;
import com.quatato.connectivity.NetworkOperationError;
import com.quatato.utils.NetworkErrorHandler;
import com.quatato.utils.QueueManager;

/**
 * The callback of a queued runtime request. The queue gives it its queue item before sending;
 * subclasses add what happens on success, on an empty answer and on failure.
 */
public abstract class ExtensibleRuntimeBaseNetworkOperationCallback implements NetworkOperationCallback<BaseResponse> {

    protected final String requestInteractionPath;
    protected final QueueManager queueManager;
    protected final NetworkErrorHandler runtimeApiErrorHandler;
    /**
     * Not final and not set by the constructor. It stays null until setBaseQueueItem is called.
     */
    protected QueueManager.QueueItem baseQueueItem;

    protected ExtensibleRuntimeBaseNetworkOperationCallback(String requestInteractionPath, QueueManager queueManager,
                                                           NetworkErrorHandler runtimeApiErrorHandler) {
        this.requestInteractionPath = requestInteractionPath;
        this.queueManager = queueManager;
        this.runtimeApiErrorHandler = runtimeApiErrorHandler;
    }

    public void setBaseQueueItem(QueueManager.QueueItem baseQueueItem) {
        this.baseQueueItem = baseQueueItem;
    }

    @Override
    public final void onSuccess(BaseResponse response) {
        // A success without a body goes to nullResponseExtension instead, so successExtension
        // always receives a non-null response.
        if (response == null) {
            nullResponseExtension();
        } else {
            successExtension(response);
        }
    }

    @Override
    public final void onFailure(NetworkOperationError error) {
        // The handler may be null. In that case the error is not logged here and only
        // failureExtension runs.
        if (runtimeApiErrorHandler != null) {
            runtimeApiErrorHandler.logNetworkError(requestInteractionPath, error);
        }
        failureExtension(error);
    }

    protected abstract void successExtension(BaseResponse response);

    protected abstract void nullResponseExtension();

    protected abstract void failureExtension(NetworkOperationError error);
}
