/*
 * Declares the single hook through which a BannedUserFragment receives its dependencies.
 */
package com.cylano.official.sports_talk;

public interface BannedUserFragment_GeneratedInjector {
  void injectBannedUserFragment(BannedUserFragment bannedUserFragment);
}
