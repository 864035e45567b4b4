/*
 * Declares the single callback through which a SettingsFragment receives its injected members.
 */
package com.cylano.official.menu.settings;

public interface SettingsFragment_GeneratedInjector {
  void injectSettingsFragment(SettingsFragment settingsFragment);
}
