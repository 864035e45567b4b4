/*
 * Supplies UserProfileViewModel objects from six dependencies: a Context, a user repository, a
 * GigyaHelper and three API clients. The providers are held until get, which resolves all six and
 * hands them to newInstance, the one place the constructor is called. create wraps the constructor
 * for static wiring, and newInstance serves callers that already hold the dependencies.
 */
package com.cylano.official.user_profile;

import android.content.Context;

import com.cylano.official.api.arsenal.ArsenalApi;
import com.cylano.official.api.arsenal.PassApi;
import com.cylano.official.api.arsenal.RewardsApi;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UserProfileViewModel_Factory implements Factory<UserProfileViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ArsenalApi> arsenalApiProvider;

  private final Provider<GigyaHelper> gigyaHelperProvider;

  private final Provider<RewardsApi> rewardsApiProvider;

  private final Provider<PassApi> passApiProvider;

  // Each parameter type is distinct, so an argument in the wrong slot fails to compile.
  public UserProfileViewModel_Factory(Provider<Context> contextProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<ArsenalApi> arsenalApiProvider,
      Provider<GigyaHelper> gigyaHelperProvider, Provider<RewardsApi> rewardsApiProvider,
      Provider<PassApi> passApiProvider) {
    this.contextProvider = contextProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.arsenalApiProvider = arsenalApiProvider;
    this.gigyaHelperProvider = gigyaHelperProvider;
    this.rewardsApiProvider = rewardsApiProvider;
    this.passApiProvider = passApiProvider;
  }

  @Override
  public UserProfileViewModel get() {
    // Providers are asked left to right in constructor order on every call. If one throws, no view
    // model is built and the providers after it are not asked.
    return newInstance(contextProvider.get(), userRepositoryProvider.get(), arsenalApiProvider.get(), gigyaHelperProvider.get(), rewardsApiProvider.get(), passApiProvider.get());
  }

  public static UserProfileViewModel_Factory create(Provider<Context> contextProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<ArsenalApi> arsenalApiProvider,
      Provider<GigyaHelper> gigyaHelperProvider, Provider<RewardsApi> rewardsApiProvider,
      Provider<PassApi> passApiProvider) {
    return new UserProfileViewModel_Factory(contextProvider, userRepositoryProvider, arsenalApiProvider, gigyaHelperProvider, rewardsApiProvider, passApiProvider);
  }

  // Builds without any provider, from dependencies the caller has already resolved.
  public static UserProfileViewModel newInstance(Context context, UserRepository userRepository,
      ArsenalApi arsenalApi, GigyaHelper gigyaHelper, RewardsApi rewardsApi, PassApi passApi) {
    return new UserProfileViewModel(context, userRepository, arsenalApi, gigyaHelper, rewardsApi, passApi);
  }
}
