/*
 * Declares the single hook through which a MessageOptionsMenuFragment receives its dependencies.
 */
package com.cylano.official.sports_talk;

public interface MessageOptionsMenuFragment_GeneratedInjector {
  void injectMessageOptionsMenuFragment(MessageOptionsMenuFragment messageOptionsMenuFragment);
}
