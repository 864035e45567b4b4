/*
 * Declares the one call that injects a NewsWidgetReceiver's dependencies.
 */
package com.cylano.official.widgets;

public interface NewsWidgetReceiver_GeneratedInjector {
  void injectNewsWidgetReceiver(NewsWidgetReceiver newsWidgetReceiver);
}
