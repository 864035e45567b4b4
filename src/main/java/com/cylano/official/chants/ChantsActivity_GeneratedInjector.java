/*
 * Implemented by a Hilt component to inject the members of a ChantsActivity.
 */
package com.cylano.official.chants;

public interface ChantsActivity_GeneratedInjector {
  void injectChantsActivity(ChantsActivity chantsActivity);
}
