/*
 * Builds ChangePasswordViewModel objects on demand: get() asks the stored provider for a
 * GigyaHelper and passes it to newInstance, which calls the constructor. A new view model is made
 * on every get() call.
 */
package com.cylano.official.user_profile.password;

import com.cylano.official.user_profile.GigyaHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangePasswordViewModel_Factory implements Factory<ChangePasswordViewModel> {
  private final Provider<GigyaHelper> gigyaHelperProvider;

  public ChangePasswordViewModel_Factory(Provider<GigyaHelper> gigyaHelperProvider) {
    this.gigyaHelperProvider = gigyaHelperProvider;
  }

  @Override
  public ChangePasswordViewModel get() {
    // The provider is queried on each call and not when the factory is created.
    return newInstance(gigyaHelperProvider.get());
  }

  public static ChangePasswordViewModel_Factory create(Provider<GigyaHelper> gigyaHelperProvider) {
    return new ChangePasswordViewModel_Factory(gigyaHelperProvider);
  }

  /**
   * Static path that builds the view model from a helper already in hand, without a provider.
   */
  public static ChangePasswordViewModel newInstance(GigyaHelper gigyaHelper) {
    return new ChangePasswordViewModel(gigyaHelper);
  }
}
