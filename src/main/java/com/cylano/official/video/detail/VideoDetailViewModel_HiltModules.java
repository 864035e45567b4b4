/*
 * Registers VideoDetailViewModel through two Dagger modules. BindsModule puts it in a ViewModel
 * map keyed by its class name, and KeyModule adds that same name to a string set.
 */
package com.cylano.official.video.detail;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class VideoDetailViewModel_HiltModules {
  private VideoDetailViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.cylano.official.video.detail.VideoDetailViewModel")
    public abstract ViewModel binds(VideoDetailViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must match the StringKey above so the set entry and the map key agree.
      return "com.cylano.official.video.detail.VideoDetailViewModel";
    }
  }
}
