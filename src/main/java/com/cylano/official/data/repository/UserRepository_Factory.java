/*
 * Assembles a UserRepository from eight dependencies: GigyaApi, FortressApi, QuatatoManager,
 * SwrveNotificationsManager, SsoDelegate, two DAO types and a VideoPlaylistDataStoreManager. The
 * constructor only stores the providers, so no dependency is resolved until get() runs. get()
 * resolves each provider once per call, in declaration order, and hands the results to
 * newInstance, which passes them by position to the repository constructor.
 */
package com.cylano.official.data.repository;

import com.cylano.official.api.fortress.FortressApi;
import com.cylano.official.api.gigya.GigyaApi;
import com.cylano.official.data.datastore.VideoPlaylistDataStoreManager;
import com.cylano.official.data.room_database.ArsenalUserDao;
import com.cylano.official.data.room_database.FortressUserDao;
import com.cylano.official.menu.notifications.SwrveNotificationsManager;
import com.cylano.official.user_identification.SsoDelegate;
import com.cylano.official.util.QuatatoManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserRepository_Factory implements Factory<UserRepository> {
  private final Provider<GigyaApi> gigyaApiProvider;

  private final Provider<FortressApi> fortressApiProvider;

  private final Provider<QuatatoManager> quatatoManagerProvider;

  private final Provider<SwrveNotificationsManager> notificationsManagerProvider;

  private final Provider<SsoDelegate> ssoDelegateProvider;

  private final Provider<ArsenalUserDao> arsenalUserDaoProvider;

  private final Provider<FortressUserDao> fortressUserDaoProvider;

  private final Provider<VideoPlaylistDataStoreManager> playlistDataStoreManagerProvider;

  /**
   * Only references are stored here, and no provider's get() is called, so building the factory
   * never forces any dependency to be created.
   */
  public UserRepository_Factory(Provider<GigyaApi> gigyaApiProvider,
      Provider<FortressApi> fortressApiProvider,
      Provider<QuatatoManager> quatatoManagerProvider,
      Provider<SwrveNotificationsManager> notificationsManagerProvider,
      Provider<SsoDelegate> ssoDelegateProvider, Provider<ArsenalUserDao> arsenalUserDaoProvider,
      Provider<FortressUserDao> fortressUserDaoProvider,
      Provider<VideoPlaylistDataStoreManager> playlistDataStoreManagerProvider) {
    this.gigyaApiProvider = gigyaApiProvider;
    this.fortressApiProvider = fortressApiProvider;
    this.quatatoManagerProvider = quatatoManagerProvider;
    this.notificationsManagerProvider = notificationsManagerProvider;
    this.ssoDelegateProvider = ssoDelegateProvider;
    this.arsenalUserDaoProvider = arsenalUserDaoProvider;
    this.fortressUserDaoProvider = fortressUserDaoProvider;
    this.playlistDataStoreManagerProvider = playlistDataStoreManagerProvider;
  }

  @Override
  public UserRepository get() {
    // The eight parameter types are all distinct. A wrong argument order here, in create or in
    // newInstance therefore fails to compile rather than wiring the wrong object in silently.
    return newInstance(gigyaApiProvider.get(), fortressApiProvider.get(), quatatoManagerProvider.get(), notificationsManagerProvider.get(), ssoDelegateProvider.get(), arsenalUserDaoProvider.get(), fortressUserDaoProvider.get(), playlistDataStoreManagerProvider.get());
  }

  public static UserRepository_Factory create(Provider<GigyaApi> gigyaApiProvider,
      Provider<FortressApi> fortressApiProvider,
      Provider<QuatatoManager> quatatoManagerProvider,
      Provider<SwrveNotificationsManager> notificationsManagerProvider,
      Provider<SsoDelegate> ssoDelegateProvider, Provider<ArsenalUserDao> arsenalUserDaoProvider,
      Provider<FortressUserDao> fortressUserDaoProvider,
      Provider<VideoPlaylistDataStoreManager> playlistDataStoreManagerProvider) {
    return new UserRepository_Factory(gigyaApiProvider, fortressApiProvider, quatatoManagerProvider, notificationsManagerProvider, ssoDelegateProvider, arsenalUserDaoProvider, fortressUserDaoProvider, playlistDataStoreManagerProvider);
  }

  /**
   * Lets callers that already hold the instances skip the providers. No argument is checked, so a
   * null goes straight to the UserRepository constructor.
   */
  public static UserRepository newInstance(GigyaApi gigyaApi, FortressApi fortressApi,
      QuatatoManager quatatoManager, SwrveNotificationsManager notificationsManager,
      SsoDelegate ssoDelegate, ArsenalUserDao arsenalUserDao, FortressUserDao fortressUserDao,
      VideoPlaylistDataStoreManager playlistDataStoreManager) {
    return new UserRepository(gigyaApi, fortressApi, quatatoManager, notificationsManager, ssoDelegate, arsenalUserDao, fortressUserDao, playlistDataStoreManager);
  }
}
