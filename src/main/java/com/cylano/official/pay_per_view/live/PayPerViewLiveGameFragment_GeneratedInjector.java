/*
 * Contract the component uses to inject dependencies into PayPerViewLiveGameFragment.
 */
package com.cylano.official.pay_per_view.live;

public interface PayPerViewLiveGameFragment_GeneratedInjector {
  void injectPayPerViewLiveGameFragment(PayPerViewLiveGameFragment payPerViewLiveGameFragment);
}
