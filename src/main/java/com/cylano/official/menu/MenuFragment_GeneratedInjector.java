package com.cylano.official.menu;

/** Generated injector for {@link com.cylano.official.menu.MenuFragment}. */
public interface MenuFragment_GeneratedInjector {
  /**
   * The fragment component implements this; calling it fills the fragment's injected fields.
   */
  void injectMenuFragment(MenuFragment menuFragment);
}
