/*
 * Declares the one hook through which a TeamFragment receives its dependencies.
 */
package com.cylano.official.team;

public interface TeamFragment_GeneratedInjector {
  void injectTeamFragment(TeamFragment fragment);
}
