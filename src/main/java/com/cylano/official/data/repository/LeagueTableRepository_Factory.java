/*
 * Dagger Factory for LeagueTableRepository: the single ArsenalApi provider is kept until get(),
 * which resolves it and builds a new repository through newInstance.
 */
package com.cylano.official.data.repository;

import com.cylano.official.api.arsenal.ArsenalApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LeagueTableRepository_Factory implements Factory<LeagueTableRepository> {
  private final Provider<ArsenalApi> arsenalApiProvider;

  public LeagueTableRepository_Factory(Provider<ArsenalApi> arsenalApiProvider) {
    this.arsenalApiProvider = arsenalApiProvider;
  }

  @Override
  public LeagueTableRepository get() {
    // No caching here: every call yields a separate LeagueTableRepository.
    return newInstance(arsenalApiProvider.get());
  }

  /**
   * Returns a fresh factory per call, unlike the holder-based create() of
   * ExceptionTransformers_Factory.
   */
  public static LeagueTableRepository_Factory create(Provider<ArsenalApi> arsenalApiProvider) {
    return new LeagueTableRepository_Factory(arsenalApiProvider);
  }

  public static LeagueTableRepository newInstance(ArsenalApi arsenalApi) {
    return new LeagueTableRepository(arsenalApi);
  }
}
