/*
 * Fills two fields of an existing VideoFragment. injectMembers asks each stored provider for a
 * value and hands it to a static setter that writes the field directly. The repository is set
 * first, then the notifications store. Either static setter can also be called alone to set or
 * replace just that field.
 */
package com.cylano.official.video;

import com.cylano.official.data.datastore.NotificationsDataStoreManager;
import com.cylano.official.data.repository.ArsenalConfigRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoFragment_MembersInjector implements MembersInjector<VideoFragment> {
  private final Provider<ArsenalConfigRepository> arsenalConfigRepoProvider;

  private final Provider<NotificationsDataStoreManager> notificationsDataStoreManagerProvider;

  public VideoFragment_MembersInjector(
      Provider<ArsenalConfigRepository> arsenalConfigRepoProvider,
      Provider<NotificationsDataStoreManager> notificationsDataStoreManagerProvider) {
    this.arsenalConfigRepoProvider = arsenalConfigRepoProvider;
    this.notificationsDataStoreManagerProvider = notificationsDataStoreManagerProvider;
  }

  public static MembersInjector<VideoFragment> create(
      Provider<ArsenalConfigRepository> arsenalConfigRepoProvider,
      Provider<NotificationsDataStoreManager> notificationsDataStoreManagerProvider) {
    // Returns a new injector on each call; the providers are stored, not queried, at this point.
    return new VideoFragment_MembersInjector(arsenalConfigRepoProvider, notificationsDataStoreManagerProvider);
  }

  @Override
  public void injectMembers(VideoFragment instance) {
    // Providers are queried only when injection runs. If the second provider throws, the
    // repository field has already been set.
    injectArsenalConfigRepo(instance, arsenalConfigRepoProvider.get());
    injectNotificationsDataStoreManager(instance, notificationsDataStoreManagerProvider.get());
  }

  public static void injectArsenalConfigRepo(VideoFragment instance,
      ArsenalConfigRepository arsenalConfigRepo) {
    // This class writes the field directly from outside VideoFragment, so that field cannot be
    // private.
    instance.arsenalConfigRepo = arsenalConfigRepo;
  }

  public static void injectNotificationsDataStoreManager(VideoFragment instance,
      NotificationsDataStoreManager notificationsDataStoreManager) {
    instance.notificationsDataStoreManager = notificationsDataStoreManager;
  }
}
