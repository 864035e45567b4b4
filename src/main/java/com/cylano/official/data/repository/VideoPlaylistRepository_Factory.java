/*
 * Builds VideoPlaylistRepository instances from a single API provider. Each get() reads the
 * provider once and passes the value to newInstance(), which constructs a new repository. create()
 * is the static way to build the factory.
 */
package com.cylano.official.data.repository;

import com.cylano.official.api.arsenal.ArsenalApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoPlaylistRepository_Factory implements Factory<VideoPlaylistRepository> {
  private final Provider<ArsenalApi> arsenalApiProvider;

  public VideoPlaylistRepository_Factory(Provider<ArsenalApi> arsenalApiProvider) {
    this.arsenalApiProvider = arsenalApiProvider;
  }

  @Override
  public VideoPlaylistRepository get() {
    // The provider is read again on every call, so no repository is kept between calls.
    return newInstance(arsenalApiProvider.get());
  }

  public static VideoPlaylistRepository_Factory create(Provider<ArsenalApi> arsenalApiProvider) {
    return new VideoPlaylistRepository_Factory(arsenalApiProvider);
  }

  public static VideoPlaylistRepository newInstance(ArsenalApi arsenalApi) {
    return new VideoPlaylistRepository(arsenalApi);
  }
}
