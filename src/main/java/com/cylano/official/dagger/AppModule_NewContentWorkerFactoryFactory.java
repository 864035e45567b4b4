/*
 * Produces the WorkManager WorkerFactory by passing a news repository, a video repository and a
 * notifications data store manager to the module's newContentWorkerFactory method. The
 * constructor, or create, stores the module and three Providers. Each get resolves the Providers
 * again and calls the static helper with their values. Nothing here caches the resulting
 * WorkerFactory, so every get asks the module for a new one.
 */
package com.cylano.official.dagger;

import androidx.work.WorkerFactory;

import com.cylano.official.data.datastore.NotificationsDataStoreManager;
import com.cylano.official.data.repository.NewsRepository;
import com.cylano.official.data.repository.VideoRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_NewContentWorkerFactoryFactory implements Factory<WorkerFactory> {
  /**
   * The module instance whose newContentWorkerFactory method does the actual construction.
   */
  private final AppModule module;

  private final Provider<NewsRepository> newsRepositoryProvider;

  private final Provider<VideoRepository> videoRepositoryProvider;

  private final Provider<NotificationsDataStoreManager> notificationsDataStoreManagerProvider;

  public AppModule_NewContentWorkerFactoryFactory(AppModule module,
      Provider<NewsRepository> newsRepositoryProvider,
      Provider<VideoRepository> videoRepositoryProvider,
      Provider<NotificationsDataStoreManager> notificationsDataStoreManagerProvider) {
    this.module = module;
    this.newsRepositoryProvider = newsRepositoryProvider;
    this.videoRepositoryProvider = videoRepositoryProvider;
    this.notificationsDataStoreManagerProvider = notificationsDataStoreManagerProvider;
  }

  @Override
  public WorkerFactory get() {
    // Providers are read in argument order (news, then video, then notifications), and any of them
    // may throw before the module method runs.
    return newContentWorkerFactory(module, newsRepositoryProvider.get(), videoRepositoryProvider.get(), notificationsDataStoreManagerProvider.get());
  }

  /**
   * Same as calling the constructor; this is the entry point callers use to wire in the three
   * Providers.
   */
  public static AppModule_NewContentWorkerFactoryFactory create(AppModule module,
      Provider<NewsRepository> newsRepositoryProvider,
      Provider<VideoRepository> videoRepositoryProvider,
      Provider<NotificationsDataStoreManager> notificationsDataStoreManagerProvider) {
    return new AppModule_NewContentWorkerFactoryFactory(module, newsRepositoryProvider, videoRepositoryProvider, notificationsDataStoreManagerProvider);
  }

  public static WorkerFactory newContentWorkerFactory(AppModule instance,
      NewsRepository newsRepository, VideoRepository videoRepository,
      NotificationsDataStoreManager notificationsDataStoreManager) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null,
    // because the provided WorkerFactory is not declared nullable.
    return Preconditions.checkNotNullFromProvides(instance.newContentWorkerFactory(newsRepository, videoRepository, notificationsDataStoreManager));
  }
}
