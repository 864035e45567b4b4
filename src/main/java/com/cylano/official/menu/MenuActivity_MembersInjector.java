/*
 * Fills two fields of an existing MenuActivity from their providers: observables and a helper from
 * the user_profile package. injectMembers pulls one value from each provider and assigns it
 * through the static setters. Callers can also use those setters one field at a time.
 */
package com.cylano.official.menu;

import com.cylano.official.user_profile.GigyaHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MenuActivity_MembersInjector implements MembersInjector<MenuActivity> {
  private final Provider<OverflowObservables> observablesProvider;

  private final Provider<GigyaHelper> gigyaHelperProvider;

  public MenuActivity_MembersInjector(Provider<OverflowObservables> observablesProvider,
      Provider<GigyaHelper> gigyaHelperProvider) {
    this.observablesProvider = observablesProvider;
    this.gigyaHelperProvider = gigyaHelperProvider;
  }

  public static MembersInjector<MenuActivity> create(
      Provider<OverflowObservables> observablesProvider,
      Provider<GigyaHelper> gigyaHelperProvider) {
    return new MenuActivity_MembersInjector(observablesProvider, gigyaHelperProvider);
  }

  @Override
  public void injectMembers(MenuActivity instance) {
    // Observables are assigned before the helper. Each call draws new values from both providers,
    // so sharing depends on their scoping.
    injectObservables(instance, observablesProvider.get());
    injectGigyaHelper(instance, gigyaHelperProvider.get());
  }

  public static void injectObservables(MenuActivity instance,
      OverflowObservables observables) {
    instance.observables = observables;
  }

  /**
   * A direct field write, so the helper field must be visible from this package and cannot be
   * private.
   */
  public static void injectGigyaHelper(MenuActivity instance, GigyaHelper gigyaHelper) {
    instance.gigyaHelper = gigyaHelper;
  }
}
