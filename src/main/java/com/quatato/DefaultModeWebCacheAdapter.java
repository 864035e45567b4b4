/*
 * Implements AdminModeWebCache by delegating to the design-time network controller's admin-mode
 * cache, which is looked up again on every call instead of being held in a field.
 */
package com.quatato;

import com.quatato.android.infrastructure.server.responses.InteractionRegionResponse;

public class DefaultModeWebCacheAdapter implements AdminModeWebCache {

    @Override
    public InteractionsDesignTimeWebCache getAdminModeWebCache() {
        return OneInternalProvider.getDesignTimeNetworkController().getAdminModeWebCache();
    }

    @Override
    public InteractionRegionResponse getCachedContextResponseForInteraction(String interactionName) {
        return getAdminModeWebCache().getCachedContextResponseForInteraction(interactionName);
    }
}
