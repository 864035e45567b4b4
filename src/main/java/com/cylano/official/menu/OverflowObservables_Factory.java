/*
 * Builds OverflowObservables instances from an AccountMenuRepository provider. get pulls a
 * repository on each call and passes it to newInstance, which runs the constructor. The static
 * create wraps the provider in a new factory.
 */
package com.cylano.official.menu;

import com.cylano.official.data.repository.AccountMenuRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OverflowObservables_Factory implements Factory<OverflowObservables> {
  private final Provider<AccountMenuRepository> accountMenuRepositoryProvider;

  public OverflowObservables_Factory(
      Provider<AccountMenuRepository> accountMenuRepositoryProvider) {
    this.accountMenuRepositoryProvider = accountMenuRepositoryProvider;
  }

  @Override
  public OverflowObservables get() {
    // A new OverflowObservables is built on every call, so the menu activity and fragment share
    // one only if the binding is scoped.
    return newInstance(accountMenuRepositoryProvider.get());
  }

  public static OverflowObservables_Factory create(
      Provider<AccountMenuRepository> accountMenuRepositoryProvider) {
    return new OverflowObservables_Factory(accountMenuRepositoryProvider);
  }

  public static OverflowObservables newInstance(AccountMenuRepository accountMenuRepository) {
    return new OverflowObservables(accountMenuRepository);
  }
}
