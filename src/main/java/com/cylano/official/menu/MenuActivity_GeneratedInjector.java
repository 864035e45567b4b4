package com.cylano.official.menu;

/** Generated injector for {@link com.cylano.official.menu.MenuActivity}. */
public interface MenuActivity_GeneratedInjector {
  /**
   * The activity component implements this; calling it fills the activity's injected fields.
   */
  void injectMenuActivity(MenuActivity menuActivity);
}
