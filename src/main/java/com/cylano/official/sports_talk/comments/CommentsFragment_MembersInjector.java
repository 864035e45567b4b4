/*
 * Fills two fields of an already built CommentsFragment: gigyaHelper and
 * notificationsDataStoreManager. Each comes from its own provider. injectMembers fetches one value
 * per provider and routes each through a static setter, which callers holding ready values can
 * also use on their own. The fields are written directly, so they must be visible to this package.
 */
package com.cylano.official.sports_talk.comments;

import com.cylano.official.data.datastore.NotificationsDataStoreManager;
import com.cylano.official.user_profile.GigyaHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommentsFragment_MembersInjector implements MembersInjector<CommentsFragment> {
  private final Provider<GigyaHelper> gigyaHelperProvider;

  private final Provider<NotificationsDataStoreManager> notificationsDataStoreManagerProvider;

  public CommentsFragment_MembersInjector(Provider<GigyaHelper> gigyaHelperProvider,
      Provider<NotificationsDataStoreManager> notificationsDataStoreManagerProvider) {
    this.gigyaHelperProvider = gigyaHelperProvider;
    this.notificationsDataStoreManagerProvider = notificationsDataStoreManagerProvider;
  }

  public static MembersInjector<CommentsFragment> create(Provider<GigyaHelper> gigyaHelperProvider,
      Provider<NotificationsDataStoreManager> notificationsDataStoreManagerProvider) {
    return new CommentsFragment_MembersInjector(gigyaHelperProvider, notificationsDataStoreManagerProvider);
  }

  @Override
  public void injectMembers(CommentsFragment instance) {
    // gigyaHelper is set before notificationsDataStoreManager. If the second provider throws, the
    // fragment is left with only the first field set.
    injectGigyaHelper(instance, gigyaHelperProvider.get());
    injectNotificationsDataStoreManager(instance, notificationsDataStoreManagerProvider.get());
  }

  public static void injectGigyaHelper(CommentsFragment instance, GigyaHelper gigyaHelper) {
    instance.gigyaHelper = gigyaHelper;
  }

  /**
   * Assigns without any check, so a second call simply replaces the earlier value.
   */
  public static void injectNotificationsDataStoreManager(CommentsFragment instance,
      NotificationsDataStoreManager notificationsDataStoreManager) {
    instance.notificationsDataStoreManager = notificationsDataStoreManager;
  }
}
