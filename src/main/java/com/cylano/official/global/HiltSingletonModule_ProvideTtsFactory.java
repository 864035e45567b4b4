/*
 * Builds the TextToSpeechRepository binding: get() takes a Context from contextProvider and hands
 * it, with the module, to the static provideTts, which calls the module's own provideTts.
 */
package com.cylano.official.global;

import android.content.Context;

import com.cylano.official.audio.TextToSpeechRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies TextToSpeechRepository from the module. It keeps no instance of its own, so every get() runs the
 * module method again.
 */
public final class HiltSingletonModule_ProvideTtsFactory implements Factory<TextToSpeechRepository> {
  private final HiltSingletonModule module;

  private final Provider<Context> contextProvider;

  public HiltSingletonModule_ProvideTtsFactory(HiltSingletonModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public TextToSpeechRepository get() {
    // The context is asked for afresh on every call, not cached by this factory.
    return provideTts(module, contextProvider.get());
  }

  public static HiltSingletonModule_ProvideTtsFactory create(HiltSingletonModule module, Provider<Context> contextProvider) {
    return new HiltSingletonModule_ProvideTtsFactory(module, contextProvider);
  }

  public static TextToSpeechRepository provideTts(HiltSingletonModule instance, Context context) {
    // A null from the module fails here with a NullPointerException instead of reaching the
    // injected class.
    return Preconditions.checkNotNullFromProvides(instance.provideTts(context));
  }
}
