/*
 * Declares the one call through which a component fills a HomeFragment's injected members.
 */
package com.cylano.official.home;

public interface HomeFragment_GeneratedInjector {
  void injectHomeFragment(HomeFragment homeFragment);
}
