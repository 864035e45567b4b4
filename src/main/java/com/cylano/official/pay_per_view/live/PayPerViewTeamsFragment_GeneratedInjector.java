/*
 * Contract the component uses to inject dependencies into PayPerViewTeamsFragment.
 */
package com.cylano.official.pay_per_view.live;

public interface PayPerViewTeamsFragment_GeneratedInjector {
  void injectPayPerViewTeamsFragment(PayPerViewTeamsFragment payPerViewTeamsFragment);
}
