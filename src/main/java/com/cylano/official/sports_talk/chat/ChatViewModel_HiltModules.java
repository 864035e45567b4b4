/*
 * Registers ChatViewModel with Hilt's view model lookup. BindsModule puts the instance into a map
 * keyed by the class name string. KeyModule adds that same string to a set of known keys.
 */
package com.cylano.official.sports_talk.chat;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ChatViewModel_HiltModules {
  private ChatViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.cylano.official.sports_talk.chat.ChatViewModel")
    public abstract ViewModel binds(ChatViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must match the @StringKey above exactly, or the key set and the map entry will not line
      // up.
      return "com.cylano.official.sports_talk.chat.ChatViewModel";
    }
  }
}
