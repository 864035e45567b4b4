/*
 * Dagger Factory for TextToSpeechRepository: it keeps a Context provider, and each get() asks that
 * provider for a Context and hands it to newInstance, which calls the constructor.
 */
package com.cylano.official.audio;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TextToSpeechRepository_Factory implements Factory<TextToSpeechRepository> {
  private final Provider<Context> contextProvider;

  public TextToSpeechRepository_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public TextToSpeechRepository get() {
    return newInstance(contextProvider.get());
  }

  /**
   * Returns a new factory on each call, since each factory wraps its own provider.
   */
  public static TextToSpeechRepository_Factory create(Provider<Context> contextProvider) {
    return new TextToSpeechRepository_Factory(contextProvider);
  }

  public static TextToSpeechRepository newInstance(Context context) {
    return new TextToSpeechRepository(context);
  }
}
