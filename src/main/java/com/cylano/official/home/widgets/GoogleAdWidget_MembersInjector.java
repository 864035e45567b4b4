/*
 * Gives a GoogleAdWidget its AnalyticsLifecycleHelper for Dagger. Only this one field is set, and
 * no dagger.android base-class injector is involved. The provider is kept at construction and is
 * read once for each injectMembers call.
 */
package com.cylano.official.home.widgets;

import com.cylano.official.analytics.AnalyticsLifecycleHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoogleAdWidget_MembersInjector implements MembersInjector<GoogleAdWidget> {
  private final Provider<AnalyticsLifecycleHelper> analyticsLifecycleHelperProvider;

  public GoogleAdWidget_MembersInjector(
      Provider<AnalyticsLifecycleHelper> analyticsLifecycleHelperProvider) {
    this.analyticsLifecycleHelperProvider = analyticsLifecycleHelperProvider;
  }

  public static MembersInjector<GoogleAdWidget> create(
      Provider<AnalyticsLifecycleHelper> analyticsLifecycleHelperProvider) {
    return new GoogleAdWidget_MembersInjector(analyticsLifecycleHelperProvider);
  }

  @Override
  public void injectMembers(GoogleAdWidget instance) {
    injectAnalyticsLifecycleHelper(instance, analyticsLifecycleHelperProvider.get());
  }

  /**
   * Writes the field directly, so the field cannot be private. A caller that already holds a
   * helper can set it here without building an injector or a provider.
   */
  public static void injectAnalyticsLifecycleHelper(GoogleAdWidget instance,
      AnalyticsLifecycleHelper analyticsLifecycleHelper) {
    instance.analyticsLifecycleHelper = analyticsLifecycleHelper;
  }
}
