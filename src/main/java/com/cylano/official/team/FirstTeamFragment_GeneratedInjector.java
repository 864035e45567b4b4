/*
 * Declares the one hook through which a FirstTeamFragment receives its dependencies.
 */
package com.cylano.official.team;

public interface FirstTeamFragment_GeneratedInjector {
  void injectFirstTeamFragment(FirstTeamFragment fragment);
}
