/*
 * Sets the upcoming-games fragment's helper field from a provider. injectMembers takes one value
 * from the provider per call, and the static injectGigyaHelper writes it into the field.
 */
package com.cylano.official.pay_per_view.upcoming;

import com.cylano.official.user_profile.GigyaHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PayPerViewUpcomingGamesFragment_MembersInjector implements MembersInjector<PayPerViewUpcomingGamesFragment> {
  private final Provider<GigyaHelper> gigyaHelperProvider;

  public PayPerViewUpcomingGamesFragment_MembersInjector(
      Provider<GigyaHelper> gigyaHelperProvider) {
    this.gigyaHelperProvider = gigyaHelperProvider;
  }

  public static MembersInjector<PayPerViewUpcomingGamesFragment> create(
      Provider<GigyaHelper> gigyaHelperProvider) {
    return new PayPerViewUpcomingGamesFragment_MembersInjector(gigyaHelperProvider);
  }

  @Override
  public void injectMembers(PayPerViewUpcomingGamesFragment instance) {
    // The provider is asked on each injection, not once at construction, so each fragment gets
    // whatever the provider returns at that moment.
    injectGigyaHelper(instance, gigyaHelperProvider.get());
  }

  public static void injectGigyaHelper(PayPerViewUpcomingGamesFragment instance,
      GigyaHelper gigyaHelper) {
    instance.gigyaHelper = gigyaHelper;
  }
}
