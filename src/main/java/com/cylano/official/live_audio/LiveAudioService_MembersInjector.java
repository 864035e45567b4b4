/*
 * Gives a LiveAudioService its analytics helper for Dagger. The provider is kept when the injector
 * is built, and each injectMembers call asks it for a value and assigns that value to the
 * service's field.
 */
package com.cylano.official.live_audio;

import com.cylano.official.analytics.AnalyticsLifecycleHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LiveAudioService_MembersInjector implements MembersInjector<LiveAudioService> {
  private final Provider<AnalyticsLifecycleHelper> analyticsHelperProvider;

  public LiveAudioService_MembersInjector(
      Provider<AnalyticsLifecycleHelper> analyticsHelperProvider) {
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  public static MembersInjector<LiveAudioService> create(
      Provider<AnalyticsLifecycleHelper> analyticsHelperProvider) {
    return new LiveAudioService_MembersInjector(analyticsHelperProvider);
  }

  @Override
  public void injectMembers(LiveAudioService instance) {
    injectAnalyticsHelper(instance, analyticsHelperProvider.get());
  }

  /**
   * Static so a ready helper can be assigned without an injector instance. The field is written
   * directly, so it must stay visible to this package.
   */
  public static void injectAnalyticsHelper(LiveAudioService instance,
      AnalyticsLifecycleHelper analyticsHelper) {
    instance.analyticsHelper = analyticsHelper;
  }
}
