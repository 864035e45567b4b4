/*
 * Dagger member injector for LeagueTableFullScreenActivity. The constructor and create store
 * providers for the dispatching android injector and the analytics helper. injectMembers reads a
 * value from each provider and puts them into the activity, the first through the
 * DaggerAppCompatActivity helper.
 */
package com.cylano.official.matches;

import com.cylano.official.analytics.AnalyticsLifecycleHelper;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class LeagueTableFullScreenActivity_MembersInjector implements MembersInjector<LeagueTableFullScreenActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<AnalyticsLifecycleHelper> analyticsHelperProvider;

  public LeagueTableFullScreenActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AnalyticsLifecycleHelper> analyticsHelperProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  /**
   * Does the same as the constructor. It lets callers obtain the injector through its
   * MembersInjector interface.
   */
  public static MembersInjector<LeagueTableFullScreenActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AnalyticsLifecycleHelper> analyticsHelperProvider) {
    return new LeagueTableFullScreenActivity_MembersInjector(androidInjectorProvider, analyticsHelperProvider);
  }

  /**
   * The base-class android injector is set before the activity's analyticsHelper. Each call reads
   * both providers afresh, so sharing depends on binding scope.
   */
  @Override
  public void injectMembers(LeagueTableFullScreenActivity instance) {
    dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectAnalyticsHelper(instance, analyticsHelperProvider.get());
  }

  /**
   * Direct field write with no null check; a null helper is stored unchanged.
   */
  public static void injectAnalyticsHelper(LeagueTableFullScreenActivity instance,
      AnalyticsLifecycleHelper analyticsHelper) {
    instance.analyticsHelper = analyticsHelper;
  }
}
