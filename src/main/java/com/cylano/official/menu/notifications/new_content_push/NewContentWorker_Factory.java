/*
 * Builds NewContentWorker instances in two stages. The Context and WorkerParameters go through the
 * worker's constructor. After that, the news repository, the video repository and the
 * notifications data store are assigned to its fields through NewContentWorker_MembersInjector.
 * Because of that split, those three fields are still unset while the constructor runs, and they
 * only hold values once get returns.
 */
package com.cylano.official.menu.notifications.new_content_push;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.cylano.official.data.datastore.NotificationsDataStoreManager;
import com.cylano.official.data.repository.NewsRepository;
import com.cylano.official.data.repository.VideoRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewContentWorker_Factory implements Factory<NewContentWorker> {
  private final Provider<Context> contextProvider;

  private final Provider<WorkerParameters> parametersProvider;

  private final Provider<NewsRepository> newsRepositoryProvider;

  private final Provider<VideoRepository> videoRepositoryProvider;

  private final Provider<NotificationsDataStoreManager> dataStoreManagerProvider;

  public NewContentWorker_Factory(Provider<Context> contextProvider,
      Provider<WorkerParameters> parametersProvider,
      Provider<NewsRepository> newsRepositoryProvider,
      Provider<VideoRepository> videoRepositoryProvider,
      Provider<NotificationsDataStoreManager> dataStoreManagerProvider) {
    this.contextProvider = contextProvider;
    this.parametersProvider = parametersProvider;
    this.newsRepositoryProvider = newsRepositoryProvider;
    this.videoRepositoryProvider = videoRepositoryProvider;
    this.dataStoreManagerProvider = dataStoreManagerProvider;
  }

  @Override
  public NewContentWorker get() {
    // The worker must exist before its fields can be written, so construction comes first and the
    // three field assignments follow.
    NewContentWorker instance = newInstance(contextProvider.get(), parametersProvider.get());
    // The static inject helpers are used directly, so no MembersInjector object is created for
    // each worker.
    NewContentWorker_MembersInjector.injectNewsRepository(instance, newsRepositoryProvider.get());
    NewContentWorker_MembersInjector.injectVideoRepository(instance, videoRepositoryProvider.get());
    NewContentWorker_MembersInjector.injectDataStoreManager(instance, dataStoreManagerProvider.get());
    // Only at this point are all three injected fields set, so code that runs inside the
    // constructor cannot rely on them.
    return instance;
  }

  public static NewContentWorker_Factory create(Provider<Context> contextProvider,
      Provider<WorkerParameters> parametersProvider,
      Provider<NewsRepository> newsRepositoryProvider,
      Provider<VideoRepository> videoRepositoryProvider,
      Provider<NotificationsDataStoreManager> dataStoreManagerProvider) {
    return new NewContentWorker_Factory(contextProvider, parametersProvider, newsRepositoryProvider, videoRepositoryProvider, dataStoreManagerProvider);
  }

  /**
   * Builds the worker from the constructor arguments only; a worker made this way has none of its
   * repository or data store fields assigned until injected separately.
   */
  public static NewContentWorker newInstance(Context context, WorkerParameters parameters) {
    return new NewContentWorker(context, parameters);
  }
}
