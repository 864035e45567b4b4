/*
 * Supplies an Android Context by handing the application object from its Provider to the module's
 * provideAppContext method. get fetches the application again on each call and routes it through
 * the static helper. That helper throws NullPointerException if the module returns null.
 */
package com.cylano.official.dagger;

import android.content.Context;

import com.cylano.official.global.ArsenalApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideAppContext$arsenal_staging_v10_0_5_productionReleaseFactory implements Factory<Context> {
  private final AppModule module;

  /**
   * Resolved on every get; this class stores no Context of its own.
   */
  private final Provider<ArsenalApplication> applicationProvider;

  public AppModule_ProvideAppContext$arsenal_staging_v10_0_5_productionReleaseFactory(
      AppModule module, Provider<ArsenalApplication> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Context get() {
    return provideAppContext$arsenal_staging_v10_0_5_productionRelease(module, applicationProvider.get());
  }

  /**
   * Equivalent to the constructor; it wires the module to the application Provider.
   */
  public static AppModule_ProvideAppContext$arsenal_staging_v10_0_5_productionReleaseFactory create(
      AppModule module, Provider<ArsenalApplication> applicationProvider) {
    return new AppModule_ProvideAppContext$arsenal_staging_v10_0_5_productionReleaseFactory(module, applicationProvider);
  }

  public static Context provideAppContext$arsenal_staging_v10_0_5_productionRelease(
      AppModule instance, ArsenalApplication application) {
    // Null checking happens here, so a module method that returns null fails at injection time
    // instead of passing a null Context along.
    return Preconditions.checkNotNullFromProvides(instance.provideAppContext$arsenal_staging_v10_0_5_productionRelease(application));
  }
}
