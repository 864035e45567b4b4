/*
 * Fills the viewModel field of an InjuriesFragment with an InjuriesViewModel taken from a
 * provider.
 */
package com.cylano.official.team;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InjuriesFragment_MembersInjector implements MembersInjector<InjuriesFragment> {
  // Source of the view model; asked once for each injectMembers call.
  private final Provider<InjuriesViewModel> viewModelProvider;

  public InjuriesFragment_MembersInjector(Provider<InjuriesViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<InjuriesFragment> create(
      Provider<InjuriesViewModel> viewModelProvider) {
    return new InjuriesFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(InjuriesFragment instance) {
    // A fresh get on every call, so whether fragments share one view model depends on what the
    // provider returns.
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(InjuriesFragment instance, InjuriesViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
