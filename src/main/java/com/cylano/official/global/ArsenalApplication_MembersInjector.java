/*
 * Keeps one Provider for each dependency of the application. When injectMembers runs, it asks each
 * Provider for its value and writes that value straight into the matching field of the instance.
 * create and the constructor take the twelve providers in the same fixed order. Every one of them
 * has a different type, so passing two in the wrong order fails to compile. Each static inject
 * method sets one field by itself and can be called on its own.
 */
package com.cylano.official.global;

import com.cylano.official.data.datastore.CastDataStoreManager;
import com.cylano.official.data.datastore.NotificationsDataStoreManager;
import com.cylano.official.data.datastore.SyncDataStoreManager;
import com.cylano.official.data.repository.LiveRepository;
import com.cylano.official.data.repository.MatchLiveRepository;
import com.cylano.official.data.repository.MatchRepository;
import com.cylano.official.data.repository.NewsRepository;
import com.cylano.official.data.room_database.ArsenalUserDao;
import com.cylano.official.menu.notifications.SwrveNotificationsManager;
import com.cylano.official.menu.notifications.new_content_push.NewContentWorkerFactory;
import com.cylano.official.user_profile.GigyaHelper;
import com.cylano.official.user_profile.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the twelve injected fields of ArsenalApplication by direct assignment.
 */
public final class ArsenalApplication_MembersInjector implements MembersInjector<ArsenalApplication> {
  /**
   * Providers are stored instead of values, so no dependency is created until injectMembers calls
   * get.
   */
  private final Provider<SyncDataStoreManager> syncDataStoreManagerProvider;

  private final Provider<CastDataStoreManager> castDataStoreManagerProvider;

  private final Provider<NotificationsDataStoreManager> notificationsDataStoreManagerProvider;

  private final Provider<GigyaHelper> gigyaHelperProvider;

  private final Provider<SwrveNotificationsManager> swrveNotificationsManagerProvider;

  /**
   * This fills the field named workerFactory, whose name differs from its type,
   * NewContentWorkerFactory.
   */
  private final Provider<NewContentWorkerFactory> workerFactoryProvider;

  private final Provider<NewsRepository> newsRepositoryProvider;

  private final Provider<LiveRepository> liveRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<MatchRepository> matchRepositoryProvider;

  private final Provider<MatchLiveRepository> matchLiveRepositoryProvider;

  private final Provider<ArsenalUserDao> arsenalUserDaoProvider;

  /**
   * The parameter order here is the order that create passes them in and the order that
   * injectMembers uses.
   */
  public ArsenalApplication_MembersInjector(Provider<SyncDataStoreManager> syncDataStoreManagerProvider,
      Provider<CastDataStoreManager> castDataStoreManagerProvider,
      Provider<NotificationsDataStoreManager> notificationsDataStoreManagerProvider,
      Provider<GigyaHelper> gigyaHelperProvider,
      Provider<SwrveNotificationsManager> swrveNotificationsManagerProvider,
      Provider<NewContentWorkerFactory> workerFactoryProvider,
      Provider<NewsRepository> newsRepositoryProvider,
      Provider<LiveRepository> liveRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<MatchRepository> matchRepositoryProvider,
      Provider<MatchLiveRepository> matchLiveRepositoryProvider,
      Provider<ArsenalUserDao> arsenalUserDaoProvider) {
    this.syncDataStoreManagerProvider = syncDataStoreManagerProvider;
    this.castDataStoreManagerProvider = castDataStoreManagerProvider;
    this.notificationsDataStoreManagerProvider = notificationsDataStoreManagerProvider;
    this.gigyaHelperProvider = gigyaHelperProvider;
    this.swrveNotificationsManagerProvider = swrveNotificationsManagerProvider;
    this.workerFactoryProvider = workerFactoryProvider;
    this.newsRepositoryProvider = newsRepositoryProvider;
    this.liveRepositoryProvider = liveRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.matchRepositoryProvider = matchRepositoryProvider;
    this.matchLiveRepositoryProvider = matchLiveRepositoryProvider;
    this.arsenalUserDaoProvider = arsenalUserDaoProvider;
  }

  /**
   * Does the same as the constructor but returns the MembersInjector interface. No provider is
   * called here.
   */
  public static MembersInjector<ArsenalApplication> create(Provider<SyncDataStoreManager> syncDataStoreManagerProvider,
      Provider<CastDataStoreManager> castDataStoreManagerProvider,
      Provider<NotificationsDataStoreManager> notificationsDataStoreManagerProvider,
      Provider<GigyaHelper> gigyaHelperProvider,
      Provider<SwrveNotificationsManager> swrveNotificationsManagerProvider,
      Provider<NewContentWorkerFactory> workerFactoryProvider,
      Provider<NewsRepository> newsRepositoryProvider,
      Provider<LiveRepository> liveRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<MatchRepository> matchRepositoryProvider,
      Provider<MatchLiveRepository> matchLiveRepositoryProvider,
      Provider<ArsenalUserDao> arsenalUserDaoProvider) {
    return new ArsenalApplication_MembersInjector(syncDataStoreManagerProvider, castDataStoreManagerProvider, notificationsDataStoreManagerProvider, gigyaHelperProvider, swrveNotificationsManagerProvider, workerFactoryProvider, newsRepositoryProvider, liveRepositoryProvider, userRepositoryProvider, matchRepositoryProvider, matchLiveRepositoryProvider, arsenalUserDaoProvider);
  }

  /**
   * Each provider's get is called once per injection, in the order of the fields. Whether it
   * returns a new object or a shared one depends on the provider's scope. If any get throws, the
   * fields assigned before it are already set and the ones after it are left as they were.
   */
  @Override
  public void injectMembers(ArsenalApplication instance) {
    injectSyncDataStoreManager(instance, syncDataStoreManagerProvider.get());
    injectCastDataStoreManager(instance, castDataStoreManagerProvider.get());
    injectNotificationsDataStoreManager(instance, notificationsDataStoreManagerProvider.get());
    // provideGigyaHelper builds the helper from a SyncDataStoreManager singleton among its other
    // inputs, so the application ends up holding the same store manager both here and inside the
    // helper.
    injectGigyaHelper(instance, gigyaHelperProvider.get());
    injectSwrveNotificationsManager(instance, swrveNotificationsManagerProvider.get());
    injectWorkerFactory(instance, workerFactoryProvider.get());
    injectNewsRepository(instance, newsRepositoryProvider.get());
    injectLiveRepository(instance, liveRepositoryProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
    injectMatchRepository(instance, matchRepositoryProvider.get());
    injectMatchLiveRepository(instance, matchLiveRepositoryProvider.get());
    injectArsenalUserDao(instance, arsenalUserDaoProvider.get());
  }

  /**
   * The write goes straight to the field, so the field on ArsenalApplication must be visible from
   * this package and must not be final.
   */
  public static void injectSyncDataStoreManager(ArsenalApplication instance, SyncDataStoreManager syncDataStoreManager) {
    instance.syncDataStoreManager = syncDataStoreManager;
  }

  public static void injectCastDataStoreManager(ArsenalApplication instance, CastDataStoreManager castDataStoreManager) {
    instance.castDataStoreManager = castDataStoreManager;
  }

  public static void injectNotificationsDataStoreManager(ArsenalApplication instance, NotificationsDataStoreManager notificationsDataStoreManager) {
    instance.notificationsDataStoreManager = notificationsDataStoreManager;
  }

  public static void injectGigyaHelper(ArsenalApplication instance, GigyaHelper gigyaHelper) {
    instance.gigyaHelper = gigyaHelper;
  }

  public static void injectSwrveNotificationsManager(ArsenalApplication instance, SwrveNotificationsManager swrveNotificationsManager) {
    instance.swrveNotificationsManager = swrveNotificationsManager;
  }

  public static void injectWorkerFactory(ArsenalApplication instance, NewContentWorkerFactory workerFactory) {
    // Like the other setters, this stores whatever it is given with no null check, so a null
    // argument leaves the field null.
    instance.workerFactory = workerFactory;
  }

  public static void injectNewsRepository(ArsenalApplication instance, NewsRepository newsRepository) {
    instance.newsRepository = newsRepository;
  }

  public static void injectLiveRepository(ArsenalApplication instance, LiveRepository liveRepository) {
    instance.liveRepository = liveRepository;
  }

  public static void injectUserRepository(ArsenalApplication instance, UserRepository userRepository) {
    instance.userRepository = userRepository;
  }

  public static void injectMatchRepository(ArsenalApplication instance, MatchRepository matchRepository) {
    instance.matchRepository = matchRepository;
  }

  public static void injectMatchLiveRepository(ArsenalApplication instance, MatchLiveRepository matchLiveRepository) {
    instance.matchLiveRepository = matchLiveRepository;
  }

  /**
   * The DAO is the last field to be assigned. Anything in the application that runs before
   * injectMembers finishes can still see this field unset.
   */
  public static void injectArsenalUserDao(ArsenalApplication instance, ArsenalUserDao arsenalUserDao) {
    instance.arsenalUserDao = arsenalUserDao;
  }
}
