package com.quatato;

import com.quatato.android.infrastructure.server.responses.InteractionRegionResponse;

/** Keeps the design-time data of the interactions the admin loaded. */
public interface InteractionsDesignTimeWebCache extends InteractionsRegionResponseAdminModeProvider {

    void cacheInteractionRegionContextResponse(String interactionId, InteractionRegionResponse regionResponse);

    void clear();
}
