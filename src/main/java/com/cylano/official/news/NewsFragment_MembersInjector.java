/*
 * Fills a NewsFragment's two dependency fields from Dagger providers. The constructor or create
 * only stores one provider per field. injectMembers then pulls a value from each provider and
 * hands it to the matching static setter, which writes the field directly. The static setters can
 * also be called on their own to set one field without going through the providers.
 */
package com.cylano.official.news;

import com.cylano.official.data.datastore.NotificationsDataStoreManager;
import com.cylano.official.data.repository.ArsenalConfigRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewsFragment_MembersInjector implements MembersInjector<NewsFragment> {
  private final Provider<ArsenalConfigRepository> arsenalConfigRepoProvider;

  private final Provider<NotificationsDataStoreManager> notificationsDataStoreManagerProvider;

  public NewsFragment_MembersInjector(
      Provider<ArsenalConfigRepository> arsenalConfigRepoProvider,
      Provider<NotificationsDataStoreManager> notificationsDataStoreManagerProvider) {
    this.arsenalConfigRepoProvider = arsenalConfigRepoProvider;
    this.notificationsDataStoreManagerProvider = notificationsDataStoreManagerProvider;
  }

  public static MembersInjector<NewsFragment> create(
      Provider<ArsenalConfigRepository> arsenalConfigRepoProvider,
      Provider<NotificationsDataStoreManager> notificationsDataStoreManagerProvider) {
    return new NewsFragment_MembersInjector(arsenalConfigRepoProvider, notificationsDataStoreManagerProvider);
  }

  @Override
  public void injectMembers(NewsFragment instance) {
    // The config repository is resolved and assigned first. If its provider throws, the
    // notifications manager is never fetched and that field stays unset.
    injectArsenalConfigRepo(instance, arsenalConfigRepoProvider.get());
    injectNotificationsDataStoreManager(instance, notificationsDataStoreManagerProvider.get());
  }

  public static void injectArsenalConfigRepo(NewsFragment instance,
      ArsenalConfigRepository arsenalConfigRepo) {
    // The field is assigned from another class in the same package, so it cannot be private in
    // NewsFragment.
    instance.arsenalConfigRepo = arsenalConfigRepo;
  }

  public static void injectNotificationsDataStoreManager(NewsFragment instance,
      NotificationsDataStoreManager notificationsDataStoreManager) {
    instance.notificationsDataStoreManager = notificationsDataStoreManager;
  }
}
