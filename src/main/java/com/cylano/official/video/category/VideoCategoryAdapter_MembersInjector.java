/*
 * Sets the userRepository field on an existing VideoCategoryAdapter. injectMembers asks the stored
 * provider for a UserRepository and passes it to the static injectUserRepository, which assigns
 * the field directly.
 */
package com.cylano.official.video.category;

import com.cylano.official.user_profile.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoCategoryAdapter_MembersInjector implements MembersInjector<VideoCategoryAdapter> {
  private final Provider<UserRepository> userRepositoryProvider;

  public VideoCategoryAdapter_MembersInjector(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<VideoCategoryAdapter> create(
      Provider<UserRepository> userRepositoryProvider) {
    return new VideoCategoryAdapter_MembersInjector(userRepositoryProvider);
  }

  @Override
  public void injectMembers(VideoCategoryAdapter instance) {
    injectUserRepository(instance, userRepositoryProvider.get());
  }

  public static void injectUserRepository(VideoCategoryAdapter instance,
      UserRepository userRepository) {
    // Direct field write from another class, so the adapter's field cannot be private. Calling
    // this again replaces the earlier value.
    instance.userRepository = userRepository;
  }
}
