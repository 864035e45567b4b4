package com.quatato;

import android.view.View;

import com.quatato.android.infrastructure.server.responses.BaseResponse;

import java.util.List;
import java.util.Set;

/**
 * The interactions on screen in an activity: each is a path with the root view it covers. Adding
 * one sends it (at run time), and its response is kept while it stays on screen.
 */
public interface OneActivityInteractions {

    void addInteractionOnScreen(String interactionPath, View view);

    void removeInteraction(String interactionPath, View view);

    void removeAllInteractions();

    Set<String> getInteractions();

    List<View> getInteractionViews();

    void cacheTrackInteractionResponse(String interactionPath, BaseResponse trackInteractionResponse);

    BaseResponse getCachedTrackInteractionResponse(String interactionPath);
}
