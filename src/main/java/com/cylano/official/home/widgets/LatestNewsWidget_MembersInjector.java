/*
 * Sets the deviceInfo field of a LatestNewsWidget, either from a DeviceInfo provider through
 * injectMembers or from a value the caller already holds through the static injectDeviceInfo.
 */
package com.cylano.official.home.widgets;

import com.cylano.official.util.DeviceInfo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LatestNewsWidget_MembersInjector implements MembersInjector<LatestNewsWidget> {
  private final Provider<DeviceInfo> deviceInfoProvider;

  public LatestNewsWidget_MembersInjector(Provider<DeviceInfo> deviceInfoProvider) {
    this.deviceInfoProvider = deviceInfoProvider;
  }

  public static MembersInjector<LatestNewsWidget> create(Provider<DeviceInfo> deviceInfoProvider) {
    return new LatestNewsWidget_MembersInjector(deviceInfoProvider);
  }

  @Override
  public void injectMembers(LatestNewsWidget instance) {
    // The provider is asked again on every injection, so whether two widgets share one DeviceInfo
    // depends on how that provider is bound.
    injectDeviceInfo(instance, deviceInfoProvider.get());
  }

  public static void injectDeviceInfo(LatestNewsWidget instance, DeviceInfo deviceInfo) {
    instance.deviceInfo = deviceInfo;
  }
}
