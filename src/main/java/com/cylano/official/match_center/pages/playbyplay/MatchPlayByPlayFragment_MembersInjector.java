/*
 * Dagger member injector for MatchPlayByPlayFragment. It keeps providers for the dispatching
 * android injector and the analytics helper. injectMembers reads one value from each provider and
 * writes both into the fragment.
 */
package com.cylano.official.match_center.pages.playbyplay;

import com.cylano.official.analytics.AnalyticsLifecycleHelper;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class MatchPlayByPlayFragment_MembersInjector implements MembersInjector<MatchPlayByPlayFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<AnalyticsLifecycleHelper> analyticsHelperProvider;

  public MatchPlayByPlayFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AnalyticsLifecycleHelper> analyticsHelperProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  public static MembersInjector<MatchPlayByPlayFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AnalyticsLifecycleHelper> analyticsHelperProvider) {
    return new MatchPlayByPlayFragment_MembersInjector(androidInjectorProvider, analyticsHelperProvider);
  }

  /**
   * The DaggerFragment base field is set before analyticsHelper. Each call fetches new values from
   * the providers, so injecting the same fragment twice can replace its fields with other
   * instances, depending on how the bindings are scoped.
   */
  @Override
  public void injectMembers(MatchPlayByPlayFragment instance) {
    dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectAnalyticsHelper(instance, analyticsHelperProvider.get());
  }

  /**
   * Lets a caller that already has a helper set this single field.
   */
  public static void injectAnalyticsHelper(MatchPlayByPlayFragment instance,
      AnalyticsLifecycleHelper analyticsHelper) {
    instance.analyticsHelper = analyticsHelper;
  }
}
