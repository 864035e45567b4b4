/*
 * Declares the single callback through which a PayPerViewFragment receives its injected members.
 */
package com.cylano.official.pay_per_view;

public interface PayPerViewFragment_GeneratedInjector {
  void injectPayPerViewFragment(PayPerViewFragment payPerViewFragment);
}
