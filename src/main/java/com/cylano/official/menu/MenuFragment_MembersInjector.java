/*
 * Sets the observables field of an existing MenuFragment from an OverflowObservables provider.
 * injectMembers takes one value per call and assigns it through the static setter, which can also
 * be called on its own.
 */
package com.cylano.official.menu;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MenuFragment_MembersInjector implements MembersInjector<MenuFragment> {
  private final Provider<OverflowObservables> observablesProvider;

  public MenuFragment_MembersInjector(Provider<OverflowObservables> observablesProvider) {
    this.observablesProvider = observablesProvider;
  }

  public static MembersInjector<MenuFragment> create(
      Provider<OverflowObservables> observablesProvider) {
    return new MenuFragment_MembersInjector(observablesProvider);
  }

  @Override
  public void injectMembers(MenuFragment instance) {
    // Whether this fragment and MenuActivity share one OverflowObservables depends on the
    // provider's scope, since each call asks it again.
    injectObservables(instance, observablesProvider.get());
  }

  public static void injectObservables(MenuFragment instance, OverflowObservables observables) {
    instance.observables = observables;
  }
}
