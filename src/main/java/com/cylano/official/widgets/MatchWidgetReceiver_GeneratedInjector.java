/*
 * Declares the one call that injects a MatchWidgetReceiver's dependencies.
 */
package com.cylano.official.widgets;

public interface MatchWidgetReceiver_GeneratedInjector {
  void injectMatchWidgetReceiver(MatchWidgetReceiver matchWidgetReceiver);
}
