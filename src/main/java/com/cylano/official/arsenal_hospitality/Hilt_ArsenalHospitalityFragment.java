package com.cylano.official.arsenal_hospitality;

import com.cylano.official.base.BaseFragment;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Generated base of ArsenalHospitalityFragment: its superclass already builds the fragment component on attach, so this
 * only injects ArsenalHospitalityFragment's own members, once.
 */
public abstract class Hilt_ArsenalHospitalityFragment extends BaseFragment {
  private boolean injected = false;

  Hilt_ArsenalHospitalityFragment(int layoutId) {
    super(layoutId);
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((ArsenalHospitalityFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectArsenalHospitalityFragment(UnsafeCasts.<ArsenalHospitalityFragment>unsafeCast(this));
    }
  }
}
