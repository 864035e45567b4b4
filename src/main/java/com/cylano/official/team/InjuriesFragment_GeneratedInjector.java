/*
 * Declares the one hook through which an InjuriesFragment receives its dependencies.
 */
package com.cylano.official.team;

public interface InjuriesFragment_GeneratedInjector {
  void injectInjuriesFragment(InjuriesFragment fragment);
}
