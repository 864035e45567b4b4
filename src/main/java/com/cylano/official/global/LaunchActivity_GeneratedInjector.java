/*
 * Declares the one call through which a component fills a LaunchActivity's injected members.
 */
package com.cylano.official.global;

public interface LaunchActivity_GeneratedInjector {
  void injectLaunchActivity(LaunchActivity launchActivity);
}
