/*
 * Assembles a GigyaHelper from seven inputs: the user and chat repositories, the Arsenal and
 * rewards APIs, the Fortress user data DAO, the sync data store manager and a Context. Each input
 * is held as a provider and only resolved inside get(), in the constructor's parameter order. The
 * module's provideGigyaHelper method then builds the object, and the result is checked for null.
 * It takes ArsenalApi, RewardsApi and FortressUserDataDao, the types other factories in this
 * package produce, so it depends on more of them than any other factory here.
 */
package com.cylano.official.global;

import android.content.Context;

import com.cylano.official.api.arsenal.ArsenalApi;
import com.cylano.official.api.arsenal.RewardsApi;
import com.cylano.official.data.datastore.SyncDataStoreManager;
import com.cylano.official.data.repository.ChatRepository;
import com.cylano.official.data.room_database.FortressUserDataDao;
import com.cylano.official.user_profile.GigyaHelper;
import com.cylano.official.user_profile.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies GigyaHelper from the module. It keeps no instance of its own, so every get() runs the
 * module method again.
 */
public final class HiltSingletonModule_ProvideGigyaHelperFactory implements Factory<GigyaHelper> {
  /**
   * Module whose provideGigyaHelper method receives the seven resolved values.
   */
  private final HiltSingletonModule module;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ChatRepository> chatRepositoryProvider;

  private final Provider<ArsenalApi> arsenalApiProvider;

  private final Provider<RewardsApi> rewardsApiProvider;

  private final Provider<FortressUserDataDao> fortressUserDataDaoProvider;

  private final Provider<SyncDataStoreManager> syncDataStoreManagerProvider;

  private final Provider<Context> contextProvider;

  /**
   * create() forwards its arguments here unchanged, so both entry points take the providers in the
   * same order.
   */
  public HiltSingletonModule_ProvideGigyaHelperFactory(HiltSingletonModule module, Provider<UserRepository> userRepositoryProvider, Provider<ChatRepository> chatRepositoryProvider, Provider<ArsenalApi> arsenalApiProvider, Provider<RewardsApi> rewardsApiProvider, Provider<FortressUserDataDao> fortressUserDataDaoProvider, Provider<SyncDataStoreManager> syncDataStoreManagerProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.userRepositoryProvider = userRepositoryProvider;
    this.chatRepositoryProvider = chatRepositoryProvider;
    this.arsenalApiProvider = arsenalApiProvider;
    this.rewardsApiProvider = rewardsApiProvider;
    this.fortressUserDataDaoProvider = fortressUserDataDaoProvider;
    this.syncDataStoreManagerProvider = syncDataStoreManagerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public GigyaHelper get() {
    // Providers are read left to right, user repository first and context last. An exception from
    // any one stops the rest and skips the module call. Every provider is invoked once for each
    // get().
    return provideGigyaHelper(module, userRepositoryProvider.get(), chatRepositoryProvider.get(), arsenalApiProvider.get(), rewardsApiProvider.get(), fortressUserDataDaoProvider.get(), syncDataStoreManagerProvider.get(), contextProvider.get());
  }

  public static HiltSingletonModule_ProvideGigyaHelperFactory create(HiltSingletonModule module, Provider<UserRepository> userRepositoryProvider, Provider<ChatRepository> chatRepositoryProvider, Provider<ArsenalApi> arsenalApiProvider, Provider<RewardsApi> rewardsApiProvider, Provider<FortressUserDataDao> fortressUserDataDaoProvider, Provider<SyncDataStoreManager> syncDataStoreManagerProvider, Provider<Context> contextProvider) {
    return new HiltSingletonModule_ProvideGigyaHelperFactory(module, userRepositoryProvider, chatRepositoryProvider, arsenalApiProvider, rewardsApiProvider, fortressUserDataDaoProvider, syncDataStoreManagerProvider, contextProvider);
  }

  public static GigyaHelper provideGigyaHelper(HiltSingletonModule instance, UserRepository userRepository, ChatRepository chatRepository, ArsenalApi arsenalApi, RewardsApi rewardsApi, FortressUserDataDao fortressUserDataDao, SyncDataStoreManager syncDataStoreManager, Context context) {
    // checkNotNullFromProvides turns a null GigyaHelper from the module into a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideGigyaHelper(userRepository, chatRepository, arsenalApi, rewardsApi, fortressUserDataDao, syncDataStoreManager, context));
  }
}
