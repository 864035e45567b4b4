/*
 * Queues runtime requests and sends them one by one on a single daemon thread, in the order
 * addToQueue was called. The queued list tracks what is waiting or being sent: an item is added
 * before its send task is scheduled, and it is removed in send's finally block whatever the
 * outcome. clearUserProfile empties the list, and a send task whose item is gone fails its
 * callback instead of sending. Each send reads the tid and opt-out flags from the store at send
 * time, not at queue time, and saveToCache feeds a new tid from a response back into the store.
 */
package com.quatato.utils;

import com.quatato.OneActivityInteractions;
import com.quatato.android.infrastructure.features.identity.IdentityAction;
import com.quatato.android.infrastructure.features.identity.IdentitySelectors;
import com.quatato.android.infrastructure.features.optout.OptOutSelectors;
import com.quatato.android.infrastructure.server.requests.BaseRequest;
import com.quatato.android.infrastructure.server.responses.BaseResponse;
import com.quatato.android.state.QuatatoState;
import com.quatato.connectivity.HttpNetworkOperationError;
import com.quatato.connectivity.OneRuntimeServiceApi;
import com.quatato.responsehandlers.ExtensibleRuntimeBaseNetworkOperationCallback;
import com.quatato.sdk.logging.Logger;
import com.quatato.sdk.state.Store;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The queue of runtime requests. Requests go out one after another, in the order they were queued,
 * each with the user's tid and opt-out choice; the tid a response brings is kept.
 */
public class QueueManager {

    /** A request waiting to go out, with its site, callback and kind (8 interaction, 12 properties, 14 app install). */
    public static class QueueItem {
        private final String siteKey;
        private final BaseRequest baseRequest;
        private final ExtensibleRuntimeBaseNetworkOperationCallback callback;
        /**
         * Only compared for equality, in isRequestInQueue.
         */
        private final int requestType;

        public QueueItem(String siteKey, BaseRequest baseRequest,
                         ExtensibleRuntimeBaseNetworkOperationCallback callback, int requestType) {
            this.siteKey = siteKey;
            this.baseRequest = baseRequest;
            this.callback = callback;
            this.requestType = requestType;
        }

        public String getSiteKey() {
            return siteKey;
        }

        public BaseRequest getBaseRequest() {
            return baseRequest;
        }

        public ExtensibleRuntimeBaseNetworkOperationCallback getCallback() {
            return callback;
        }

        public int getRequestType() {
            return requestType;
        }
    }

    private final OneRuntimeServiceApi runtimeServiceApi;
    private final OneActivityInteractions activityInteractions;
    private final Store<QuatatoState> store;
    private final Logger logger;
    /**
     * Guarded by its own monitor, because caller threads and the queue thread both read and change
     * it.
     */
    private final List<QueueItem> queued = new ArrayList<>();
    /**
     * A single thread keeps sends in queue order, and the daemon flag means the queue does not
     * keep the process alive.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "quatato-queue");
        thread.setDaemon(true);
        return thread;
    });

    public QueueManager(OneRuntimeServiceApi runtimeServiceApi, OneActivityInteractions activityInteractions,
                        Store<QuatatoState> store, Logger logger) {
        this.runtimeServiceApi = runtimeServiceApi;
        this.activityInteractions = activityInteractions;
        this.store = store;
        this.logger = logger;
    }

    public void addToQueue(final QueueItem item) {
        if (item == null) {
            return;
        }
        synchronized (queued) {
            // The item is added before its task is scheduled, so isRequestInQueue sees it at once,
            // and a clearUserProfile that runs before the send can still drop it.
            queued.add(item);
        }
        executor.execute(() -> send(item));
    }

    private void send(QueueItem item) {
        boolean dropped;
        synchronized (queued) {
            // QueueItem does not override equals, so contains matches this very object only; an
            // equal-looking item queued again counts as a different item.
            dropped = !queued.contains(item);
        }
        ExtensibleRuntimeBaseNetworkOperationCallback callback = item.getCallback();
        if (dropped) {
            // Dropped by clearUserProfile: the callback hears that the request did not go out.
            if (callback != null) {
                callback.onFailure(new HttpNetworkOperationError(new IllegalStateException("The user profile was cleared.")));
            }
            return;
        }
        try {
            if (callback != null) {
                // Gives the callback its item before the send starts.
                callback.setBaseQueueItem(item);
            }
            // The state is read at send time, so a tid stored from an earlier response is already
            // used by the requests queued after it.
            QuatatoState state = store.getState();
            String tid = IdentitySelectors.getSelectTid().invoke(state);
            boolean optedOut = OptOutSelectors.getOptOut(state);
            boolean noCityCountry = OptOutSelectors.getIsOptedOutOfCityCountryDetection(state);
            runtimeServiceApi.send(item.getSiteKey(), tid, optedOut, noCityCountry, item.getBaseRequest(), callback);
        } catch (Exception e) {
            logger.error(e, null);
            if (callback != null) {
                callback.onFailure(new HttpNetworkOperationError(e));
            }
        } finally {
            // The item leaves the list once the send call returns or throws, whichever happens.
            synchronized (queued) {
                queued.remove(item);
            }
        }
    }

    /** True while a request of that kind waits or is on its way. */
    public boolean isRequestInQueue(int requestType) {
        // Scans under the lock, so it sees both waiting items and the one the queue thread is
        // sending.
        synchronized (queued) {
            for (QueueItem item : queued) {
                if (item.getRequestType() == requestType) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Keeps what a response tells about the user: its tid replaces the one held. */
    public void saveToCache(BaseResponse response, int requestType) {
        if (response == null) {
            return;
        }
        String tid = response.getTid();
        // Dispatches only a non-empty tid that differs from the stored one, so responses that
        // repeat the same tid cause no dispatch.
        if (tid != null && !tid.isEmpty() && !tid.equals(IdentitySelectors.getSelectTid().invoke(store.getState()))) {
            store.dispatch(new IdentityAction.UpdateTid(tid));
        }
    }

    /** Forgets the user: drops the requests not yet sent (the identity slice clears the tid). */
    public void clearUserProfile() {
        synchronized (queued) {
            // Only the list is cleared; tasks already scheduled still run, find their item gone
            // and fail their callbacks, while an item already past its check in send still goes
            // out.
            queued.clear();
        }
    }

    public OneActivityInteractions getActivityInteractions() {
        return activityInteractions;
    }
}
