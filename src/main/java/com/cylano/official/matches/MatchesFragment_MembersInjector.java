/*
 * Dagger member injector for MatchesFragment. It keeps providers for the dispatching android
 * injector and the analytics helper. On injectMembers it fetches one value from each provider and
 * writes them into the fragment.
 */
package com.cylano.official.matches;

import com.cylano.official.analytics.AnalyticsLifecycleHelper;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class MatchesFragment_MembersInjector implements MembersInjector<MatchesFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<AnalyticsLifecycleHelper> analyticsHelperProvider;

  public MatchesFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AnalyticsLifecycleHelper> analyticsHelperProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  public static MembersInjector<MatchesFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AnalyticsLifecycleHelper> analyticsHelperProvider) {
    return new MatchesFragment_MembersInjector(androidInjectorProvider, analyticsHelperProvider);
  }

  /**
   * The DaggerFragment field is filled before analyticsHelper. If the first provider throws,
   * analyticsHelper is left unset.
   */
  @Override
  public void injectMembers(MatchesFragment instance) {
    dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectAnalyticsHelper(instance, analyticsHelperProvider.get());
  }

  /**
   * Static setter that lets code with a ready helper assign this field without going through a
   * provider.
   */
  public static void injectAnalyticsHelper(MatchesFragment instance,
      AnalyticsLifecycleHelper analyticsHelper) {
    instance.analyticsHelper = analyticsHelper;
  }
}
