/*
 * Fills four fields of an existing VideoCategoryFragment from providers that are stored when the
 * injector is constructed. injectMembers obtains one value per provider and passes each to a
 * matching static setter that assigns the field directly. The order is video repository, user
 * repository, playlist store, then helper. The static setters also work one at a time, to set or
 * replace a single field without touching the others.
 */
package com.cylano.official.video.category;

import com.cylano.official.data.datastore.VideoPlaylistDataStoreManager;
import com.cylano.official.data.repository.VideoRepository;
import com.cylano.official.user_profile.GigyaHelper;
import com.cylano.official.user_profile.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoCategoryFragment_MembersInjector implements MembersInjector<VideoCategoryFragment> {
  private final Provider<VideoRepository> videoRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<VideoPlaylistDataStoreManager> playListDataStoreManagerProvider;

  private final Provider<GigyaHelper> gigyaHelperProvider;

  public VideoCategoryFragment_MembersInjector(Provider<VideoRepository> videoRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<VideoPlaylistDataStoreManager> playListDataStoreManagerProvider,
      Provider<GigyaHelper> gigyaHelperProvider) {
    this.videoRepositoryProvider = videoRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.playListDataStoreManagerProvider = playListDataStoreManagerProvider;
    this.gigyaHelperProvider = gigyaHelperProvider;
  }

  public static MembersInjector<VideoCategoryFragment> create(
      Provider<VideoRepository> videoRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<VideoPlaylistDataStoreManager> playListDataStoreManagerProvider,
      Provider<GigyaHelper> gigyaHelperProvider) {
    // Returns a new injector on each call; the providers are only stored here and are queried
    // later by injectMembers.
    return new VideoCategoryFragment_MembersInjector(videoRepositoryProvider, userRepositoryProvider, playListDataStoreManagerProvider, gigyaHelperProvider);
  }

  @Override
  public void injectMembers(VideoCategoryFragment instance) {
    // Each provider is queried only when this line runs. If one throws, the fields set by earlier
    // lines keep their new values and the later fields are left as they were.
    injectVideoRepository(instance, videoRepositoryProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
    injectPlayListDataStoreManager(instance, playListDataStoreManagerProvider.get());
    injectGigyaHelper(instance, gigyaHelperProvider.get());
  }

  public static void injectVideoRepository(VideoCategoryFragment instance,
      VideoRepository videoRepository) {
    // This class writes the field directly from outside VideoCategoryFragment, so that field
    // cannot be private.
    instance.videoRepository = videoRepository;
  }

  public static void injectUserRepository(VideoCategoryFragment instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }

  public static void injectPlayListDataStoreManager(VideoCategoryFragment instance,
      VideoPlaylistDataStoreManager playListDataStoreManager) {
    instance.playListDataStoreManager = playListDataStoreManager;
  }

  public static void injectGigyaHelper(VideoCategoryFragment instance, GigyaHelper gigyaHelper) {
    // No null check is made, so passing null stores null in the field.
    instance.gigyaHelper = gigyaHelper;
  }
}
