package com.cylano.official.shop;

import com.cylano.official.base.BaseComposeFragment;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Generated base of ShopFragment: BaseComposeFragment (an entry point itself) builds the fragment
 * component on attach, so this only injects ShopFragment's own members, once.
 */
public abstract class Hilt_ShopFragment extends BaseComposeFragment {
  private boolean injected = false;

  Hilt_ShopFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((ShopFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectShopFragment(UnsafeCasts.<ShopFragment>unsafeCast(this));
    }
  }
}
