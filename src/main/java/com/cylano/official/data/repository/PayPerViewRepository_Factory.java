/*
 * Dagger Factory for PayPerViewRepository, combining the general ArsenalApi, a separate
 * PayPerViewApi and a GigyaHelper from the user profile package. get() resolves the three
 * providers in that order and hands them to newInstance.
 */
package com.cylano.official.data.repository;

import com.cylano.official.api.arsenal.ArsenalApi;
import com.cylano.official.api.arsenal.PayPerViewApi;
import com.cylano.official.user_profile.GigyaHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PayPerViewRepository_Factory implements Factory<PayPerViewRepository> {
  private final Provider<ArsenalApi> arsenalApiProvider;

  private final Provider<PayPerViewApi> payPerViewApiProvider;

  private final Provider<GigyaHelper> gigyaHelperProvider;

  /**
   * Stores the providers without calling them, so creating the factory requests none of the
   * dependencies.
   */
  public PayPerViewRepository_Factory(Provider<ArsenalApi> arsenalApiProvider,
      Provider<PayPerViewApi> payPerViewApiProvider, Provider<GigyaHelper> gigyaHelperProvider) {
    this.arsenalApiProvider = arsenalApiProvider;
    this.payPerViewApiProvider = payPerViewApiProvider;
    this.gigyaHelperProvider = gigyaHelperProvider;
  }

  @Override
  public PayPerViewRepository get() {
    // Returns a new repository on each call; the factory itself keeps no repository.
    return newInstance(arsenalApiProvider.get(), payPerViewApiProvider.get(), gigyaHelperProvider.get());
  }

  public static PayPerViewRepository_Factory create(Provider<ArsenalApi> arsenalApiProvider,
      Provider<PayPerViewApi> payPerViewApiProvider, Provider<GigyaHelper> gigyaHelperProvider) {
    return new PayPerViewRepository_Factory(arsenalApiProvider, payPerViewApiProvider, gigyaHelperProvider);
  }

  public static PayPerViewRepository newInstance(ArsenalApi arsenalApi, PayPerViewApi payPerViewApi,
      GigyaHelper gigyaHelper) {
    return new PayPerViewRepository(arsenalApi, payPerViewApi, gigyaHelper);
  }
}
