/*
 * Implemented by a Hilt component to inject the members of a BaseBottomSheetFragment.
 */
package com.cylano.official.base;

public interface BaseBottomSheetFragment_GeneratedInjector {
  void injectBaseBottomSheetFragment(BaseBottomSheetFragment baseBottomSheetFragment);
}
