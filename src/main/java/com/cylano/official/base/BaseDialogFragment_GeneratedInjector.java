/*
 * Implemented by a Hilt component to inject the members of a BaseDialogFragment.
 */
package com.cylano.official.base;

public interface BaseDialogFragment_GeneratedInjector {
  void injectBaseDialogFragment(BaseDialogFragment baseDialogFragment);
}
