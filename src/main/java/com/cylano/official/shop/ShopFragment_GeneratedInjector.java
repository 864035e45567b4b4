/*
 * Declares the single hook through which a ShopFragment receives its dependencies.
 */
package com.cylano.official.shop;

public interface ShopFragment_GeneratedInjector {
  void injectShopFragment(ShopFragment shopFragment);
}
