/*
 * Contract the component uses to inject dependencies into PayPerViewLiveGameActivity.
 */
package com.cylano.official.pay_per_view.live;

public interface PayPerViewLiveGameActivity_GeneratedInjector {
  void injectPayPerViewLiveGameActivity(PayPerViewLiveGameActivity payPerViewLiveGameActivity);
}
