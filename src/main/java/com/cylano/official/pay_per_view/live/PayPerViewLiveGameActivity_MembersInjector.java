/*
 * Copies a VideoCastingManager from its provider into the activity's field. injectMembers fetches
 * one value per call and passes it to the static setter. Callers that already hold a value can
 * also call that setter directly.
 */
package com.cylano.official.pay_per_view.live;

import com.cylano.official.media_player.VideoCastingManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PayPerViewLiveGameActivity_MembersInjector implements MembersInjector<PayPerViewLiveGameActivity> {
  private final Provider<VideoCastingManager> videoCastingManagerProvider;

  public PayPerViewLiveGameActivity_MembersInjector(
      Provider<VideoCastingManager> videoCastingManagerProvider) {
    this.videoCastingManagerProvider = videoCastingManagerProvider;
  }

  public static MembersInjector<PayPerViewLiveGameActivity> create(
      Provider<VideoCastingManager> videoCastingManagerProvider) {
    return new PayPerViewLiveGameActivity_MembersInjector(videoCastingManagerProvider);
  }

  @Override
  public void injectMembers(PayPerViewLiveGameActivity instance) {
    // The provider is asked on every injection. Whether repeated calls share one instance depends
    // on how the provider is scoped.
    injectVideoCastingManager(instance, videoCastingManagerProvider.get());
  }

  public static void injectVideoCastingManager(PayPerViewLiveGameActivity instance,
      VideoCastingManager videoCastingManager) {
    instance.videoCastingManager = videoCastingManager;
  }
}
