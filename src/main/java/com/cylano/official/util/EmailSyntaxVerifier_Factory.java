/*
 * Supplies EmailSyntaxVerifier objects. create() returns one shared factory held in a nested
 * holder class, which is initialized on first access, while every get() or newInstance() call
 * constructs a new verifier.
 */
package com.cylano.official.util;

import dagger.internal.Factory;

public final class EmailSyntaxVerifier_Factory implements Factory<EmailSyntaxVerifier> {
  @Override
  public EmailSyntaxVerifier get() {
    return newInstance();
  }

  public static EmailSyntaxVerifier_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EmailSyntaxVerifier newInstance() {
    return new EmailSyntaxVerifier();
  }

  private static final class InstanceHolder {
    private static final EmailSyntaxVerifier_Factory INSTANCE = new EmailSyntaxVerifier_Factory();
  }
}
