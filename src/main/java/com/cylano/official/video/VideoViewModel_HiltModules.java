/*
 * Registers VideoViewModel with Dagger multibindings. BindsModule adds it to a String-keyed map of
 * ViewModel, and KeyModule adds the same class-name string to a set of Strings.
 */
package com.cylano.official.video;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class VideoViewModel_HiltModules {
  private VideoViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.cylano.official.video.VideoViewModel")
    public abstract ViewModel binds(VideoViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Same literal as the map key in BindsModule above.
      return "com.cylano.official.video.VideoViewModel";
    }
  }
}
