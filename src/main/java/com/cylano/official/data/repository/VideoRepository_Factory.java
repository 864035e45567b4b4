/*
 * Builds VideoRepository instances from five dependencies: the main API, two video APIs, a
 * schedule provider and exception transformers. The constructor stores one provider per
 * dependency. Each get() reads all five providers and hands the values to newInstance(), which
 * calls the repository constructor. create() wraps the providers into a factory. newInstance()
 * also works on its own for callers that already hold the five objects.
 */
package com.cylano.official.data.repository;

import com.cylano.official.api.ExceptionTransformers;
import com.cylano.official.api.ScheduleProvider;
import com.cylano.official.api.arsenal.ArsenalApi;
import com.cylano.official.api.arsenal.ArsenalVideoAPI;
import com.cylano.official.api.arsenal.StreamAMGVideoApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoRepository_Factory implements Factory<VideoRepository> {
  private final Provider<ArsenalApi> arsenalApiProvider;

  private final Provider<ArsenalVideoAPI> arsenalVideoAPIProvider;

  private final Provider<StreamAMGVideoApi> streamAMGVideoApiProvider;

  private final Provider<ScheduleProvider> scheduleProvider;

  private final Provider<ExceptionTransformers> exceptionTransformersProvider;

  public VideoRepository_Factory(Provider<ArsenalApi> arsenalApiProvider,
      Provider<ArsenalVideoAPI> arsenalVideoAPIProvider,
      Provider<StreamAMGVideoApi> streamAMGVideoApiProvider,
      Provider<ScheduleProvider> scheduleProvider,
      Provider<ExceptionTransformers> exceptionTransformersProvider) {
    this.arsenalApiProvider = arsenalApiProvider;
    this.arsenalVideoAPIProvider = arsenalVideoAPIProvider;
    this.streamAMGVideoApiProvider = streamAMGVideoApiProvider;
    this.scheduleProvider = scheduleProvider;
    this.exceptionTransformersProvider = exceptionTransformersProvider;
  }

  @Override
  public VideoRepository get() {
    // Providers are read in the same order as the constructor parameters, and a new repository is
    // returned on every call.
    return newInstance(arsenalApiProvider.get(), arsenalVideoAPIProvider.get(), streamAMGVideoApiProvider.get(), scheduleProvider.get(), exceptionTransformersProvider.get());
  }

  public static VideoRepository_Factory create(Provider<ArsenalApi> arsenalApiProvider,
      Provider<ArsenalVideoAPI> arsenalVideoAPIProvider,
      Provider<StreamAMGVideoApi> streamAMGVideoApiProvider,
      Provider<ScheduleProvider> scheduleProvider,
      Provider<ExceptionTransformers> exceptionTransformersProvider) {
    return new VideoRepository_Factory(arsenalApiProvider, arsenalVideoAPIProvider, streamAMGVideoApiProvider, scheduleProvider, exceptionTransformersProvider);
  }

  /**
   * Here the main API comes first and the schedule provider fourth. The sponsor and team factories
   * put the schedule provider first, so the order must be checked against VideoRepository's own
   * constructor.
   */
  public static VideoRepository newInstance(ArsenalApi arsenalApi,
      ArsenalVideoAPI arsenalVideoAPI, StreamAMGVideoApi streamAMGVideoApi,
      ScheduleProvider scheduleProvider, ExceptionTransformers exceptionTransformers) {
    return new VideoRepository(arsenalApi, arsenalVideoAPI, streamAMGVideoApi, scheduleProvider, exceptionTransformers);
  }
}
