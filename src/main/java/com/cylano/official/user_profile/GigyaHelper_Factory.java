/*
 * Creates GigyaHelper objects from seven dependencies: a user repository, a chat repository, two
 * API clients, a user data DAO, a sync data store manager and an Android Context. Each dependency
 * is held as a provider and resolved only when get is called. get then passes the resolved values
 * to newInstance, the one place the GigyaHelper constructor is called. create is a static shortcut
 * for the constructor, and newInstance can be used alone when the dependencies are already at
 * hand.
 */
package com.cylano.official.user_profile;

import android.content.Context;

import com.cylano.official.api.arsenal.ArsenalApi;
import com.cylano.official.api.arsenal.RewardsApi;
import com.cylano.official.data.datastore.SyncDataStoreManager;
import com.cylano.official.data.repository.ChatRepository;
import com.cylano.official.data.room_database.FortressUserDataDao;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GigyaHelper_Factory implements Factory<GigyaHelper> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ChatRepository> chatRepositoryProvider;

  private final Provider<ArsenalApi> arsenalApiProvider;

  private final Provider<RewardsApi> rewardsApiProvider;

  private final Provider<FortressUserDataDao> fortressUserDaoProvider;

  private final Provider<SyncDataStoreManager> syncDataStoreManagerProvider;

  private final Provider<Context> contextProvider;

  // Each of the seven parameters has a distinct type, so a provider passed in the wrong slot fails
  // to compile rather than being wired wrongly.
  public GigyaHelper_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<ChatRepository> chatRepositoryProvider, Provider<ArsenalApi> arsenalApiProvider,
      Provider<RewardsApi> rewardsApiProvider,
      Provider<FortressUserDataDao> fortressUserDaoProvider,
      Provider<SyncDataStoreManager> syncDataStoreManagerProvider,
      Provider<Context> contextProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.chatRepositoryProvider = chatRepositoryProvider;
    this.arsenalApiProvider = arsenalApiProvider;
    this.rewardsApiProvider = rewardsApiProvider;
    this.fortressUserDaoProvider = fortressUserDaoProvider;
    this.syncDataStoreManagerProvider = syncDataStoreManagerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public GigyaHelper get() {
    // All seven providers are asked left to right in constructor order on every call. If one of
    // them throws, the providers after it are not asked and no GigyaHelper is built.
    return newInstance(userRepositoryProvider.get(), chatRepositoryProvider.get(), arsenalApiProvider.get(), rewardsApiProvider.get(), fortressUserDaoProvider.get(), syncDataStoreManagerProvider.get(), contextProvider.get());
  }

  public static GigyaHelper_Factory create(Provider<UserRepository> userRepositoryProvider,
      Provider<ChatRepository> chatRepositoryProvider, Provider<ArsenalApi> arsenalApiProvider,
      Provider<RewardsApi> rewardsApiProvider,
      Provider<FortressUserDataDao> fortressUserDaoProvider,
      Provider<SyncDataStoreManager> syncDataStoreManagerProvider,
      Provider<Context> contextProvider) {
    return new GigyaHelper_Factory(userRepositoryProvider, chatRepositoryProvider, arsenalApiProvider, rewardsApiProvider, fortressUserDaoProvider, syncDataStoreManagerProvider, contextProvider);
  }

  // Skips the providers entirely; callers hand in dependencies that are already built, in the same
  // order the constructor takes them.
  public static GigyaHelper newInstance(UserRepository userRepository,
      ChatRepository chatRepository, ArsenalApi arsenalApi, RewardsApi rewardsApi,
      FortressUserDataDao fortressUserDao, SyncDataStoreManager syncDataStoreManager,
      Context context) {
    return new GigyaHelper(userRepository, chatRepository, arsenalApi, rewardsApi, fortressUserDao, syncDataStoreManager, context);
  }
}
