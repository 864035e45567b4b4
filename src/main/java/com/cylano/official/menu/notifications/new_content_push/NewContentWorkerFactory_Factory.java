/*
 * Produces NewContentWorkerFactory instances for Dagger from providers of a NewsRepository, a
 * VideoRepository and a NotificationsDataStoreManager. The providers are kept unresolved until get
 * is called. Then each one is read once and passed to newInstance, which invokes the worker
 * factory's constructor. Unlike the worker itself, this factory receives all three dependencies
 * through its constructor, with no field injection afterwards.
 */
package com.cylano.official.menu.notifications.new_content_push;

import com.cylano.official.data.datastore.NotificationsDataStoreManager;
import com.cylano.official.data.repository.NewsRepository;
import com.cylano.official.data.repository.VideoRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewContentWorkerFactory_Factory implements Factory<NewContentWorkerFactory> {
  private final Provider<NewsRepository> newsRepositoryProvider;

  private final Provider<VideoRepository> videoRepositoryProvider;

  private final Provider<NotificationsDataStoreManager> notificationsDataStoreManagerProvider;

  /**
   * Only stores references, so building this object cannot fail because a repository is
   * unavailable.
   */
  public NewContentWorkerFactory_Factory(Provider<NewsRepository> newsRepositoryProvider,
      Provider<VideoRepository> videoRepositoryProvider,
      Provider<NotificationsDataStoreManager> notificationsDataStoreManagerProvider) {
    this.newsRepositoryProvider = newsRepositoryProvider;
    this.videoRepositoryProvider = videoRepositoryProvider;
    this.notificationsDataStoreManagerProvider = notificationsDataStoreManagerProvider;
  }

  @Override
  public NewContentWorkerFactory get() {
    // Each call resolves all three providers again and constructs a separate
    // NewContentWorkerFactory, because nothing is cached in this class.
    return newInstance(newsRepositoryProvider.get(), videoRepositoryProvider.get(), notificationsDataStoreManagerProvider.get());
  }

  public static NewContentWorkerFactory_Factory create(
      Provider<NewsRepository> newsRepositoryProvider,
      Provider<VideoRepository> videoRepositoryProvider,
      Provider<NotificationsDataStoreManager> notificationsDataStoreManagerProvider) {
    return new NewContentWorkerFactory_Factory(newsRepositoryProvider, videoRepositoryProvider, notificationsDataStoreManagerProvider);
  }

  /**
   * The argument order (news, video, data store) must match NewContentWorkerFactory's constructor,
   * since the values are forwarded unchanged.
   */
  public static NewContentWorkerFactory newInstance(NewsRepository newsRepository,
      VideoRepository videoRepository,
      NotificationsDataStoreManager notificationsDataStoreManager) {
    return new NewContentWorkerFactory(newsRepository, videoRepository, notificationsDataStoreManager);
  }
}
