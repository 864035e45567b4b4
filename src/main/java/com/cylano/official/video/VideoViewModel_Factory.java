/*
 * Constructs VideoViewModel instances from four dependencies. The factory keeps one provider for
 * each dependency. get() queries all four, in the order video repository, user repository,
 * playlist store and helper, then forwards the results to newInstance, which calls the constructor
 * with the same argument order. create() and the constructor only store providers, so no
 * dependency is requested until get() runs.
 */
package com.cylano.official.video;

import com.cylano.official.data.datastore.VideoPlaylistDataStoreManager;
import com.cylano.official.data.repository.VideoRepository;
import com.cylano.official.user_profile.GigyaHelper;
import com.cylano.official.user_profile.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoViewModel_Factory implements Factory<VideoViewModel> {
  private final Provider<VideoRepository> videoRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<VideoPlaylistDataStoreManager> playlistDataStoreManagerProvider;

  private final Provider<GigyaHelper> gigyaHelperProvider;

  public VideoViewModel_Factory(Provider<VideoRepository> videoRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<VideoPlaylistDataStoreManager> playlistDataStoreManagerProvider,
      Provider<GigyaHelper> gigyaHelperProvider) {
    this.videoRepositoryProvider = videoRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.playlistDataStoreManagerProvider = playlistDataStoreManagerProvider;
    this.gigyaHelperProvider = gigyaHelperProvider;
  }

  @Override
  public VideoViewModel get() {
    // Arguments are evaluated left to right, so if a later provider throws, the earlier ones have
    // already been queried. A successful call always yields a new view model.
    return newInstance(videoRepositoryProvider.get(), userRepositoryProvider.get(), playlistDataStoreManagerProvider.get(), gigyaHelperProvider.get());
  }

  public static VideoViewModel_Factory create(Provider<VideoRepository> videoRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<VideoPlaylistDataStoreManager> playlistDataStoreManagerProvider,
      Provider<GigyaHelper> gigyaHelperProvider) {
    // Returns a new factory on each call; nothing is shared between factories made here.
    return new VideoViewModel_Factory(videoRepositoryProvider, userRepositoryProvider, playlistDataStoreManagerProvider, gigyaHelperProvider);
  }

  /**
   * Static path that builds the view model from ready values, skipping the providers entirely.
   */
  public static VideoViewModel newInstance(VideoRepository videoRepository,
      UserRepository userRepository, VideoPlaylistDataStoreManager playlistDataStoreManager,
      GigyaHelper gigyaHelper) {
    return new VideoViewModel(videoRepository, userRepository, playlistDataStoreManager, gigyaHelper);
  }
}
