/*
 * Fills the dependency fields of a SplashActivity for Dagger. The constructor or create keeps one
 * provider per dependency, and injectMembers asks each provider for a value and writes it into the
 * activity. The android injector is set through the DaggerAppCompatActivity helper before the
 * version checker, so the base-class field is filled before the activity's own field.
 */
package com.cylano.official.global;

import com.cylano.official.util.VersionChecker;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<VersionChecker> versionCheckerProvider;

  public SplashActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<VersionChecker> versionCheckerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.versionCheckerProvider = versionCheckerProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<VersionChecker> versionCheckerProvider) {
    return new SplashActivity_MembersInjector(androidInjectorProvider, versionCheckerProvider);
  }

  /**
   * Each call asks both providers again, so whether two activities share a VersionChecker depends
   * on how that binding is scoped, not on this class.
   */
  @Override
  public void injectMembers(SplashActivity instance) {
    dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectVersionChecker(instance, versionCheckerProvider.get());
  }

  public static void injectVersionChecker(SplashActivity instance, VersionChecker versionChecker) {
    instance.versionChecker = versionChecker;
  }
}
