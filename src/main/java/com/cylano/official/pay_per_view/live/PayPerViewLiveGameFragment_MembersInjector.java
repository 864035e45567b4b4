/*
 * Fills three fields of the live-game fragment from three providers. injectMembers fetches each
 * value in a fixed order (casting manager, cast data store, then helper). Each value goes to a
 * static setter that writes the fragment's field directly.
 */
package com.cylano.official.pay_per_view.live;

import com.cylano.official.data.datastore.CastDataStoreManager;
import com.cylano.official.media_player.VideoCastingManager;
import com.cylano.official.user_profile.GigyaHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PayPerViewLiveGameFragment_MembersInjector implements MembersInjector<PayPerViewLiveGameFragment> {
  /**
   * Providers are held instead of values, so each value is fetched when injection runs, not when
   * this injector is built.
   */
  private final Provider<VideoCastingManager> videoCastingManagerProvider;

  private final Provider<CastDataStoreManager> castDataStoreManagerProvider;

  private final Provider<GigyaHelper> gigyaHelperProvider;

  public PayPerViewLiveGameFragment_MembersInjector(
      Provider<VideoCastingManager> videoCastingManagerProvider,
      Provider<CastDataStoreManager> castDataStoreManagerProvider,
      Provider<GigyaHelper> gigyaHelperProvider) {
    this.videoCastingManagerProvider = videoCastingManagerProvider;
    this.castDataStoreManagerProvider = castDataStoreManagerProvider;
    this.gigyaHelperProvider = gigyaHelperProvider;
  }

  public static MembersInjector<PayPerViewLiveGameFragment> create(
      Provider<VideoCastingManager> videoCastingManagerProvider,
      Provider<CastDataStoreManager> castDataStoreManagerProvider,
      Provider<GigyaHelper> gigyaHelperProvider) {
    // Gives the same result as the constructor, but typed as the MembersInjector interface.
    return new PayPerViewLiveGameFragment_MembersInjector(videoCastingManagerProvider, castDataStoreManagerProvider, gigyaHelperProvider);
  }

  @Override
  public void injectMembers(PayPerViewLiveGameFragment instance) {
    // Each get runs just before its field is set. If one provider throws, the fields earlier in
    // this order are already set and the later ones stay unset.
    injectVideoCastingManager(instance, videoCastingManagerProvider.get());
    injectCastDataStoreManager(instance, castDataStoreManagerProvider.get());
    injectGigyaHelper(instance, gigyaHelperProvider.get());
  }

  public static void injectVideoCastingManager(PayPerViewLiveGameFragment instance,
      VideoCastingManager videoCastingManager) {
    // No null check; whatever the provider returned, null included, is stored as is.
    instance.videoCastingManager = videoCastingManager;
  }

  public static void injectCastDataStoreManager(PayPerViewLiveGameFragment instance,
      CastDataStoreManager castDataStoreManager) {
    instance.castDataStoreManager = castDataStoreManager;
  }

  public static void injectGigyaHelper(PayPerViewLiveGameFragment instance,
      GigyaHelper gigyaHelper) {
    instance.gigyaHelper = gigyaHelper;
  }
}
