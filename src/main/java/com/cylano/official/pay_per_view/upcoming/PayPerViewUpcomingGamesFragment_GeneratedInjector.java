/*
 * Contract the component uses to inject dependencies into PayPerViewUpcomingGamesFragment.
 */
package com.cylano.official.pay_per_view.upcoming;

public interface PayPerViewUpcomingGamesFragment_GeneratedInjector {
  void injectPayPerViewUpcomingGamesFragment(
      PayPerViewUpcomingGamesFragment payPerViewUpcomingGamesFragment);
}
