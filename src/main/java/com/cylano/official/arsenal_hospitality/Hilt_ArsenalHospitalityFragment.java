package com.cylano.official.arsenal_hospitality;

import com.cylano.official.base.BaseFragment;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Generated base of ArsenalHospitalityFragment: BaseFragment (an entry point itself) builds the fragment
 * component on attach, so this only injects ArsenalHospitalityFragment's own members, once.
 */
public abstract class Hilt_ArsenalHospitalityFragment extends BaseFragment {
  private boolean injected = false;

  Hilt_ArsenalHospitalityFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((ArsenalHospitalityFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectArsenalHospitalityFragment(UnsafeCasts.<ArsenalHospitalityFragment>unsafeCast(this));
    }
  }
}
