/*
 * Fills the three injectable fields of an existing NewContentWorker: news repository, video
 * repository and notifications data store. injectMembers resolves one value from each stored
 * provider and hands it to a static setter. The static setters are also called directly by
 * NewContentWorker_Factory right after construction, so both paths assign the same fields in the
 * same order.
 */
package com.cylano.official.menu.notifications.new_content_push;

import com.cylano.official.data.datastore.NotificationsDataStoreManager;
import com.cylano.official.data.repository.NewsRepository;
import com.cylano.official.data.repository.VideoRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewContentWorker_MembersInjector implements MembersInjector<NewContentWorker> {
  private final Provider<NewsRepository> newsRepositoryProvider;

  private final Provider<VideoRepository> videoRepositoryProvider;

  private final Provider<NotificationsDataStoreManager> dataStoreManagerProvider;

  public NewContentWorker_MembersInjector(Provider<NewsRepository> newsRepositoryProvider,
      Provider<VideoRepository> videoRepositoryProvider,
      Provider<NotificationsDataStoreManager> dataStoreManagerProvider) {
    this.newsRepositoryProvider = newsRepositoryProvider;
    this.videoRepositoryProvider = videoRepositoryProvider;
    this.dataStoreManagerProvider = dataStoreManagerProvider;
  }

  /**
   * Returns the interface type, so callers only need injectMembers and never the concrete class.
   */
  public static MembersInjector<NewContentWorker> create(
      Provider<NewsRepository> newsRepositoryProvider,
      Provider<VideoRepository> videoRepositoryProvider,
      Provider<NotificationsDataStoreManager> dataStoreManagerProvider) {
    return new NewContentWorker_MembersInjector(newsRepositoryProvider, videoRepositoryProvider, dataStoreManagerProvider);
  }

  @Override
  public void injectMembers(NewContentWorker instance) {
    injectNewsRepository(instance, newsRepositoryProvider.get());
    injectVideoRepository(instance, videoRepositoryProvider.get());
    injectDataStoreManager(instance, dataStoreManagerProvider.get());
  }

  /**
   * Assigns the field directly rather than through a setter, so the field on NewContentWorker must
   * not be private, and this class must stay in the same package.
   */
  public static void injectNewsRepository(NewContentWorker instance,
      NewsRepository newsRepository) {
    instance.newsRepository = newsRepository;
  }

  public static void injectVideoRepository(NewContentWorker instance,
      VideoRepository videoRepository) {
    instance.videoRepository = videoRepository;
  }

  public static void injectDataStoreManager(NewContentWorker instance,
      NotificationsDataStoreManager dataStoreManager) {
    // Overwrites any value already in the field, with no null check, so whatever the caller
    // passes, including null, is stored as is.
    instance.dataStoreManager = dataStoreManager;
  }
}
