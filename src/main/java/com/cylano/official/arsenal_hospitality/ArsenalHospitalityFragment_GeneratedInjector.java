/*
 * Implemented by a Hilt component to inject the members of an ArsenalHospitalityFragment.
 */
package com.cylano.official.arsenal_hospitality;

public interface ArsenalHospitalityFragment_GeneratedInjector {
  void injectArsenalHospitalityFragment(ArsenalHospitalityFragment arsenalHospitalityFragment);
}
