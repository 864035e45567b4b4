/*
 * Makes UserRepository objects from an API client, a notifications manager, two DAOs, a playlist
 * data store manager and an Android Context. The six dependencies are kept as providers and
 * resolved only when get is called. get then hands them to newInstance, the one place the
 * UserRepository constructor is called. create is a static alternative to the constructor, and
 * newInstance serves callers that already hold the dependencies.
 */
package com.cylano.official.user_profile;

import android.content.Context;

import com.cylano.official.api.arsenal.ArsenalApi;
import com.cylano.official.data.datastore.VideoPlaylistDataStoreManager;
import com.cylano.official.data.room_database.ArsenalUserDao;
import com.cylano.official.data.room_database.FortressUserDataDao;
import com.cylano.official.menu.notifications.SwrveNotificationsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UserRepository_Factory implements Factory<UserRepository> {
  private final Provider<ArsenalApi> arsenalApiProvider;

  private final Provider<SwrveNotificationsManager> notificationsManagerProvider;

  private final Provider<ArsenalUserDao> arsenalUserDaoProvider;

  private final Provider<FortressUserDataDao> fortressUserDaoProvider;

  private final Provider<VideoPlaylistDataStoreManager> playlistDataStoreManagerProvider;

  private final Provider<Context> contextProvider;

  // Parameter types are all distinct, so wiring a provider into the wrong slot fails to compile.
  public UserRepository_Factory(Provider<ArsenalApi> arsenalApiProvider,
      Provider<SwrveNotificationsManager> notificationsManagerProvider,
      Provider<ArsenalUserDao> arsenalUserDaoProvider,
      Provider<FortressUserDataDao> fortressUserDaoProvider,
      Provider<VideoPlaylistDataStoreManager> playlistDataStoreManagerProvider,
      Provider<Context> contextProvider) {
    this.arsenalApiProvider = arsenalApiProvider;
    this.notificationsManagerProvider = notificationsManagerProvider;
    this.arsenalUserDaoProvider = arsenalUserDaoProvider;
    this.fortressUserDaoProvider = fortressUserDaoProvider;
    this.playlistDataStoreManagerProvider = playlistDataStoreManagerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public UserRepository get() {
    // Providers are resolved left to right in constructor order on every call, and the factory
    // caches nothing between calls. An exception from any provider stops construction, and the
    // providers after it are not asked.
    return newInstance(arsenalApiProvider.get(), notificationsManagerProvider.get(), arsenalUserDaoProvider.get(), fortressUserDaoProvider.get(), playlistDataStoreManagerProvider.get(), contextProvider.get());
  }

  public static UserRepository_Factory create(Provider<ArsenalApi> arsenalApiProvider,
      Provider<SwrveNotificationsManager> notificationsManagerProvider,
      Provider<ArsenalUserDao> arsenalUserDaoProvider,
      Provider<FortressUserDataDao> fortressUserDaoProvider,
      Provider<VideoPlaylistDataStoreManager> playlistDataStoreManagerProvider,
      Provider<Context> contextProvider) {
    return new UserRepository_Factory(arsenalApiProvider, notificationsManagerProvider, arsenalUserDaoProvider, fortressUserDaoProvider, playlistDataStoreManagerProvider, contextProvider);
  }

  // Direct construction path with no provider involved; the arguments must follow the constructor
  // order.
  public static UserRepository newInstance(ArsenalApi arsenalApi,
      SwrveNotificationsManager notificationsManager, ArsenalUserDao arsenalUserDao,
      FortressUserDataDao fortressUserDao, VideoPlaylistDataStoreManager playlistDataStoreManager,
      Context context) {
    return new UserRepository(arsenalApi, notificationsManager, arsenalUserDao, fortressUserDao, playlistDataStoreManager, context);
  }
}
