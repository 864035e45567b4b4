/*
 * Dagger member injector for MatchVideosFragment. It holds a provider for the dispatching android
 * injector and one for the analytics helper. injectMembers pulls a value from each and assigns it
 * to the fragment, so the fragment has both fields set once the call returns.
 */
package com.cylano.official.match_center.pages.videos;

import com.cylano.official.analytics.AnalyticsLifecycleHelper;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class MatchVideosFragment_MembersInjector implements MembersInjector<MatchVideosFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<AnalyticsLifecycleHelper> analyticsHelperProvider;

  public MatchVideosFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AnalyticsLifecycleHelper> analyticsHelperProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  public static MembersInjector<MatchVideosFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AnalyticsLifecycleHelper> analyticsHelperProvider) {
    return new MatchVideosFragment_MembersInjector(androidInjectorProvider, analyticsHelperProvider);
  }

  /**
   * The android injector is written through the DaggerFragment helper first, then analyticsHelper.
   * Both providers are asked again on every call, so a provider that throws stops the injection
   * partway through.
   */
  @Override
  public void injectMembers(MatchVideosFragment instance) {
    dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectAnalyticsHelper(instance, analyticsHelperProvider.get());
  }

  /**
   * Assigns the field directly, so it must not be private. This is usable on its own when a helper
   * is already at hand.
   */
  public static void injectAnalyticsHelper(MatchVideosFragment instance,
      AnalyticsLifecycleHelper analyticsHelper) {
    instance.analyticsHelper = analyticsHelper;
  }
}
