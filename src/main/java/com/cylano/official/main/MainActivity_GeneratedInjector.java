/*
 * Declares the method through which a component injects fields into a MainActivity.
 */
package com.cylano.official.main;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
