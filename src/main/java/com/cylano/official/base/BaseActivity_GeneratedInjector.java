/*
 * Implemented by a Hilt component to inject the members of a BaseActivity.
 */
package com.cylano.official.base;

public interface BaseActivity_GeneratedInjector {
  void injectBaseActivity(BaseActivity baseActivity);
}
