/*
 * Turns the optimizations in a tracking response into actions: each one is checked and decoded,
 * then run as an identity transfer into a browser tab or queued as a notification. The count of
 * optimizations in the latest response is cached and pushed to subscribed listeners, each of which
 * also gets the current count when it subscribes. Processing is skipped while no notification
 * manager is set.
 */
package com.quatato;

import com.quatato.android.domain.functional.Action;
import com.quatato.android.domain.systemcodes.NetworkCode;
import com.quatato.android.infrastructure.configuration.ConfigurationSelectors;
import com.quatato.android.infrastructure.server.entitys.Content;
import com.quatato.android.infrastructure.server.entitys.OptimizationActions;
import com.quatato.android.infrastructure.server.entitys.Optimizations;
import com.quatato.android.infrastructure.server.responses.BaseResponse;
import com.quatato.identitytransfer.SafeCustomTabsOneTidTransferHandler;
import com.quatato.utils.Base64Utils;

import java.util.ArrayList;

public class OptimizationsHandler implements OptimizationsErrorHandler {
    NotificationManagerBase notificationManager;
    NotificationResponseSender networkController;

    /**
     * Listeners told the optimization count; the same listener may be added more than once and
     * then gets each update once per entry.
     */
    private ArrayList<Action<Integer>> subscriptions = new ArrayList<>();
    /**
     * Count from the last response that had a non-null optimizations array; zero until then.
     */
    private int cachedOptimizationCount = 0;

    public OptimizationsHandler (NotificationResponseSender networkController, NotificationManagerBase notificationManager){
        this.networkController = networkController;
        this.notificationManager = notificationManager;
    }

    /**
     * A null argument is ignored, so the current manager is kept.
     */
    void setNotificationManager(NotificationManagerBase notificationManager) {
        if (notificationManager != null) {
            this.notificationManager = notificationManager;
        }
    }

    public void subscribeToOptimizations(Action<Integer> listener) {
        // Called before the listener is stored, so a new subscriber at once learns the last count,
        // for example 0 before any response.
        listener.apply(cachedOptimizationCount);
        subscriptions.add(listener);
    }

    public void removeOptimizationListener(Action<Integer> listener) {
        subscriptions.remove(listener);
    }

    public void processOptimizations(String mInteraction, BaseResponse interactionResponse, boolean dependsOnScreen) {
        if (notificationManager == null) return;
        if (interactionResponse == null) return;

        Optimizations[] optimizations = interactionResponse.getOptimizations();

        // A null array leaves the cached count and listeners untouched, while an empty array
        // reports 0 and then returns below.
        if(optimizations != null) {
            cachedOptimizationCount = optimizations.length;
            for (Action<Integer> listener : subscriptions) {
                listener.apply(cachedOptimizationCount);
            }
        }

        if (optimizations == null || optimizations.length == 0) {
            return;
        }

        // Each optimization is handled separately; one that fails validation does not stop the
        // rest.
        for (Optimizations currentOptimization : optimizations) {
            handleOptimization(mInteraction, currentOptimization, dependsOnScreen);
        }
    }

    /**
     * Asset types other than 1 and 2 fall through and are dropped without a log.
     */
    private void handleOptimization(String mInteraction, Optimizations currentOptimization , boolean dependsOnScreen) {

        OptimizationActions.Action.Asset optimizationAsset = getOptimizationAssetWithValidation(mInteraction, currentOptimization);
        if (optimizationAsset == null) { return; }

        Content optimizationContent = optimizationAsset.getContentObject();
        if (optimizationContent == null) { return; }

        // type 2: identity transfer, type 1: notification
        if (optimizationAsset.type() == 2) {
            handleIdentityTransferOptimization(optimizationContent);
        } else if (optimizationAsset.type() == 1) {
            handleNotificationOptimization(mInteraction, optimizationAsset, dependsOnScreen);
        }
    }

    /**
     * The destination comes from the content's web tag URL and is opened with the application
     * context.
     */
    private void handleIdentityTransferOptimization(Content optimizationContent) {
        String identityTransferDestinationUrl = optimizationContent.getWebOneTagUrl();

        // navigate to Web One page using `CustomTabs` (Chrome custom tabs)
        SafeCustomTabsOneTidTransferHandler identityTransferHandler = new SafeCustomTabsOneTidTransferHandler();
        identityTransferHandler.shareTidToCustomTabs(OneInternalProvider.getApplicationContext(), identityTransferDestinationUrl);
    }

    private void handleNotificationOptimization(String mInteraction, OptimizationActions.Action.Asset optimizationAsset, boolean dependsOnScreen) {
        // The notification is built from the interaction, the asset and the instance URL read from
        // the current store state; a null result from create stops here.
        Notification notification = Notification.create(mInteraction, optimizationAsset, ConfigurationSelectors.getThinstanceUrl().invoke(OneInternalProvider.getStateStore().getState()));
        if (notification == null) { return; }

        notification.setNetworkAdapterLink(this.networkController);
        notification.setDependenceOnScreen(dependsOnScreen);
        notificationManager.addNotification(notification);
    }

    /**
     * Runs the cheap null and blank checks before the Base64 decode, and returns null after
     * logging at the first check that fails. A whitespace-only path, MIME type, data or content
     * counts as empty because of trim.
     */
    static OptimizationActions.Action.Asset getOptimizationAssetWithValidation(String mInteraction, Optimizations currentOptimization) {
        // validate optimization input
        if (mInteraction == null ||
                currentOptimization == null) {
            OneInternalProvider.getLogger().error(null, () -> "Failed to create notification: null input");
            return null;
        }
        if (currentOptimization.getPath() == null || currentOptimization.getPath().trim().isEmpty()) {
            OneInternalProvider.getLogger().error(null, () -> "Failed to create notification: mandatory field path is empty");
            return null;
        }
        if (currentOptimization.getDataMimeType() == null || currentOptimization.getDataMimeType().trim().isEmpty()) {
            OneInternalProvider.getLogger().error(null, () -> "Failed to create notification: mandatory field dataMimeType is empty");
            return null;
        }
        if (currentOptimization.getData() == null || currentOptimization.getData().trim().isEmpty()) {
            OneInternalProvider.getLogger().error(null, () -> "Failed to create notification: mandatory field data is empty");
            return null;
        }

        OptimizationActions optimizationActions = Base64Utils.decode(currentOptimization.getData());
        if (optimizationActions.getActions() == null || optimizationActions.getActions().length == 0) {
            // malformed action (expected a list with at least 1 action inside)
            OneInternalProvider.getLogger().log(NetworkCode.GENERIC, null, "Malformed optimization JSON.");
            return null;
        }

        // Only the first action is used; any further actions in the array are ignored.
        OptimizationActions.Action optimizationAction = optimizationActions.getActions()[0];
        if (optimizationAction == null) {
            OneInternalProvider.getLogger().error(null, () -> "Failed to create notification: interaction and action should not be null");
            return null;
        }

        OptimizationActions.Action.Asset optimizationAsset = optimizationAction.getAsset();
        if (optimizationAsset == null) {
            // malformed response; no `asset` field
            OneInternalProvider.getLogger().log(NetworkCode.GENERIC, null, "Malformed optimization JSON.");
            return null;
        }

        if (optimizationAsset.getContent() == null || optimizationAsset.getContent().trim().isEmpty()) {
            OneInternalProvider.getLogger().error(null, () -> "Failed to create notification: content field should not be empty");
            return null;
        }
        // A content string that is present but yields no content object is reported as malformed
        // JSON.
        if (optimizationAsset.getContentObject() == null) {
            OneInternalProvider.getLogger().log(NetworkCode.GENERIC, null, "Malformed optimization JSON.");
            return null;
        }

        return optimizationAsset;
    }

    @Override
    public void notifyError(OptimizationError error) {

    }
}
