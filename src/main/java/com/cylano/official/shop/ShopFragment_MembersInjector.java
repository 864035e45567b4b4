/*
 * Fills a ShopFragment's gigyaHelper and arsenalDao fields from two providers once the fragment
 * already exists. injectMembers pulls one value from each provider and passes it to a static
 * setter. Callers that already hold the values can call those setters directly. The fields are
 * assigned straight, so they must be visible to this package and not private.
 */
package com.cylano.official.shop;

import com.cylano.official.data.room_database.ArsenalUserDao;
import com.cylano.official.user_profile.GigyaHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShopFragment_MembersInjector implements MembersInjector<ShopFragment> {
  private final Provider<GigyaHelper> gigyaHelperProvider;

  private final Provider<ArsenalUserDao> arsenalDaoProvider;

  public ShopFragment_MembersInjector(Provider<GigyaHelper> gigyaHelperProvider,
      Provider<ArsenalUserDao> arsenalDaoProvider) {
    this.gigyaHelperProvider = gigyaHelperProvider;
    this.arsenalDaoProvider = arsenalDaoProvider;
  }

  public static MembersInjector<ShopFragment> create(Provider<GigyaHelper> gigyaHelperProvider,
      Provider<ArsenalUserDao> arsenalDaoProvider) {
    return new ShopFragment_MembersInjector(gigyaHelperProvider, arsenalDaoProvider);
  }

  @Override
  public void injectMembers(ShopFragment instance) {
    // The providers are asked again on every call, so an unscoped provider can hand each fragment
    // a fresh object.
    injectGigyaHelper(instance, gigyaHelperProvider.get());
    injectArsenalDao(instance, arsenalDaoProvider.get());
  }

  public static void injectGigyaHelper(ShopFragment instance, GigyaHelper gigyaHelper) {
    instance.gigyaHelper = gigyaHelper;
  }

  public static void injectArsenalDao(ShopFragment instance, ArsenalUserDao arsenalDao) {
    instance.arsenalDao = arsenalDao;
  }
}
