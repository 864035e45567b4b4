/*
 * Implemented by a Hilt component to inject the members of a ChantFragment.
 */
package com.cylano.official.chants;

public interface ChantFragment_GeneratedInjector {
  void injectChantFragment(ChantFragment chantFragment);
}
