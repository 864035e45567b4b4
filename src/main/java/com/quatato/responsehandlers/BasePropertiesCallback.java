/*
 * Properties callback that does two things beyond its parent's 400 resend: it settles an offline
 * database entry and reports the outcome to an optional user callback. On success the entry is
 * marked sent. On failure the parent's resend runs first, and then the entry is marked sent for a
 * 400 or failed for anything else. Which of the two jobs an instance does depends on its
 * constructor. The first constructor sets only the user callback, and the second sets only the
 * database id.
 */
package com.quatato.responsehandlers;

import com.quatato.OneInternalProvider;
import com.quatato.android.infrastructure.features.interactions.offline.OfflineInteractionsManager;
import com.quatato.android.infrastructure.server.responses.BaseResponse;
import com.quatato.connectivity.NetworkOperationError;
import com.quatato.interfaces.GetCallback;
import com.quatato.utils.NetworkErrorHandler;
import com.quatato.utils.QueueManager;
import com.quatato.utils.QuatatoError;

import org.json.JSONObject;

public abstract class BasePropertiesCallback  extends BaseCallback {

    private final static long NO_DATABASE_ID = -1;
    /**
     * Stays at -1 unless the second constructor sets it. Every database step requires a value
     * above -1, so an instance built with the first constructor never touches the database.
     */
    private long idInDB = NO_DATABASE_ID;

    private boolean needToRemove = false;

    private GetCallback<BaseResponse> userCallback = null;

    public BasePropertiesCallback(String requestInteractionPath, QueueManager queueManager, NetworkErrorHandler runtimeApiErrorHandler, boolean needToRemoveFromDatabase, GetCallback<BaseResponse> userCallback) {

        super(requestInteractionPath, queueManager, runtimeApiErrorHandler);
        this.needToRemove = needToRemoveFromDatabase;
        this.userCallback = userCallback;
    }

    public BasePropertiesCallback(String requestInteractionPath, QueueManager queueManager, NetworkErrorHandler runtimeApiErrorHandler, long idInDatabase, boolean needToRemoveFromDatabase) {
        super(requestInteractionPath, queueManager, runtimeApiErrorHandler);
        this.needToRemove = needToRemoveFromDatabase;
        this.idInDB = idInDatabase;
    }

    @Override
    protected void successExtension(BaseResponse response) {
        if(needToRemove && idInDB > -1) {
            OfflineInteractionsManager offlineInteractionsManager = OneInternalProvider.getOfflineInteractionsManager();

            if (offlineInteractionsManager != null) {
                offlineInteractionsManager.interactionSentSuccess(idInDB);
            }
        }

        if (userCallback != null) {
            userCallback.done(response, null);
        }
    }

    @Override
    protected void failureExtension(NetworkOperationError error) {
        super.failureExtension(error);
        // A 400 had its properties resent one by one above, so the entry is done; any other failure
        // (a server error, a timeout) keeps the entry for the next try.
        if(needToRemove && idInDB > -1) {
            OfflineInteractionsManager offlineInteractionsManager = OneInternalProvider.getOfflineInteractionsManager();

            if (offlineInteractionsManager != null) {
                if (error != null && error.getHttpStatusCode() == 400) {
                    offlineInteractionsManager.interactionSentSuccess(idInDB);
                } else {
                    offlineInteractionsManager.interactionSendFailed(idInDB);
                }
            }
        }
        if (userCallback != null) {
            // The message is chosen in steps: this default when the error is null, otherwise the
            // error's own message, and, only if that is empty, the body's statusMessage. Example:
            // an empty message with the body {"statusMessage":"Invalid key"} yields "Invalid key".
            String errorMessage = "Error sending properties to One SDK.";

            if (error != null) {
                errorMessage = error.getMessage();
                if(errorMessage.isEmpty() && error.getBody() != null) {
                    errorMessage = getJsonMessage(error.getBody().getRawBody());
                }
            }

            // A null error is reported with status -1.
            userCallback.done(null, new QuatatoError(error != null ? error.getHttpStatusCode() : -1, errorMessage));
        }
    }

    /**
     * Returns the body unchanged when it is null, is not a JSON object, or lacks statusMessage. A
     * parse failure is logged rather than thrown.
     */
    private String getJsonMessage(String body) {
        if (body != null) {
            try {
                JSONObject jsonObject = new JSONObject(body);
                if (jsonObject.has("statusMessage")) {
                    body = jsonObject.getString("statusMessage");
                }
            } catch (Exception e) {
                OneInternalProvider.getLogger().error(e, null);
            }
        }
        return body;
    }
}
