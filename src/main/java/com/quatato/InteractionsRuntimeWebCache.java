package com.quatato;

import com.quatato.android.infrastructure.server.responses.BaseResponse;

/** The responses of the interactions on screen, by path. */
public interface InteractionsRuntimeWebCache {

    void cacheTrackInteractionResponse(String interactionPath, BaseResponse trackInteractionResponse);

    BaseResponse getCachedTrackInteractionResponse(String interactionPath);
}
