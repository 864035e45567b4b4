/*
 * Builds VideoPlaylistByPlayerRepository instances from a single API provider. get() asks the
 * provider for its value on every call and wraps it in a new repository through newInstance().
 * create() builds the factory itself.
 */
package com.cylano.official.data.repository;

import com.cylano.official.api.arsenal.ArsenalApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoPlaylistByPlayerRepository_Factory implements Factory<VideoPlaylistByPlayerRepository> {
  private final Provider<ArsenalApi> arsenalApiProvider;

  public VideoPlaylistByPlayerRepository_Factory(Provider<ArsenalApi> arsenalApiProvider) {
    this.arsenalApiProvider = arsenalApiProvider;
  }

  @Override
  public VideoPlaylistByPlayerRepository get() {
    // A new repository is returned on each call, even when the provider hands back the same API
    // object.
    return newInstance(arsenalApiProvider.get());
  }

  public static VideoPlaylistByPlayerRepository_Factory create(
      Provider<ArsenalApi> arsenalApiProvider) {
    return new VideoPlaylistByPlayerRepository_Factory(arsenalApiProvider);
  }

  public static VideoPlaylistByPlayerRepository newInstance(ArsenalApi arsenalApi) {
    return new VideoPlaylistByPlayerRepository(arsenalApi);
  }
}
