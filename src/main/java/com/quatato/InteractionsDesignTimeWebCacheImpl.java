/*
 * Keeps region responses per interaction ID in a concurrent map, so threads can store, read and
 * clear them without extra locking; storing again for the same ID replaces the earlier response.
 */
package com.quatato;

import com.quatato.android.infrastructure.server.responses.InteractionRegionResponse;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class InteractionsDesignTimeWebCacheImpl implements InteractionsDesignTimeWebCache {
  private Map<String, InteractionRegionResponse> interactionsDesignTimeWebContextCache = new ConcurrentHashMap<>();

  @Override
  public void cacheInteractionRegionContextResponse(String interactionId, InteractionRegionResponse regionResponse) {
    interactionsDesignTimeWebContextCache.put(interactionId, regionResponse);
  }

  @Override
  public InteractionRegionResponse getCachedContextResponseForInteraction(String interactionId) {
    // Returns null when no response was cached for the ID, or after clear.
    return interactionsDesignTimeWebContextCache.get(interactionId);
  }

  @Override
  public void clear() {
    interactionsDesignTimeWebContextCache.clear();
  }
}
