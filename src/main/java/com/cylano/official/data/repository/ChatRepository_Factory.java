package com.cylano.official.data.repository;

import com.cylano.official.api.zalvenia.ZalveNiaApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatRepository_Factory implements Factory<ChatRepository> {
  private final Provider<ZalveNiaApi> zalveNiaApiProvider;

  public ChatRepository_Factory(Provider<ZalveNiaApi> zalveNiaApiProvider) {
    this.zalveNiaApiProvider = zalveNiaApiProvider;
  }

  @Override
  public ChatRepository get() {
    // Each call builds a new ChatRepository from whatever ZalveNiaApi the provider returns.
    return newInstance(zalveNiaApiProvider.get());
  }

  /**
   * Stores the provider only; ZalveNiaApi is not requested until get().
   */
  public static ChatRepository_Factory create(Provider<ZalveNiaApi> zalveNiaApiProvider) {
    return new ChatRepository_Factory(zalveNiaApiProvider);
  }

  public static ChatRepository newInstance(ZalveNiaApi zalveNiaApi) {
    return new ChatRepository(zalveNiaApi);
  }
}
