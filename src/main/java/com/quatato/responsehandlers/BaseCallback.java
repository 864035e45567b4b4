/*
 * Callback for a network operation that does nothing on success or on an empty response, and on an
 * HTTP 400 splits the failed request into one queued request per property. The queue item, queue
 * manager and error handler it reads are inherited fields. Subclasses override these hooks and can
 * reuse the split by calling super.
 */
package com.quatato.responsehandlers;

import com.quatato.android.infrastructure.server.entitys.Property;
import com.quatato.android.infrastructure.server.requests.BaseRequest;
import com.quatato.android.infrastructure.server.responses.BaseResponse;
import com.quatato.connectivity.NetworkOperationError;
import com.quatato.utils.NetworkErrorHandler;
import com.quatato.utils.QueueManager;

public class BaseCallback extends ExtensibleRuntimeBaseNetworkOperationCallback {

    /**
     * Counts every single-property request that failureExtension has queued over this object's
     * life. It is never reset.
     */
    private int repeatPropertiesRequestsCount = 0;

    public BaseCallback(String requestInteractionPath, QueueManager queueManager, NetworkErrorHandler runtimeApiErrorHandler) {
        super(requestInteractionPath, queueManager, runtimeApiErrorHandler);
    }

    @Override
    protected void successExtension(BaseResponse response) {
        // no-op
    }

    @Override
    protected void nullResponseExtension() {
        // no-op
    }

    @Override
    protected void failureExtension(NetworkOperationError error) {
        if(error == null){
            return;
        }

        // On a bad request, resend each property on its own
        if(error.getHttpStatusCode() == 400){
            // With no queue item there is no request to split, so nothing is queued.
            if(baseQueueItem != null){
                Property[] properties = baseQueueItem.getBaseRequest().getProperties();
                if(properties == null){
                    return;
                }

                for(Property property : properties) {
                    BaseRequest request = new BaseRequest(baseQueueItem.getBaseRequest().getUri());
                    // Each resend gets its own callback with an empty path and database removal
                    // turned off, so it neither settles an offline entry nor reports to a user.
                    // Example: a 400 on a request holding three properties queues three
                    // one-property requests under the same URI and site key, and adds 3 to the
                    // count.
                    ExtensibleRuntimeBaseNetworkOperationCallback callback = new BaseTouchpointPropertiesCallback("", queueManager, runtimeApiErrorHandler, false);

                    request.setProperties(new Property[]{property});

                    queueManager.addToQueue(new QueueManager.QueueItem(baseQueueItem.getSiteKey(), request, callback, 12));

                    repeatPropertiesRequestsCount++;
                }
            }
        }
    }

    protected int getRepeatPropertiesRequestsCount(){
        return repeatPropertiesRequestsCount;
    }
}
