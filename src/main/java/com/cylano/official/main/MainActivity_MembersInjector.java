/*
 * Fills eight fields of a MainActivity from eight providers held for the injector's lifetime. The
 * constructor and create only store providers, so no dependency is built until injectMembers runs.
 * injectMembers asks each provider once per call and hands the value to a matching static setter.
 * The static setters can also be called alone with a dependency already in hand.
 */
package com.cylano.official.main;

import com.cylano.official.audio.TextToSpeechRepository;
import com.cylano.official.data.datastore.CastDataStoreManager;
import com.cylano.official.data.datastore.NotificationsDataStoreManager;
import com.cylano.official.data.repository.PayPerViewRepository;
import com.cylano.official.media_player.VideoCastingManager;
import com.cylano.official.menu.notifications.SwrveNotificationsManager;
import com.cylano.official.user_profile.GigyaHelper;
import com.cylano.official.user_profile.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  /**
   * Providers are stored instead of values so that dependencies are resolved at injection time,
   * not when the injector is built.
   */
  private final Provider<GigyaHelper> gigyaHelperProvider;

  private final Provider<TextToSpeechRepository> ttsProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<NotificationsDataStoreManager> notificationsDataStoreManagerProvider;

  private final Provider<CastDataStoreManager> castDataStoreManagerProvider;

  private final Provider<VideoCastingManager> videoCastingManagerProvider;

  private final Provider<SwrveNotificationsManager> swrveNotificationsManagerProvider;

  private final Provider<PayPerViewRepository> payPerViewRepositoryProvider;

  /**
   * The eight parameter types all differ, so passing providers in the wrong order does not
   * compile.
   */
  public MainActivity_MembersInjector(Provider<GigyaHelper> gigyaHelperProvider,
      Provider<TextToSpeechRepository> ttsProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<NotificationsDataStoreManager> notificationsDataStoreManagerProvider,
      Provider<CastDataStoreManager> castDataStoreManagerProvider,
      Provider<VideoCastingManager> videoCastingManagerProvider,
      Provider<SwrveNotificationsManager> swrveNotificationsManagerProvider,
      Provider<PayPerViewRepository> payPerViewRepositoryProvider) {
    // No null checks are done on the providers; a null provider fails only later, when
    // injectMembers calls get on it.
    this.gigyaHelperProvider = gigyaHelperProvider;
    this.ttsProvider = ttsProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.notificationsDataStoreManagerProvider = notificationsDataStoreManagerProvider;
    this.castDataStoreManagerProvider = castDataStoreManagerProvider;
    this.videoCastingManagerProvider = videoCastingManagerProvider;
    this.swrveNotificationsManagerProvider = swrveNotificationsManagerProvider;
    this.payPerViewRepositoryProvider = payPerViewRepositoryProvider;
  }

  /**
   * Returns a new injector over the given providers, taking them in the same order as the
   * constructor.
   */
  public static MembersInjector<MainActivity> create(Provider<GigyaHelper> gigyaHelperProvider,
      Provider<TextToSpeechRepository> ttsProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<NotificationsDataStoreManager> notificationsDataStoreManagerProvider,
      Provider<CastDataStoreManager> castDataStoreManagerProvider,
      Provider<VideoCastingManager> videoCastingManagerProvider,
      Provider<SwrveNotificationsManager> swrveNotificationsManagerProvider,
      Provider<PayPerViewRepository> payPerViewRepositoryProvider) {
    return new MainActivity_MembersInjector(gigyaHelperProvider, ttsProvider, userRepositoryProvider, notificationsDataStoreManagerProvider, castDataStoreManagerProvider, videoCastingManagerProvider, swrveNotificationsManagerProvider, payPerViewRepositoryProvider);
  }

  /**
   * Calling this again on the same activity asks every provider again and overwrites all eight
   * fields; whether the values change depends on how each provider is scoped.
   */
  @Override
  public void injectMembers(MainActivity instance) {
    // Fields are set in declaration order, one provider call each. If a provider throws, the
    // fields before it are already set and the ones after it stay as they were.
    injectGigyaHelper(instance, gigyaHelperProvider.get());
    injectTts(instance, ttsProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
    injectNotificationsDataStoreManager(instance, notificationsDataStoreManagerProvider.get());
    injectCastDataStoreManager(instance, castDataStoreManagerProvider.get());
    injectVideoCastingManager(instance, videoCastingManagerProvider.get());
    injectSwrveNotificationsManager(instance, swrveNotificationsManagerProvider.get());
    injectPayPerViewRepository(instance, payPerViewRepositoryProvider.get());
  }

  /**
   * Each static setter writes its field directly, so these MainActivity fields must stay
   * non-private and visible within this package. A null argument is stored as it is.
   */
  public static void injectGigyaHelper(MainActivity instance, GigyaHelper gigyaHelper) {
    instance.gigyaHelper = gigyaHelper;
  }

  public static void injectTts(MainActivity instance, TextToSpeechRepository tts) {
    instance.tts = tts;
  }

  public static void injectUserRepository(MainActivity instance, UserRepository userRepository) {
    instance.userRepository = userRepository;
  }

  public static void injectNotificationsDataStoreManager(MainActivity instance,
      NotificationsDataStoreManager notificationsDataStoreManager) {
    instance.notificationsDataStoreManager = notificationsDataStoreManager;
  }

  public static void injectCastDataStoreManager(MainActivity instance,
      CastDataStoreManager castDataStoreManager) {
    instance.castDataStoreManager = castDataStoreManager;
  }

  public static void injectVideoCastingManager(MainActivity instance,
      VideoCastingManager videoCastingManager) {
    instance.videoCastingManager = videoCastingManager;
  }

  public static void injectSwrveNotificationsManager(MainActivity instance,
      SwrveNotificationsManager swrveNotificationsManager) {
    instance.swrveNotificationsManager = swrveNotificationsManager;
  }

  public static void injectPayPerViewRepository(MainActivity instance,
      PayPerViewRepository payPerViewRepository) {
    instance.payPerViewRepository = payPerViewRepository;
  }
}
