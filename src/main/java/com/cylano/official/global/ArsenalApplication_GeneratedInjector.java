/*
 * Declares one method that injects dependencies into an ArsenalApplication instance.
 */
package com.cylano.official.global;

public interface ArsenalApplication_GeneratedInjector {
  void injectArsenalApplication(ArsenalApplication arsenalApplication);
}
