package com.quatato;

import com.quatato.android.infrastructure.server.responses.InteractionRegionResponse;

/** The design-time data (points) of an interaction the admin has loaded. */
public interface InteractionsRegionResponseAdminModeProvider {

    InteractionRegionResponse getCachedContextResponseForInteraction(String interactionName);
}
