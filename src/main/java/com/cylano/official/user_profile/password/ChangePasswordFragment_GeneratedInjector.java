/*
 * Declares one void method that receives a ChangePasswordFragment for injection.
 */
package com.cylano.official.user_profile.password;

public interface ChangePasswordFragment_GeneratedInjector {
  void injectChangePasswordFragment(ChangePasswordFragment changePasswordFragment);
}
