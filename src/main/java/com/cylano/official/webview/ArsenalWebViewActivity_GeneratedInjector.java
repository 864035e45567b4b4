/*
 * Declares the one call that injects an ArsenalWebViewActivity's dependencies.
 */
package com.cylano.official.webview;

public interface ArsenalWebViewActivity_GeneratedInjector {
  void injectArsenalWebViewActivity(ArsenalWebViewActivity arsenalWebViewActivity);
}
