/*
 * Creates PayPerViewViewModel instances for Dagger from four providers: a pay-per-view repository,
 * a ModuleFactory, a GigyaHelper and a pay-per-view API. create and the constructor only keep the
 * providers. get resolves all four on every call, in the order of newInstance's parameters, and
 * newInstance passes them to the view model's constructor, so each get yields a distinct view
 * model. Callers that already hold all four dependencies can call newInstance directly and skip
 * the providers.
 */
package com.cylano.official.pay_per_view;

import com.cylano.official.api.arsenal.PayPerViewApi;
import com.cylano.official.data.repository.PayPerViewRepository;
import com.cylano.official.match_center.pages.commentary.modules.ModuleFactory;
import com.cylano.official.user_profile.GigyaHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PayPerViewViewModel_Factory implements Factory<PayPerViewViewModel> {
  private final Provider<PayPerViewRepository> payPerViewRepositoryProvider;

  private final Provider<ModuleFactory> moduleFactoryProvider;

  private final Provider<GigyaHelper> gigyaHelperProvider;

  private final Provider<PayPerViewApi> payPerViewApiProvider;

  public PayPerViewViewModel_Factory(
      Provider<PayPerViewRepository> payPerViewRepositoryProvider,
      Provider<ModuleFactory> moduleFactoryProvider, Provider<GigyaHelper> gigyaHelperProvider,
      Provider<PayPerViewApi> payPerViewApiProvider) {
    this.payPerViewRepositoryProvider = payPerViewRepositoryProvider;
    this.moduleFactoryProvider = moduleFactoryProvider;
    this.gigyaHelperProvider = gigyaHelperProvider;
    this.payPerViewApiProvider = payPerViewApiProvider;
  }

  @Override
  public PayPerViewViewModel get() {
    // If any provider throws, the providers after it are not resolved and no view model is built.
    return newInstance(payPerViewRepositoryProvider.get(), moduleFactoryProvider.get(), gigyaHelperProvider.get(), payPerViewApiProvider.get());
  }

  public static PayPerViewViewModel_Factory create(
      Provider<PayPerViewRepository> payPerViewRepositoryProvider,
      Provider<ModuleFactory> moduleFactoryProvider, Provider<GigyaHelper> gigyaHelperProvider,
      Provider<PayPerViewApi> payPerViewApiProvider) {
    return new PayPerViewViewModel_Factory(payPerViewRepositoryProvider, moduleFactoryProvider, gigyaHelperProvider, payPerViewApiProvider);
  }

  public static PayPerViewViewModel newInstance(PayPerViewRepository payPerViewRepository,
      ModuleFactory moduleFactory, GigyaHelper gigyaHelper, PayPerViewApi payPerViewApi) {
    return new PayPerViewViewModel(payPerViewRepository, moduleFactory, gigyaHelper, payPerViewApi);
  }
}
