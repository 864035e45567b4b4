/*
 * Dagger Factory for NewsRepository with four dependencies: the ArsenalApi, a ScheduleProvider,
 * ExceptionTransformers and a NotificationsDataStoreManager. The constructor only stores the
 * providers, and each get() requests all four once, in that order, and newInstance passes them by
 * position to the repository constructor.
 */
package com.cylano.official.data.repository;

import com.cylano.official.api.ExceptionTransformers;
import com.cylano.official.api.ScheduleProvider;
import com.cylano.official.api.arsenal.ArsenalApi;
import com.cylano.official.data.datastore.NotificationsDataStoreManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewsRepository_Factory implements Factory<NewsRepository> {
  private final Provider<ArsenalApi> arsenalApiProvider;

  private final Provider<ScheduleProvider> scheduleProvider;

  private final Provider<ExceptionTransformers> exceptionTransformersProvider;

  /**
   * Supplies the datastore dependency; NotificationsDataStoreManager is the only datastore type
   * that any repository factory here depends on.
   */
  private final Provider<NotificationsDataStoreManager> notificationsDataStoreManagerProvider;

  public NewsRepository_Factory(Provider<ArsenalApi> arsenalApiProvider,
      Provider<ScheduleProvider> scheduleProvider,
      Provider<ExceptionTransformers> exceptionTransformersProvider,
      Provider<NotificationsDataStoreManager> notificationsDataStoreManagerProvider) {
    this.arsenalApiProvider = arsenalApiProvider;
    this.scheduleProvider = scheduleProvider;
    this.exceptionTransformersProvider = exceptionTransformersProvider;
    this.notificationsDataStoreManagerProvider = notificationsDataStoreManagerProvider;
  }

  @Override
  public NewsRepository get() {
    // Two get() calls mean eight provider requests, four each; whether the two repositories share
    // dependencies depends on how those providers are bound.
    return newInstance(arsenalApiProvider.get(), scheduleProvider.get(), exceptionTransformersProvider.get(), notificationsDataStoreManagerProvider.get());
  }

  public static NewsRepository_Factory create(Provider<ArsenalApi> arsenalApiProvider,
      Provider<ScheduleProvider> scheduleProvider,
      Provider<ExceptionTransformers> exceptionTransformersProvider,
      Provider<NotificationsDataStoreManager> notificationsDataStoreManagerProvider) {
    return new NewsRepository_Factory(arsenalApiProvider, scheduleProvider, exceptionTransformersProvider, notificationsDataStoreManagerProvider);
  }

  /**
   * Parameters follow the constructor order exactly; since all four types differ, swapped
   * arguments would not compile.
   */
  public static NewsRepository newInstance(ArsenalApi arsenalApi, ScheduleProvider scheduleProvider,
      ExceptionTransformers exceptionTransformers,
      NotificationsDataStoreManager notificationsDataStoreManager) {
    return new NewsRepository(arsenalApi, scheduleProvider, exceptionTransformers, notificationsDataStoreManager);
  }
}
