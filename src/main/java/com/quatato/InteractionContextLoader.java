/*
 * Declares the single callback that sends an interaction request with its command parameters.
 */
package com.quatato;

import java.util.Map;

public interface InteractionContextLoader {
  void sendInteractionRequest(String interactionId, Map<String, String> commandParameters);
}
