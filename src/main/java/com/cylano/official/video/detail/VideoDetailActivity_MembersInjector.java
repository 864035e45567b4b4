/*
 * Fills three fields of a VideoDetailActivity from providers given at construction: the casting
 * manager, the cast data store and the Gigya helper. injectMembers asks each provider for a value
 * and passes it to a static setter that writes the field directly. The setters are public, so a
 * single field can also be set on its own.
 */
package com.cylano.official.video.detail;

import com.cylano.official.data.datastore.CastDataStoreManager;
import com.cylano.official.media_player.VideoCastingManager;
import com.cylano.official.user_profile.GigyaHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VideoDetailActivity_MembersInjector implements MembersInjector<VideoDetailActivity> {
  private final Provider<VideoCastingManager> videoCastingManagerProvider;

  private final Provider<CastDataStoreManager> castDataStoreManagerProvider;

  private final Provider<GigyaHelper> gigyaHelperProvider;

  public VideoDetailActivity_MembersInjector(Provider<VideoCastingManager> videoCastingManagerProvider,
      Provider<CastDataStoreManager> castDataStoreManagerProvider,
      Provider<GigyaHelper> gigyaHelperProvider) {
    this.videoCastingManagerProvider = videoCastingManagerProvider;
    this.castDataStoreManagerProvider = castDataStoreManagerProvider;
    this.gigyaHelperProvider = gigyaHelperProvider;
  }

  public static MembersInjector<VideoDetailActivity> create(
      Provider<VideoCastingManager> videoCastingManagerProvider,
      Provider<CastDataStoreManager> castDataStoreManagerProvider,
      Provider<GigyaHelper> gigyaHelperProvider) {
    return new VideoDetailActivity_MembersInjector(videoCastingManagerProvider, castDataStoreManagerProvider, gigyaHelperProvider);
  }

  @Override
  public void injectMembers(VideoDetailActivity instance) {
    // Each call to injectMembers calls get() again on every provider, so whether the activity
    // receives a new or a shared instance depends on how that provider behaves.
    injectVideoCastingManager(instance, videoCastingManagerProvider.get());
    injectCastDataStoreManager(instance, castDataStoreManagerProvider.get());
    injectGigyaHelper(instance, gigyaHelperProvider.get());
  }

  // Writes the field with no null check, so a null value is stored as is.
  public static void injectVideoCastingManager(VideoDetailActivity instance,
      VideoCastingManager videoCastingManager) {
    instance.videoCastingManager = videoCastingManager;
  }

  public static void injectCastDataStoreManager(VideoDetailActivity instance,
      CastDataStoreManager castDataStoreManager) {
    instance.castDataStoreManager = castDataStoreManager;
  }

  public static void injectGigyaHelper(VideoDetailActivity instance, GigyaHelper gigyaHelper) {
    instance.gigyaHelper = gigyaHelper;
  }
}
