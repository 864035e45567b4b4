/*
 * Dagger members injector for MyPlaylistFragment. It keeps one provider per injected field.
 * injectMembers asks each provider for a value and writes it into the fragment: first the Android
 * injector that the DaggerFragment base class needs, then the analytics helper.
 */
package com.cylano.official.video.detail;

import com.cylano.official.analytics.AnalyticsLifecycleHelper;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class MyPlaylistFragment_MembersInjector implements MembersInjector<MyPlaylistFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<AnalyticsLifecycleHelper> analyticsHelperProvider;

  public MyPlaylistFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AnalyticsLifecycleHelper> analyticsHelperProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  /**
   * Static factory that gives the same result as calling the constructor with the two providers.
   */
  public static MembersInjector<MyPlaylistFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AnalyticsLifecycleHelper> analyticsHelperProvider) {
    return new MyPlaylistFragment_MembersInjector(
        androidInjectorProvider, analyticsHelperProvider);
  }

  @Override
  public void injectMembers(MyPlaylistFragment instance) {
    // get() runs on every injection, so whether fragments share an injector or helper depends on
    // how each provider is scoped.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectAnalyticsHelper(instance, analyticsHelperProvider.get());
  }

  public static void injectAnalyticsHelper(
      MyPlaylistFragment instance, AnalyticsLifecycleHelper analyticsHelper) {
    // The field is written directly, so analyticsHelper must not be private in MyPlaylistFragment.
    instance.analyticsHelper = analyticsHelper;
  }
}
