/*
 * Dagger member injector for MatchNewsFragment. It holds providers for the dispatching android
 * injector, the device info and the analytics helper. injectMembers takes one value from each
 * provider in turn and stores them on the fragment: the android injector goes through the
 * DaggerFragment helper, and the other two go through this class's static setters.
 */
package com.cylano.official.match_center.pages.matchnews;

import com.cylano.official.analytics.AnalyticsLifecycleHelper;
import com.cylano.official.util.DeviceInfo;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class MatchNewsFragment_MembersInjector implements MembersInjector<MatchNewsFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<DeviceInfo> deviceInfoProvider;

  private final Provider<AnalyticsLifecycleHelper> analyticsHelperProvider;

  /**
   * The providers are stored without checks. A null provider only shows up as a
   * NullPointerException when injectMembers calls get on it.
   */
  public MatchNewsFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<DeviceInfo> deviceInfoProvider,
      Provider<AnalyticsLifecycleHelper> analyticsHelperProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.deviceInfoProvider = deviceInfoProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  public static MembersInjector<MatchNewsFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<DeviceInfo> deviceInfoProvider,
      Provider<AnalyticsLifecycleHelper> analyticsHelperProvider) {
    return new MatchNewsFragment_MembersInjector(androidInjectorProvider, deviceInfoProvider, analyticsHelperProvider);
  }

  @Override
  public void injectMembers(MatchNewsFragment instance) {
    // The base-class DaggerFragment field is set before the fragment's own deviceInfo and
    // analyticsHelper fields.
    dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectDeviceInfo(instance, deviceInfoProvider.get());
    injectAnalyticsHelper(instance, analyticsHelperProvider.get());
  }

  /**
   * Assigns with no check, so a null passed in is stored as is.
   */
  public static void injectDeviceInfo(MatchNewsFragment instance, DeviceInfo deviceInfo) {
    instance.deviceInfo = deviceInfo;
  }

  public static void injectAnalyticsHelper(MatchNewsFragment instance,
      AnalyticsLifecycleHelper analyticsHelper) {
    instance.analyticsHelper = analyticsHelper;
  }
}
