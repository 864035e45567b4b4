/*
 * Dagger members injector for VideoPlaylistFragment. It holds a provider for the Android injector
 * and one for the analytics helper. Each call to injectMembers fills the base-class injector field
 * first and then the fragment's own helper field.
 */
package com.cylano.official.video.detail;

import com.cylano.official.analytics.AnalyticsLifecycleHelper;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class VideoPlaylistFragment_MembersInjector
    implements MembersInjector<VideoPlaylistFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<AnalyticsLifecycleHelper> analyticsHelperProvider;

  public VideoPlaylistFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AnalyticsLifecycleHelper> analyticsHelperProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  /**
   * Equivalent to the constructor, exposed as a static factory.
   */
  public static MembersInjector<VideoPlaylistFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AnalyticsLifecycleHelper> analyticsHelperProvider) {
    return new VideoPlaylistFragment_MembersInjector(
        androidInjectorProvider, analyticsHelperProvider);
  }

  @Override
  public void injectMembers(VideoPlaylistFragment instance) {
    // Each injection calls get() again, so instance sharing follows the providers' scoping rather
    // than this class.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectAnalyticsHelper(instance, analyticsHelperProvider.get());
  }

  public static void injectAnalyticsHelper(
      VideoPlaylistFragment instance, AnalyticsLifecycleHelper analyticsHelper) {
    // This is a plain field assignment, which requires analyticsHelper to be reachable from this
    // package. The static method lets other code set the field without building an injector.
    instance.analyticsHelper = analyticsHelper;
  }
}
